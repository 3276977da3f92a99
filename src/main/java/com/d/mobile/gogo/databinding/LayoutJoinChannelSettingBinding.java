/*
 * Holds final references to a settings section: a title text view, a LinearLayout container, and
 * three bindings of the same included optional-items layout. Each reference is assigned once in
 * the constructor from objects that a concrete subclass looks up in the inflated views.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LayoutJoinChannelSettingBinding extends ViewDataBinding {
    @NonNull
    public final JoinChannelOptionalItemsBinding optionalItemsFirst;
    @NonNull
    public final JoinChannelOptionalItemsBinding optionalItemsSecond;
    @NonNull
    public final JoinChannelOptionalItemsBinding optionalItemsThird;
    @NonNull
    public final LinearLayout itemsContainer;
    @NonNull
    public final LargerSizeTextView textJoinChannelSetting;
    /**
     * The parameters come in a different order from the field declarations, with itemsContainer
     * second, so callers must follow this order rather than the order of the fields.
     */
    public LayoutJoinChannelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JoinChannelOptionalItemsBinding optionalItemsFirst, LinearLayout itemsContainer
        , JoinChannelOptionalItemsBinding optionalItemsSecond, JoinChannelOptionalItemsBinding optionalItemsThird
        , LargerSizeTextView textJoinChannelSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionalItemsFirst = optionalItemsFirst;
        this.itemsContainer = itemsContainer;
        this.optionalItemsSecond = optionalItemsSecond;
        this.optionalItemsThird = optionalItemsThird;
        this.textJoinChannelSetting = textJoinChannelSetting;
    }
}
