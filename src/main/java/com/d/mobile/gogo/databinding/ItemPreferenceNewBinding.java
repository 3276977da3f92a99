/*
 * Exposes the value text and title text of a preference row, filled from the views that
 * ItemPreferenceNewBindingImpl looks up.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemPreferenceNewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;

    /**
     * The subclass passes views in slot order. The summary view in slot 4 becomes valueText, and
     * the framework title view in slot 2 becomes titleText.
     */
    public ItemPreferenceNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.ImageView rightIconImage
        , android.widget.TextView valueText
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText
        , View viewSummary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
        this.titleText = titleText;
    }

}
