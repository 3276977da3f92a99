/*
 * Wires the action sheet layout: mapBindings fills four slots, with the root LinearLayout in slot
 * 0 and the delete, copy and cancel text views in slots 1 to 3. The three buttons go to the
 * superclass and the root is kept here. A single dirty bit is the only state: invalidateAll sets
 * it, and executeBindings clears it without touching any view.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class LayoutLongClickActionSheetDialogBindingImpl extends LayoutLongClickActionSheetDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table: delete is 1, copy is 2 and cancel is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_delete_button, 1);
        sViewsWithIds.put(R.id.text_copy_button, 2);
        sViewsWithIds.put(R.id.text_cancel_button, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutLongClickActionSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutLongClickActionSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects cancel, copy and delete, so the slots are passed in reverse
        // order: 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call comes last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed, since 0x1 is the only flag; this replaces the
                // all-ones starting value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written here, so this reset is the entire binding pass.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
