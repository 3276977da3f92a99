/*
 * Gender choices keyed by the string codes "1", "2" and "3", each with a localized display name
 * and the same drawable.
 */
package com.d.mobile.gogo.business.discord.setting;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.utils.RR;

public enum GENDER {
    // 男
    MAN("1", R.drawable.icon_add_no_bg) {
        @Override
        public String getShowName() {
            return RR.getString(R.string.man);
        }
    },

    // 女
    WOMEN("2", R.drawable.icon_add_no_bg) {
        @Override
        public String getShowName() {
            return RR.getString(R.string.women);
        }
    },

    // 未选中
    NONE("3", R.drawable.icon_add_no_bg) {
        @Override
        public String getShowName() {
            return "";
        }
    },
    ;


    public int resId;
    public String value;

    public abstract String getShowName();

    GENDER(String value, int resId) {
        this.value = value;
        this.resId = resId;
    }

    /**
     * Compares codes with equals, so "2" gives WOMEN, while null or an unknown code such as "0"
     * gives NONE instead of null.
     */
    public static GENDER getGenderByValue(String value) {
        for (GENDER gender : GENDER.values()) {
            if (gender.value.equals(value)) {
                return gender;
            }
        }
        return NONE;
    }
}
