package com.pelrotia.zhiqiu.common.utils.glide.transform;

/**
 * Glide转换器
 */
public interface Transform {
}
