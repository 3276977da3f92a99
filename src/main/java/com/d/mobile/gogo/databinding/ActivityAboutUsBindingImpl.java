/*
 * Builds the about-us binding by mapping the view tree into a seven-slot array and wiring three
 * included item_preference_new layouts as child bindings. The dirty flags use four bits: 0x1, 0x2
 * and 0x4 for the three child rows, and 0x8 for a full refresh. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach the three children, so the children
 * refresh together with this binding. No variables are bound here, so executeBindings only clears
 * the flags and runs the children.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root, slots 1 to 3 hold the included rows, and slots 4 to 6
        // hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The includes sit under slot 0 and fill slots 1, 2 and 3, each inflated from
        // item_preference_new.
        sIncludes.setIncludes(0, 
            new String[] {"item_preference_new", "item_preference_new", "item_preference_new"},
            new int[] {1, 2, 3},
            new int[] {com.d.mobile.gogo.R.layout.item_preference_new,
                com.d.mobile.gogo.R.layout.item_preference_new,
                com.d.mobile.gogo.R.layout.item_preference_new});
        // Views with ids fill slots 4 (title_bar), 5 (logout) and 6 (inactive).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.logout, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.inactive, 6);
    }

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the array from the two tables above; the count 7
        // must cover every slot they use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the three onFieldChange cases. preferenceItem2 takes slot 2 and
        // preferenceItem1 takes slot 1, following the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[5]
            , (com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[4]
            , (com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) bindings[1]
            , (com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) bindings[3]
            );
        // Clears the binding tag on the root layout now that it has been mapped.
        this.rootLayout.setTag(null);
        // Makes this binding the container of each child, so a rebind a child requests is handled
        // through this one.
        setContainedBinding(this.preferenceItem2);
        setContainedBinding(this.preferenceItem1);
        setContainedBinding(this.preferenceItem3);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit just above the three per-child bits and marks a full refresh.
                mDirtyFlags = 0x8L;
        }
        preferenceItem1.invalidateAll();
        preferenceItem2.invalidateAll();
        preferenceItem3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (preferenceItem1.hasPendingBindings()) {
            return true;
        }
        if (preferenceItem2.hasPendingBindings()) {
            return true;
        }
        if (preferenceItem3.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemZeroChanged((com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) object, fieldId);
            case 1 :
                return onItemOneChanged((com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) object, fieldId);
            case 2 :
                return onItemTwoChanged((com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onItemZeroChanged(com.d.mobile.gogo.databinding.ItemPreferenceNewBinding ItemZero, int fieldId) {
        // Only fieldId 0 sets this child's bit 0x1; any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onItemOneChanged(com.d.mobile.gogo.databinding.ItemPreferenceNewBinding ItemOne, int fieldId) {
        // Same rule as above for the second child, whose bit is 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onItemTwoChanged(com.d.mobile.gogo.databinding.ItemPreferenceNewBinding ItemTwo, int fieldId) {
        // Same rule for the third child, whose bit is 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child as well, so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        preferenceItem1.setLifecycleOwner(lifecycleOwner);
        preferenceItem2.setLifecycleOwner(lifecycleOwner);
        preferenceItem3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change made during this
        // pass sets fresh flags for the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run in this same pass.
        executeBindingsOn(preferenceItem1);
        executeBindingsOn(preferenceItem2);
        executeBindingsOn(preferenceItem3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
