/*
 * GlideUrl whose cache key drops the query for http URLs, so one image fetched with different
 * parameters shares a single cache entry.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.pelrotia.zhiqiu.common.utils.RR;

/**
 * 防止后缀风格下指定参数造成cache key 无法对应
 */
public class GlideUrlCacheKey extends GlideUrl {

    public GlideUrlCacheKey(String url) {
        super(url);
    }

    @Override
    public String getCacheKey() {
        String cacheKey = super.getCacheKey();
        try {
            if (RR.isHttpUrl(cacheKey)) {
                if (cacheKey.contains("?")) {
                    return cacheKey.substring(0, cacheKey.lastIndexOf("?"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cacheKey;
    }
}
