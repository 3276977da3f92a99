/*
 * Binds the chat message layout and keeps it in step with its included keyboard binding.
 * mapBindings fills four slots, the constructor casts them into the parent's fields, and slot 1
 * holds the keyboard binding. mDirtyFlags uses 0x2 for a full refresh and 0x1 for a change
 * reported by the keyboard binding. Refresh, lifecycle and pending checks are passed on to that
 * child.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityImChatMessageBindingImpl extends ActivityImChatMessageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots: slot 0 is the root, slot 1 the keyboard include, slot 2 the title
        // bar, and slot 3 the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include hangs directly off the root in slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_keyboard"},
            new int[] {1},
            new int[] {com.d.mobile.gogo.R.layout.layout_keyboard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityImChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityImChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, is kept for the keyboard binding; onFieldChange routes it.
        super(bindingComponent, root, 1
            , (com.d.mobile.gogo.databinding.LayoutKeyboardBinding) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the keyboard binding to this one as its containing binding before the first bind
        // is requested.
        setContainedBinding(this.keyboardBinding);
        setRootTag(root);
        // This runs after every field is set, because it touches keyboardBinding and schedules a
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its own dirty state would stay clear and its
        // views would not refresh.
        keyboardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending keyboard binding counts as pending here even when mDirtyFlags is 0.
        if (keyboardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The keyboard binding gets the same lifecycle owner, so its observers follow the same
        // lifecycle.
        keyboardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardBinding((com.d.mobile.gogo.databinding.LayoutKeyboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardBinding(com.d.mobile.gogo.databinding.LayoutKeyboardBinding keyboardBinding, int fieldId) {
        // Field id 0 sets bit 0x1; for example, flags at 0 become 0x1 and the change is reported
        // as handled. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so only the keyboard binding's pending
        // bindings run.
        executeBindingsOn(keyboardBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
