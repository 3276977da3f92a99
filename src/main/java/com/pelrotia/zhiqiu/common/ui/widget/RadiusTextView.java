/*
 * Wraps a text view in a GradientDrawable background built from a fill color, an optional outline
 * and a corner radius. The last radius is kept so that a later fill-only change can rebuild the
 * shape when the current background is not a GradientDrawable.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * A text view on a rounded, optionally outlined background.
 */
public class RadiusTextView extends AppCompatTextView {
    /**
     * Radius in dp from the last setBackgroundStyle call; setBgColor reuses it when it has to
     * rebuild. It is 0 until then, which gives square corners.
     */
    private int radiusDp;

    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colors are color values; the stroke width (px) and corner radius (dp) are sizes.
     */
    public void setBackgroundStyle(int solidColor, int strokeColor, int strokeWidth, int radiusDp) {
        this.radiusDp = radiusDp;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // A width of zero or less leaves the outline off, and strokeColor is then ignored.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        // The radius is stored in dp but applied in px; for example 8 dp on a density-2 screen
        // gives 16 px corners.
        drawable.setCornerRadius(ViewUtils.dpToPx(radiusDp));
        setBackground(drawable);
    }

    /**
     * Same as setBackgroundStyle, with the same arguments.
     */
    public void setShapeBackground(int solidColor, int strokeColor, int strokeWidth, int radiusDp) {
        setBackgroundStyle(solidColor, strokeColor, strokeWidth, radiusDp);
    }

    /** Changes only the fill color, keeping the shape. */
    public void setBgColor(int color) {
        // A GradientDrawable background is mutated in place, so the stroke and corners stay and
        // only the fill changes.
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setColor(color);
        } else {
            // Any other background is replaced by a new shape with no stroke and the last radius.
            setBackgroundStyle(color, 0, 0, radiusDp);
        }
    }
}
