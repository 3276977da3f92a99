package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * A LinearLayout on a rounded, optionally outlined background.
 */
public class RadiusContainer extends LinearLayout {

    public RadiusContainer(Context context) {
        super(context);
    }

    public RadiusContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colors are color resources; the stroke width and the corner radius are in dp.
     */
    public void updateStyle(@ColorRes int solidColor, @ColorRes int strokeColor, int strokeWidthDp, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(RR.getColor(solidColor));
        if (strokeWidthDp > 0) {
            drawable.setStroke(ViewUtils.dpToPx(strokeWidthDp), RR.getColor(strokeColor));
        }
        drawable.setCornerRadius(ViewUtils.dpToPx(radiusDp));
        setBackground(drawable);
    }

    /**
     * Recolors the rounded background (a color value), keeping its shape.
     */
    public void setBgColor(@ColorInt int color) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setColor(color);
        } else {
            setBackgroundColor(color);
        }
    }
}
