/*
 * Implements a title bar view. init inflates simple_title_bar, binds it, applies the TitleBar XML
 * attributes for left and right text and icons, then adds the layout as a full-width child of
 * Metrics.titleBarHeight height. Every setter writes through the shared binding, so each one
 * relies on init having run, which all constructors ensure. Clicks reach callers either through
 * per-view callbacks set with ClickUtils, or through one SimpleTitleBarClickListener that onClick
 * routes by comparing the clicked view. Some visibility changes are also reported to VdsAgent.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.d.utils.Metrics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.style.CommonBarStyle;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class SimpleTitleBar extends LinearLayout implements View.OnClickListener {
    /**
     * Assigned once in init, and every setter and getter dereferences it.
     */
    public SimpleTitleBarBinding binding;
    /**
     * Stays null until setOnTitleBarClickListener runs, and while it is null onClick returns
     * without calling anything.
     */
    public SimpleTitleBarClickListener clickListener;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    public SimpleTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Each shorter constructor delegates here with null attrs or zero styles, so init runs once
     * per instance.
     */
    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * The binding is created before any attribute is applied, because each setter writes into the
     * bound views, and the inflated view is attached only at the end, once its texts and icons are
     * set.
     */
    public final void init(AttributeSet attrs) {
        View bind = ViewUtils.inflate(R.layout.simple_title_bar);
        binding = DataBindingUtil.bind(bind);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R
                .styleable.TitleBar);
        // Each attribute is applied only when present, so an absent one leaves the layout's own
        // value in place.
        if (a.hasValue(R.styleable.TitleBar_leftTitle)) {
            setLeftTitle(a.getString(R.styleable.TitleBar_leftTitle));
        }
        if (a.hasValue(R.styleable.TitleBar_rightTitle)) {
            setRightTitle(a.getString(R.styleable.TitleBar_rightTitle));
        }
        if (a.hasValue(R.styleable.TitleBar_rightIcon)) {
            // An icon given in XML also makes imageRight visible, because setRightIcon(Drawable)
            // forces VISIBLE.
            setRightIcon(CommonBarStyle.loadDrawable(getContext(), a.getResourceId(R.styleable.TitleBar_rightIcon, 0)));
        }
        if (a.hasValue(R.styleable.TitleBar_leftIcon)) {
            setLeftIcon(CommonBarStyle.loadDrawable(getContext(),
                    a.getResourceId(R.styleable.TitleBar_leftIcon, 0)));
        }
        // Recycled once every value has been read, so the array must not be touched after this.
        a.recycle();
        // 初始化标题栏
        addView(bind, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Metrics.titleBarHeight));
    }

    public void setLeftIcon(Drawable leftIcon) {
        binding.imageLeft.setImageDrawable(leftIcon);
    }

    public void setLeftTitle(CharSequence leftTitle) {
        binding.titleLeft.setText(leftTitle);
    }

    public void setLeftTitle(@StringRes  int leftTitle) {
        binding.titleLeft.setText(leftTitle);
    }

    /**
     * Targets imageLeft only, not titleLeft, and setLeftClickListener is just an alias for this
     * method.
     */
    public void setOnLeftClickListener(Callback<View> callback) {
        ClickUtils.setOnClick(binding.imageLeft, callback);
    }

    public void setLeftClickListener(Callback<View> callback) {
        setOnLeftClickListener(callback);
    }

    /**
     * Listens on the whole right area rather than on buttonRight, which has its own setter below.
     */
    public void setOnRightClickListener(Callback<View> callback) {
        ClickUtils.setOnClick(binding.right, callback);
    }

    public void setRightClickListener(Callback<View> callback) {
        setOnRightClickListener(callback);
    }

    /** The text button at the right, apart from the right area. */
    public void setOnRightButtonClickListener(Callback<View> callback) {
        ClickUtils.setOnClick(binding.buttonRight, callback);
    }

    public void setRightTitle(String rightTitle) {
        binding.titleRight.setText(rightTitle);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden area gives up its layout space, and VdsAgent is
     * told of the new visibility after it is applied.
     */
    public void setRightVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        binding.right.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.right, visibility);
    }

    public void setRightViewVisible(boolean visible) {
        setRightVisible(visible);
    }

    public void setRightButtonVisible(boolean visible) {
        binding.buttonRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightButtonEnabled(boolean enabled) {
        binding.buttonRight.setEnabled(enabled);
    }

    public void setRightIconVisible(boolean visible) {
        binding.imageRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public View getLeftView() {
        return binding.imageLeft;
    }

    public View getRightButton() {
        return binding.buttonRight;
    }

    public View getRightView() {
        return binding.right;
    }


    public void setRightTitle(@StringRes int resId) {
        binding.titleRight.setText(resId);
    }

    /**
     * Only imageLeft and right get this view as their handler. Passing null leaves them wired, but
     * onClick then returns early.
     */
    public void setOnTitleBarClickListener(SimpleTitleBarClickListener listener) {
        clickListener = listener;
        binding.imageLeft.setOnClickListener(this);
        binding.right.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is notified before the null check, so it sees the click even when no listener
        // is set.
        VdsAgent.onClick(this, v);
        if (clickListener == null) {
            return;
        }
        // Routed by identity against the bound views, so a click from any other view falls through
        // with no callback.
        if (v == binding.imageLeft) {
            clickListener.onLeftClick(v);
        } else if (v == binding.right) {
            clickListener.onRightClick(v);
        }
    }

    /**
     * 设置右边的文本按钮
     */
    public void setRightButton(String text) {
        // Setting the text also shows the button, so a button hidden with
        // setRightButtonVisible(false) reappears here.
        binding.buttonRight.setText(text);
        binding.buttonRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.buttonRight, View.VISIBLE);
    }

    /**
     * 设置右边的文本按钮
     */
    public void setRightButton(@StringRes int resId) {
        binding.buttonRight.setText(resId);
        binding.buttonRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.buttonRight, View.VISIBLE);
    }

    /**
     * 设置右边的文本按钮颜色
     */
    public void setRightButtonColor(@ColorInt int color) {
        binding.buttonRight.setTextColor(color);
    }

    /**
     * 设置标题栏右项图标
     */
    public void setRightIcon(@DrawableRes int resId) {
        // Forces imageRight visible, which undoes an earlier setRightIconVisible(false).
        binding.imageRight.setImageResource(resId);
        binding.imageRight.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(Drawable drawable) {
        binding.imageRight.setImageDrawable(drawable);
        binding.imageRight.setVisibility(View.VISIBLE);
    }
}
