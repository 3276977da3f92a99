/*
 * Light theme: white bar, opaque grey button and left title text, a near-black center title, a
 * black left arrow and a light grey divider. The button and left title get a selector background
 * that is transparent at rest and tinted black at 0x0C alpha when focused or pressed.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SelectorDrawable;

/**
 * desc: 亮色主题样式实现
 */
public class LightBarStyle extends CommonBarStyle {

    @Override
    public TextView createRightButton(Context context) {
        TextView tv = super.createRightButton(context);
        tv.setTextColor(0xFF666666);

        SelectorDrawable.Builder background = new SelectorDrawable.Builder();
        background.setDefaultDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Alpha 0x0C is 12 of 255, about 4.7 percent black, which gives a faint tint over the
        // white bar.
        background.setFocusedDrawable(new ColorDrawable(0x0C000000));
        background.setPressedDrawable(new ColorDrawable(0x0C000000));
        setBackgroundCompat(tv, background.build());
        return tv;
    }

    @Override
    public Drawable createBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable createBackIcon(Context context) {
        // Loaded through loadDrawable, so on API 21 and above the context's theme applies to the
        // arrow.
        return loadDrawable(context, R.drawable.bar_arrows_left_black);
    }

    @Override
    public TextView createLeftTitle(Context context) {
        TextView tv = super.createLeftTitle(context);
        tv.setTextColor(0xFFA4A4A4);

        SelectorDrawable.Builder background = new SelectorDrawable.Builder();
        background.setDefaultDrawable(new ColorDrawable(Color.TRANSPARENT));
        background.setFocusedDrawable(new ColorDrawable(0x0C000000));
        background.setPressedDrawable(new ColorDrawable(0x0C000000));
        setBackgroundCompat(tv, background.build());

        return tv;
    }

    @Override
    public TextView createRightTitle(Context context) {
        TextView tv = super.createRightTitle(context);
        // Only the color differs; the layout, the marquee and the 16sp size come from the base
        // right title.
        tv.setTextColor(0xFF222222);
        return tv;
    }

    @Override
    public View createCenterView(Context context) {
        View lineView = super.createCenterView(context);
        setBackgroundCompat(lineView, new ColorDrawable(0xFFECECEC));
        return lineView;
    }
}
