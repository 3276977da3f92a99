/*
 * Wires the join-channel settings layout. mapBindings fills six slots: the LinearLayout in slot 1
 * hosts three includes of join_channel_optional_items in slots 2 to 4, and the title text takes
 * slot 5. The three child bindings are registered as contained, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to them, so this
 * binding's pass also runs theirs. One long of dirty bits is shared, always accessed under the
 * instance lock: 0x1, 0x2 and 0x4 track changes reported by the three children, and 0x8 marks a
 * full invalidation.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class LayoutJoinChannelSettingBindingImpl extends LayoutJoinChannelSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots hold the root, the container, three includes and the title. setIncludes
        // records that the view in slot 1 holds the listed layouts, which mapBindings binds into
        // slots 2, 3 and 4 in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"join_channel_optional_items", "join_channel_optional_items", "join_channel_optional_items"},
            new int[] {2, 3, 4},
            new int[] {R.layout.join_channel_optional_items, R.layout.join_channel_optional_items, R.layout.join_channel_optional_items});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_join_channel_setting, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutJoinChannelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutJoinChannelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three children, whose field ids 0, 1 and 2 are
        // handled in onFieldChange. Note the slots: optionalItemsFirst gets slot 4, the last
        // include, and optionalItemsThird gets slot 2.
        super(bindingComponent, root, 3
            , (com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding) bindings[3]
            , (com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
            );
        // Each included binding is marked as contained by this one, so a rebind request from a
        // child is routed through this binding.
        setContainedBinding(this.optionalItemsFirst);
        this.itemsContainer.setTag(null);
        setContainedBinding(this.optionalItemsSecond);
        setContainedBinding(this.optionalItemsThird);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds pending
        // work in each of them.
        optionalItemsThird.invalidateAll();
        optionalItemsSecond.invalidateAll();
        optionalItemsFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or any of its three children has pending work, stopping at
        // the first one that does.
        if (optionalItemsThird.hasPendingBindings()) {
            return true;
        }
        if (optionalItemsSecond.hasPendingBindings()) {
            return true;
        }
        if (optionalItemsFirst.hasPendingBindings()) {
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
        // Each included binding gets the same owner, so its observers follow the same lifecycle as
        // this one.
        optionalItemsThird.setLifecycleOwner(lifecycleOwner);
        optionalItemsSecond.setLifecycleOwner(lifecycleOwner);
        optionalItemsFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id: 0 is optionalItemsThird, 1 is optionalItemsSecond and
        // 2 is optionalItemsFirst; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionalItemsThird((com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding) object, fieldId);
            case 1 :
                return onChangeOptionalItemsSecond((com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding) object, fieldId);
            case 2 :
                return onChangeOptionalItemsFirst((com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 is the "all fields" id
    public final boolean onChangeOptionalItemsThird(com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding OptionalItemsThird, int fieldId) {
        // Only id 0 sets bit 0x1, and any specific field id returns false. For example, flags of
        // 0x8 become 0x9 after this call.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionalItemsSecond(com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding OptionalItemsSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule with bit 0x2; for example, 0x8 becomes 0xA.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionalItemsFirst(com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding OptionalItemsFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule with bit 0x4; for example, 0x8 becomes 0xC.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported during their
            // passes sets a new bit instead of being erased by this reset.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(optionalItemsThird);
        executeBindingsOn(optionalItemsSecond);
        executeBindingsOn(optionalItemsFirst);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionalItemsThird
        flag 1 (0x2L): optionalItemsSecond
        flag 2 (0x4L): optionalItemsFirst
        flag 3 (0x8L): null
    flag mapping end*/
}
