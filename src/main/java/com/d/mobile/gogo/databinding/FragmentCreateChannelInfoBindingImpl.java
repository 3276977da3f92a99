/*
 * Binds the create-channel info layout, which includes layout_join_channel_setting as a child
 * binding. The constructor maps ten slots, wires the child in as the one observed local field and
 * keeps the root LinearLayout. Dirty bit 0x2 marks this layout itself and 0x1 marks a change
 * reported by the child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the child so the two bindings stay in step.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCreateChannelInfoBindingImpl extends FragmentCreateChannelInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten entries match the slot count; the include sits under the view in slot 0, and its
        // binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_join_channel_setting"},
            new int[] {1},
            new int[] {com.d.mobile.gogo.R.layout.layout_join_channel_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_tip, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_desc, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_edit, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.change_avatar, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.edit_channel_name, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_input_count_hint, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_channel_avatar, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_submit_button, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentCreateChannelInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the included binding, and eight id-bearing views in slots 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentCreateChannelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, and onFieldChange
        // routes changes by that index.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.d.mobile.gogo.databinding.LayoutJoinChannelSettingBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding with this one so that its changes are reported to
        // onFieldChange.
        setContainedBinding(this.layoutJoinChannelSetting);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this layout's own flag; bit 0x1 is reserved for changes in the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        layoutJoinChannelSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (layoutJoinChannelSetting.hasPendingBindings()) {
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
        // Gives the child the same lifecycle owner, so both bindings observe on one lifecycle.
        layoutJoinChannelSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutJoinChannelSetting((com.d.mobile.gogo.databinding.LayoutJoinChannelSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutJoinChannelSetting(com.d.mobile.gogo.databinding.LayoutJoinChannelSettingBinding layoutJoinChannelSetting, int fieldId) {
        // Field id 0 stands for a change to the whole child; other ids return false and leave the
        // flags alone. For example, with 0x2 pending, a child change ORs in 0x1 to give 0x3.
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
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutJoinChannelSetting);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
