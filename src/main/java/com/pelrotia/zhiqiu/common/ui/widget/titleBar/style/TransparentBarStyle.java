/*
 * Transparent theme: no bar background, pure white text and arrow, and a 0x22-alpha black tint on
 * the button and left title when pressed or focused. The divider is still created and colored but
 * left invisible.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SelectorDrawable;

/**
 *
 * desc: 透明主题样式实现
 */
public class TransparentBarStyle extends CommonBarStyle {

    @Override
    public TextView createRightButton(Context context) {
        TextView tv = super.createRightButton(context);
        tv.setTextColor(0xFFFFFFFF);

        SelectorDrawable.Builder background = new SelectorDrawable.Builder();
        background.setDefaultDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0x22 is 34 of 255, about 13 percent black.
        background.setFocusedDrawable(new ColorDrawable(0x22000000));
        background.setPressedDrawable(new ColorDrawable(0x22000000));
        setBackgroundCompat(tv, background.build());

        return tv;
    }

    @Override
    public Drawable createBackground(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable createBackIcon(Context context) {
        return loadDrawable(context,R.drawable.bar_arrows_left_white);
    }

    @Override
    public TextView createLeftTitle(Context context) {
        TextView tv = super.createLeftTitle(context);
        tv.setTextColor(0xFFFFFFFF);

        SelectorDrawable.Builder background = new SelectorDrawable.Builder();
        background.setDefaultDrawable(new ColorDrawable(Color.TRANSPARENT));
        background.setFocusedDrawable(new ColorDrawable(0x22000000));
        background.setPressedDrawable(new ColorDrawable(0x22000000));
        setBackgroundCompat(tv, background.build());

        return tv;
    }

    @Override
    public TextView createRightTitle(Context context) {
        TextView tv = super.createRightTitle(context);
        tv.setTextColor(0xFFFFFFFF);
        return tv;
    }

    @Override
    public View createCenterView(Context context) {
        View lineView = super.createCenterView(context);
        setBackgroundCompat(lineView, new ColorDrawable(0xFFECECEC));
        // INVISIBLE rather than GONE hides the divider but keeps its 1-pixel slot in the layout.
        lineView.setVisibility(View.INVISIBLE);
        // Passes the visibility change just applied on to VdsAgent.
        VdsAgent.onSetViewVisibility(lineView, View.INVISIBLE);
        return lineView;
    }
}
