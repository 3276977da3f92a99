/*
 * Supplies the image CDN base URL from the stored app config, and falls back to a fixed default
 * host when the config holds none.
 */
package com.d.mobile.gogo.tools.http;

import android.text.TextUtils;

import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageCDNInterface;

public class ImageCDNImpl implements ImageCDNInterface {
    @Override
    public String getCDN() {
        String cdnDomain = AppTool.getPreferenceProvider().getAppConfigProvider().getAppConfigInfo().getCdnDomain();
        // Covers both a null and an empty configured domain.
        if (TextUtils.isEmpty(cdnDomain)) {
            return "http://d-cdn.app.example/";
        }
        return cdnDomain;
    }
}
