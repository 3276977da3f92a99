/*
 * Gives typed access to a single SwitchCompat, which ItemPreferenceSwitchWidgetBindingImpl sets
 * from the root of its layout.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemPreferenceSwitchWidgetBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchWidget;

    /**
     * Receives slot 0 of the subclass's array, which is the root itself.
     */
    public ItemPreferenceSwitchWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchWidget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchWidget = switchWidget;
    }

}
