/*
 * A FrameLayout that inflates the common_view_handlebar layout into itself and sets the handlebar
 * background drawable. Each constructor chains to the three-argument one, so initView runs exactly
 * once for each instance.
 */
package com.pelrotia.zhiqiu.common.ui.widget.actionsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.R;

public class HandleBar extends FrameLayout {
    public HandleBar(@NonNull Context context) {
        this(context, null);
    }

    public HandleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflating with this as the root attaches the layout's views directly as children.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_view_handlebar, this);

        setBackgroundResource(R.drawable.common_handlebar_bg);
    }
}
