/*
 * Provides the shared building blocks for title bar styles. Static helpers test a TextView for
 * visible content, load theme-aware drawables and set backgrounds on both old and new API levels.
 * Default factories build the bar's text views, a 1-pixel divider, the default title color and the
 * bar height. Each text view factory starts from createTextView, so a subclass can change the view
 * class in one place, and the back arrow comes from the abstract createBackIcon. Most subclass
 * overrides call these defaults through super and then add colors and press backgrounds.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.ITitleBarStyle;

/**
 * desc: 提供基础样式实现
 */
public abstract class CommonBarStyle implements ITitleBarStyle {

    /**
     * Treats the view as having content when its text is non-empty or any of its four compound
     * drawables is set, so an icon-only button counts; tv must be non-null.
     */
    public static boolean hasText(TextView tv) {
        if (!TextUtils.isEmpty(tv.getText())) {
            return true;
        }
        // 根据 TextView 当前是否设置了任意一个 Drawable 来判断
        for (Drawable drawable : tv.getCompoundDrawables()) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable loadDrawable(Context context, int id) {
        // On API 21 and above the theme overload resolves theme attributes inside the drawable;
        // older devices only have the resource-only overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(id, context.getTheme());
        }

        return context.getResources().getDrawable(id);
    }


    public static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from API 16; setBackgroundDrawable is the older call for the same
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }


    @Override
    public TextView createRightButton(Context context) {
        TextView textView = createTextView(context);
        // The intrinsic-bounds variant sizes the back icon from the drawable itself, so each
        // subclass's createBackIcon decides the icon size.
        textView.setCompoundDrawablesWithIntrinsicBounds(createBackIcon(context), null, null,
                null);

        // Full bar height with start gravity pins the button to the start edge, and the next line
        // centres its text vertically.
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Sets a 2dp gap between icon and text, converted to pixels and truncated; at density 1.5
        // this is 3px.
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 2, textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public TextView createLeftTitle(Context context) {
        TextView textView = createTextView(context);

        // End gravity places this view at the far edge of the bar, opposite the back button.
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 2, textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public TextView createRightTitle(Context context) {
        TextView textView = createTextView(context);
        // The third argument is gravity 1, which is Gravity.CENTER_HORIZONTAL, so the title sits
        // in the middle of the bar.
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));

        textView.setGravity(Gravity.CENTER);
        textView.setFocusable(true);
        textView.setSingleLine();
        // Marquee scrolling only runs while the view is selected, hence setSelected(true); a
        // repeat limit of -1 makes it scroll indefinitely.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 2, textView.getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        return textView;
    }

    @Override
    public int getTitleColor(Context context) {
        // Builds a throwaway view only to read the default text color the context's theme gives
        // it.
        return createTextView(context).getCurrentTextColor();
    }

    @Override
    public View createCenterView(Context context) {
        View lineView = new View(context);
        lineView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        return lineView;
    }

    @Override
    public int getBarHeight(Context context) {
        // Converts 15dp to pixels, truncated; at density 2.0 this is 30px, and at 1.5 it is 22px.
        return (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
    }

    /**
     * Factory hook used by the text view builders above; override it to swap the TextView class.
     */
    public TextView createTextView(Context context) {
        return new TextView(context);
    }

    public TextView createLargerTextView(Context context) {
        return new LargerSizeTextView(context);
    }

    /**
     * Each concrete style supplies its own arrow drawable; createRightButton calls this on every
     * build.
     */
    public abstract Drawable createBackIcon(Context context);
}
