package com.d.mobile.gogo.tools.video.thumbnail.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * <p>Desc : 适用于获取视频信息</p>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RetrieverType {
}
