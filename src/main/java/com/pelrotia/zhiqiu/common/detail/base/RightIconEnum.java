package com.pelrotia.zhiqiu.common.detail.base;

import android.content.Context;

/**
 * The buttons a screen can put at the right of its title bar: a text title or an icon (resId),
 * looked up by id when passed between screens.
 */
public enum RightIconEnum {
    COMPLETE(1, "完成", 0),
    DEL(2, "删除", 0),
    MORE(3, "", com.pelrotia.zhiqiu.common.R.drawable.ic_avatar_more),
    SORT(4, "排序", 0);

    public final int id;
    public final String title;
    public final int resId;

    RightIconEnum(int id, String title, int resId) {
        this.id = id;
        this.title = title;
        this.resId = resId;
    }

    /** The button with this id, or null. */
    public static RightIconEnum get(int id) {
        for (RightIconEnum value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }

    /** A title bar view showing this button. */
    public TitleRightIcon icon(Context context) {
        return new TitleRightIcon(context, this);
    }
}
