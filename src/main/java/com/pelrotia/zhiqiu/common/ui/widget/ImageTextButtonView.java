package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button showing an icon before its text (e.g. a like count with its heart).
 */
public class ImageTextButtonView extends AppCompatTextView {

    public ImageTextButtonView(Context context) {
        this(context, null);
    }

    public ImageTextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setImageResource(@DrawableRes int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
