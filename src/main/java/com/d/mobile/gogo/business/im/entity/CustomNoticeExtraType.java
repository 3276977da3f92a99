/*
 * Maps a numeric notice type carried as a string onto one of the custom notice types, falling back
 * to none.
 */
package com.d.mobile.gogo.business.im.entity;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.utils.RR;

public enum CustomNoticeExtraType {

    //自定义的类型
    none(0), reportOrBlack(101), uploadTips(100008);

    public static final String KEY_NOTICE_TYPE = "type";

    public int type;

    CustomNoticeExtraType(int type) {
        this.type = type;
    }

    /**
     * Empty input returns none at once; otherwise src is converted by RR.parseIntSafe and compared
     * with each constant's type, and a number matching no constant, such as "5", also gives none.
     */
    public static CustomNoticeExtraType of(String src) {
        if (TextUtils.isEmpty(src)) {
            return none;
        }
        for (CustomNoticeExtraType item : values()) {
            if (item.type == RR.parseIntSafe(src)) {
                return item;
            }
        }
        return none;
    }

}
