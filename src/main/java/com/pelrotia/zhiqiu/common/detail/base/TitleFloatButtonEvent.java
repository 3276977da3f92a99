package com.pelrotia.zhiqiu.common.detail.base;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Posted (keyed by the detail id) to set the text and look of a detail screen's floating title
 * button; an empty text hides it.
 */
public class TitleFloatButtonEvent {
    public String text;
    @ColorRes
    public int textColor;
    @DrawableRes
    public int background;

    public TitleFloatButtonEvent(String text, @ColorRes int textColor, @DrawableRes int background) {
        this.text = text;
        this.textColor = textColor;
        this.background = background;
    }
}
