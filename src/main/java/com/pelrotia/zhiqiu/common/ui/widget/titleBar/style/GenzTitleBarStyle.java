/*
 * Builds a title bar with a transparent background, a grey left title, a 0xFFECECEC divider and
 * 21sp text for the back button and the center title. The back button and right title are built
 * from scratch with createLargerTextView. The left title and divider extend the base versions.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SelectorDrawable;
import com.pelrotia.zhiqiu.common.utils.RR;

public class GenzTitleBarStyle extends CommonBarStyle {


    @Override
    public TextView createRightButton(Context context) {
        TextView textView = createLargerTextView(context);
        Drawable drawable = createBackIcon(context);
        // setCompoundDrawables draws with whatever bounds the drawable already has, so they are
        // set first to a Metrics.DP_32 square; a freshly loaded drawable has empty bounds and
        // would draw nothing.
        drawable.setBounds(0, 0, Metrics.DP_32, Metrics.DP_32);
        textView.setCompoundDrawables(drawable, null, null, null);

        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Drops the font's extra top and bottom padding so the large text sits tighter against the
        // icon.
        textView.setIncludeFontPadding(false);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawablePadding(Metrics.DP_4);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        return textView;
    }

    @Override
    public Drawable createBackground(Context context) {
        // Color 0 is fully transparent, so whatever lies behind the bar shows through.
        return new ColorDrawable(0);
    }

    @Override
    public Drawable createBackIcon(Context context) {
        return RR.getDrawable(R.drawable.icon_common_back);
    }

    @Override
    public TextView createLeftTitle(Context context) {
        // Starts from the base left title, which is a plain TextView from createTextView, not the
        // larger view used by the other two text views here.
        TextView title = super.createLeftTitle(context);
        title.setTextColor(0xFFCDCDCD);

        // All three states are transparent, so pressing or focusing the title gives no visible
        // highlight.
        SelectorDrawable.Builder background = new SelectorDrawable.Builder();
        background.setDefaultDrawable(new ColorDrawable(0));
        background.setFocusedDrawable(new ColorDrawable(0));
        background.setPressedDrawable(new ColorDrawable(0));
        setBackgroundCompat(title, background.build());

        return title;
    }

    @Override
    public TextView createRightTitle(Context context) {
        TextView textView = createLargerTextView(context);

        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));

        textView.setGravity(Gravity.CENTER);
        textView.setFocusable(true);
        textView.setSingleLine();
        // Long titles are cut with an ellipsis here instead of the base class's scrolling marquee.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawablePadding(Metrics.DP_4);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        return textView;
    }

    @Override
    public View createCenterView(Context context) {
        View lineView = super.createCenterView(context);

        setBackgroundCompat(lineView, new ColorDrawable(0xFFECECEC));
        return lineView;
    }

    @Override
    public int getBarHeight(Context context) {
        // Returns a fixed pixel value from Metrics that does not depend on the context passed in.
        return Metrics.DP_12;
    }

}
