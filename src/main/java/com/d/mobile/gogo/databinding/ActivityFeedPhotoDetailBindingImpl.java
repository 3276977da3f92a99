/*
 * Builds the feed photo detail binding from an inflated view tree and keeps it in step with its
 * included bottom-button binding. The static tables give the slot of each view: mapBindings fills
 * a 12-entry array, the constructor casts each entry into the parent's fields, and slot 2 holds
 * the included binding. Changes are tracked in mDirtyFlags, where bit 0x2 means a full refresh and
 * bit 0x1 means the included binding reported a change. Refresh, lifecycle and pending-state calls
 * are passed on to the included binding, since it keeps its own flags.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedPhotoDetailBindingImpl extends ActivityFeedPhotoDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: slot 0 is the root, slot 1 the bottom bar that hosts the include,
        // slot 2 the included layout, and slots 3 to 11 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the view in slot 1, and its binding goes to slot 2, which the
        // constructor casts to the bottom-button binding type.
        sIncludes.setIncludes(1, 
            new String[] {"layout_feed_detail_bottom_button"},
            new int[] {2},
            new int[] {com.d.mobile.gogo.R.layout.layout_feed_detail_bottom_button});
        // Maps layout ids to slots for views that have an id; for example, the constructor reads
        // R.id.recycler_view from slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.user_avatar, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.user_nick_name_text, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.toolbar, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.icon_share, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_options, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.simple_desc_text, 9);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.recycler_view, 10);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.bottom_button_container, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityFeedPhotoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array that the other constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityFeedPhotoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, which onFieldChange routes to the included
        // binding.
        super(bindingComponent, root, 1
            , (com.d.mobile.gogo.databinding.LayoutFeedDetailBottomButtonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout; the parent has no field for it, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find these views, now that they are located.
        this.mboundView0.setTag(null);
        this.bottomBar.setTag(null);
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.bottomButtonBinding);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // This must run last, after every field is set, because it touches bottomButtonBinding and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, including the all-ones start value, with 0x2, the
                // full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it is invalidated too; otherwise its views
        // would keep stale values.
        bottomButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is pending if this binding has any dirty bit or the included binding still
        // has work; for example, flags at 0 with a pending child still give true.
        if (bottomButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        bottomButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomButtonBinding((com.d.mobile.gogo.databinding.LayoutFeedDetailBottomButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomButtonBinding(com.d.mobile.gogo.databinding.LayoutFeedDetailBottomButtonBinding bottomButtonBinding, int fieldId) {
        // Only field id 0 sets bit 0x1; for example, flags at 0 become 0x1 and the change is
        // reported as handled. Other ids return false and leave the flags alone.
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
            // Flags are cleared under the lock before the work, so a change that arrives during
            // the pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only runs the included binding's
        // pending bindings.
        executeBindingsOn(bottomButtonBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
