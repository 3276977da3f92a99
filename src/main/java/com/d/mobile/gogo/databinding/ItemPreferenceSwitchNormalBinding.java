/*
 * Holds the title, subtitle and switch of a preference row that has a toggle, as typed fields set
 * once from the views that ItemPreferenceSwitchNormalBindingImpl finds.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemPreferenceSwitchNormalBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView subTitleText;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchWidget;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;

    /**
     * The order is subtitle, switch, title, and the subclass passes slots 2, 3 and 1 to match.
     * Both title views share a type, so swapping them would still compile.
     */
    public ItemPreferenceSwitchNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView subTitleText
        , androidx.appcompat.widget.SwitchCompat switchWidget
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subTitleText = subTitleText;
        this.switchWidget = switchWidget;
        this.titleText = titleText;
    }

}
