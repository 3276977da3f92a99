/*
 * Dark theme: black bar, white arrow and white divider. Button and left title text use 0xCC alpha
 * white (80 percent) and the center title uses 0xEE alpha (about 93 percent). Pressed or focused
 * side views show a 0x66-alpha white tint over a transparent resting state.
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
 *
 * desc: 暗色主题样式实现
 */
public class NightBarStyle extends CommonBarStyle {

    @Override
    public TextView createRightButton(Context context) {
        TextView tv = super.createRightButton(context);
        tv.setTextColor(0xCCFFFFFF);

        SelectorDrawable.Builder background = new SelectorDrawable.Builder();
        background.setDefaultDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0x66 is 102 of 255, so the highlight is 40 percent white over the black bar.
        background.setFocusedDrawable(new ColorDrawable(0x66FFFFFF));
        background.setPressedDrawable(new ColorDrawable(0x66FFFFFF));
        setBackgroundCompat(tv, background.build());
        return tv;
    }

    @Override
    public Drawable createBackground(Context context) {
        return new ColorDrawable(Color.BLACK);
    }

    @Override
    public Drawable createBackIcon(Context context) {
        // The white arrow contrasts with the black background from createBackground.
        return loadDrawable(context,R.drawable.bar_arrows_left_white);
    }

    @Override
    public TextView createLeftTitle(Context context) {
        TextView tv = super.createLeftTitle(context);
        tv.setTextColor(0xCCFFFFFF);

        SelectorDrawable.Builder background = new SelectorDrawable.Builder();
        background.setDefaultDrawable(new ColorDrawable(Color.TRANSPARENT));
        background.setFocusedDrawable(new ColorDrawable(0x66FFFFFF));
        background.setPressedDrawable(new ColorDrawable(0x66FFFFFF));
        setBackgroundCompat(tv, background.build());

        return tv;
    }

    @Override
    public TextView createRightTitle(Context context) {
        TextView tv = super.createRightTitle(context);
        tv.setTextColor(0xEEFFFFFF);
        return tv;
    }

    @Override
    public View createCenterView(Context context) {
        View lineView = super.createCenterView(context);
        // Unlike the other styles in this package, the divider here is pure white.
        setBackgroundCompat(lineView, new ColorDrawable(Color.WHITE));
        return lineView;
    }
}
