/*
 * Lets Lua build image URLs from a path plus bucket and level names.
 */
package com.d.mobile.gogo.tools;

import com.talvetra.mls.annotation.LuaBridge;
import com.talvetra.mls.annotation.LuaClass;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

@LuaClass(gcByLua = false)
public class RealUrlUtil {

    @LuaBridge
    public String getRealUrl(String path, String imageBucketStr, String ImageLevelStr) {
        // Maps the names to enums through ImageLevel and ImageBucket, then delegates to
        // AppTool.buildImageUrl.
        ImageLevel imageLevel = ImageLevel.getImageLevelByName(ImageLevelStr);
        ImageBucket imageBucket = ImageBucket.getBucketByName(imageBucketStr);
        return AppTool.buildImageUrl(path, imageBucket, imageLevel);
    }

}
