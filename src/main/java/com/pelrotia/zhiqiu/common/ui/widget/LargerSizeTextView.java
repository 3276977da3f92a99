/*
 * Passes its constructor arguments straight to AppCompatTextView and adds no behavior, so its size
 * and style come from the layouts and styles that use it.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the layouts use for titles and buttons.
 */
public class LargerSizeTextView extends AppCompatTextView {

    public LargerSizeTextView(Context context) {
        super(context);
    }

    public LargerSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargerSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
