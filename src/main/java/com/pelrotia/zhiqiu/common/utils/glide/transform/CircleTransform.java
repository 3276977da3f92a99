/*
 * Holds one Glide CircleCrop instance, exposed through getCircleCrop, for loaders that need a
 * plain circular crop.
 */
package com.pelrotia.zhiqiu.common.utils.glide.transform;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 圆形裁剪
 */
public class CircleTransform implements Transform {

    public BitmapTransformation circleCrop = new CircleCrop();

    public BitmapTransformation getCircleCrop(){
        return circleCrop;
    }
}
