/*
 * Builds the user panel binding from an inflated root. mapBindings fills a fifteen-slot array
 * using the static id table. The constructor casts slots 1 to 14 into the parent's fields in field
 * order and keeps the root FrameLayout from slot 0 here. A dirty flag guarded by the instance lock
 * marks pending rebinds: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without binding any values.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;

public class DialogUserPanelBindingImpl extends DialogUserPanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root FrameLayout; the ids then run from 1 to 14 with no gaps,
        // matching the array size of 15.
        sViewsWithIds = new SparseIntArray();
        // layout goes to layoutContainer and text_left_container to layoutLeftBtn. Field names
        // do not always match ids.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.image_options, 2);
        sViewsWithIds.put(R.id.text_nick, 3);
        sViewsWithIds.put(R.id.text_info, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        // left_blur and right_blur fill layoutEdgeLeft and layoutEdgeRight.
        sViewsWithIds.put(R.id.left_blur, 6);
        sViewsWithIds.put(R.id.right_blur, 7);
        sViewsWithIds.put(R.id.layout_buttons, 8);
        sViewsWithIds.put(R.id.text_left_container, 9);
        sViewsWithIds.put(R.id.text_left, 10);
        // button_gap is the View stored in the parent's divider field.
        sViewsWithIds.put(R.id.button_gap, 11);
        sViewsWithIds.put(R.id.text_right_container, 12);
        sViewsWithIds.put(R.id.text_right, 13);
        // image_avatar takes the last slot, 14, even though ivAvatar is the second constructor
        // argument.
        sViewsWithIds.put(R.id.image_avatar, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public long mDirtyFlags = -1L;
    public DialogUserPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogUserPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's field order, not slot order; for example, the first argument,
        // divider, reads slot 11, and the fourth, layoutContainer, reads slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[9]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[12]
            );
        // The parent has no field for the root, so it is kept here from slot 0, and its tag is
        // cleared once mapping is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0;
        }
    }
}
