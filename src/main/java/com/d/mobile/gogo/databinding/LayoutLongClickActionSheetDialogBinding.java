/*
 * Holds final references to the three text buttons of an action sheet, cancel, copy and delete,
 * each assigned once by the constructor from views that the concrete subclass supplies.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLongClickActionSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final TextView deleteButton;
    public LayoutLongClickActionSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton, TextView copyButton
        , TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
    }
}
