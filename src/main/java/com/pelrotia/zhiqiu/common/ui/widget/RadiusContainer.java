package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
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
    /** Corner radii in px, two per corner (top-left, top-right, bottom-right, bottom-left); null: square. */
    private float[] radii;
    private final Path clip = new Path();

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

    /** Rounds the corners (dp) of the background and clips the children to them. */
    public void setCornerRadii(int topLeftDp, int topRightDp, int bottomLeftDp, int bottomRightDp) {
        float tl = ViewUtils.dpToPx(topLeftDp), tr = ViewUtils.dpToPx(topRightDp);
        float bl = ViewUtils.dpToPx(bottomLeftDp), br = ViewUtils.dpToPx(bottomRightDp);
        radii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setCornerRadii(radii);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radii == null) {
            super.dispatchDraw(canvas);
            return;
        }
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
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
