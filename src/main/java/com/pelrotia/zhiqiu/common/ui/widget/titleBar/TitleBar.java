package com.pelrotia.zhiqiu.common.ui.widget.titleBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.style.CommonBarStyle;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.style.GenzTitleBarStyle;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;

/**
 * Title bar built by an ITitleBarStyle: a back button at the start, the title in the middle, a
 * right button at the end and a line at the bottom. The TitleBar attributes set the left and right
 * buttons' texts and icons.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    public static ITitleBarStyle style = new GenzTitleBarStyle();

    public final TextView leftView;
    public final TextView titleView;
    public final TextView rightView;
    public final View lineView;
    public OnTitleBarClickListener clickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context ctx = getContext();
        // The style names its views by where they sit: the back button is laid out at the start,
        // the right title at the end, the title centred.
        leftView = style.createRightButton(ctx);
        rightView = style.createLeftTitle(ctx);
        titleView = style.createRightTitle(ctx);
        lineView = style.createCenterView(ctx);
        int padding = style.getBarHeight(ctx);
        leftView.setPadding(padding, 0, padding, 0);
        rightView.setPadding(padding, 0, padding, 0);
        addView(titleView);
        addView(leftView);
        addView(rightView);
        addView(lineView);
        CommonBarStyle.setBackgroundCompat(this, style.createBackground(ctx));
        setMinimumHeight(Metrics.titleBarHeight);

        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (a.hasValue(R.styleable.TitleBar_leftTitle)) {
            leftView.setText(a.getString(R.styleable.TitleBar_leftTitle));
        }
        if (a.hasValue(R.styleable.TitleBar_rightTitle)) {
            rightView.setText(a.getString(R.styleable.TitleBar_rightTitle));
        }
        if (a.hasValue(R.styleable.TitleBar_leftIcon)) {
            setLeftIcon(a.getResourceId(R.styleable.TitleBar_leftIcon, 0));
        }
        if (a.hasValue(R.styleable.TitleBar_rightIcon)) {
            rightView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    CommonBarStyle.loadDrawable(ctx, a.getResourceId(R.styleable.TitleBar_rightIcon, 0)), null);
        }
        a.recycle();

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The back button: its text is the left title. */
    public TextView getLeftView() {
        return leftView;
    }

    public void setLeftTitle(CharSequence title) {
        leftView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** Replaces the back icon, keeping the size the style gave it. */
    public void setLeftIcon(@DrawableRes int resId) {
        Drawable old = leftView.getCompoundDrawables()[0];
        Drawable icon = CommonBarStyle.loadDrawable(getContext(), resId);
        if (old != null && !old.getBounds().isEmpty()) {
            icon.setBounds(old.getBounds());
        } else {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        leftView.setCompoundDrawables(icon, null, null, null);
    }

    public void setClickListener(OnTitleBarClickListener listener) {
        clickListener = listener;
    }

    public void setTitleBarClickListener(OnTitleBarClickListener listener) {
        setClickListener(listener);
    }

    /** Handles the back button itself; the other areas still report to the click listener. */
    public void setBackClickListener(Callback<View> callback) {
        ClickUtils.setOnClick(leftView, callback);
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) {
            return;
        }
        if (v == leftView) {
            clickListener.onLeftClick(v);
        } else if (v == rightView) {
            clickListener.onRightClick(v);
        } else if (v == titleView) {
            clickListener.onTitleClick(v);
        }
    }
}
