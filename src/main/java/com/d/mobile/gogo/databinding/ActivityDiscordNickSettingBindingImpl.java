/*
 * Binds a layout whose root includes fragment_create_channel_info as a child binding next to a
 * title bar. mapBindings fills a three-slot array: the root at slot 0, the include at slot 1 and
 * title_bar at slot 2. mDirtyFlags uses bit 0x1 for a change reported by the child and 0x2 for
 * this binding. invalidateAll, setLifecycleOwner and executeBindings handle this binding and then
 * the child, and hasPendingBindings checks them in that order.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDiscordNickSettingBindingImpl extends ActivityDiscordNickSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the array; the root at slot 0 holds one include, placed at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_create_channel_info"},
            new int[] {1},
            new int[] {com.d.mobile.gogo.R.layout.fragment_create_channel_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityDiscordNickSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityDiscordNickSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observed field used for the child binding.
        super(bindingComponent, root, 1
            , (com.d.mobile.gogo.databinding.FragmentCreateChannelInfoBinding) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding as its container.
        setContainedBinding(this.channelInfoBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the own bit 0x2, dropping any child bit, then invalidates the child before
     * requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        channelInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the child's pending work still
        // counts.
        if (channelInfoBinding.hasPendingBindings()) {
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
        channelInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the child; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelInfoBinding((com.d.mobile.gogo.databinding.FragmentCreateChannelInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. For example, flags 0x0 become 0x1, so hasPendingBindings turns
     * true until the next executeBindings.
     */
    private boolean onChangeChannelInfoBinding(com.d.mobile.gogo.databinding.FragmentCreateChannelInfoBinding channelInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags first, so a change during the child's pass is kept as a new bit, then runs
     * the child's pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(channelInfoBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
