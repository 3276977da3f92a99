/*
 * Pairs each feed ordering with a numeric code and a display label read from string resources when
 * the enum loads.
 */
package com.d.mobile.gogo.business.discord.feed;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.utils.RR;

public enum FeedSort {
    NEW(1, RR.getString(R.string.text_newest)), //最新
    HOT(2, RR.getString(R.string.text_hottest)); //最热

    public int value;
    public String showName;

    FeedSort(int value, String name) {
        this.value = value;
        this.showName = name;
    }
}
