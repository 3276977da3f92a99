/*
 * Binds the sub-channel form layout, whose only tracked state is three nested
 * ItemPreferenceNormalBinding children. One sits inside the LinearLayout at slot 1 and two sit
 * directly under the root. mDirtyFlags keeps one bit per child (0x1, 0x2, 0x4) and 0x8 for this
 * binding, and onFieldChange sets a child's bit. invalidateAll, setLifecycleOwner and
 * executeBindings act on this binding and then on all three children, and hasPendingBindings
 * checks them in the same order.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCreateSubChannelBindingImpl extends ActivityCreateSubChannelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 18 equals the array size. One item_preference_normal goes to slot 2 inside the
        // slot 1 view, and two more go to slots 3 and 4 under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"item_preference_normal"},
            new int[] {2},
            new int[] {com.d.mobile.gogo.R.layout.item_preference_normal});
        sIncludes.setIncludes(0, 
            new String[] {"item_preference_normal", "item_preference_normal"},
            new int[] {3, 4},
            new int[] {com.d.mobile.gogo.R.layout.item_preference_normal,
                com.d.mobile.gogo.R.layout.item_preference_normal});
        // Mapped ids take slots 5 to 17, after the root, the include parent and the three
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_header, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.et_input, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.iv_clear_input, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tv_current_text_size, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.cl_notes_layout, 9);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.iv_notes_icon, 10);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tv_notes_name, 11);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.cl_message_layout, 12);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.iv_message_icon, 13);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tv_message_name, 14);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.cl_audio_layout, 15);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.iv_audio_icon, 16);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tv_audio_name, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCreateSubChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount 3 reserves one observed field per child. cvRoleSay reads slot 4 and
     * cvRoleSee reads slot 3, the reverse of their argument order.
     */
    public ActivityCreateSubChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[15]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[12]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[9]
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) bindings[2]
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) bindings[4]
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot 1 LinearLayout has no id mapping but parents an include; its tag is cleared
        // like the root's.
        this.llSelectExtra.setTag(null);
        // Links each child to this binding as its container, in the same order as local field ids
        // 0, 1 and 2.
        setContainedBinding(this.cvChannelMemberSize);
        setContainedBinding(this.cvRoleSee);
        setContainedBinding(this.cvRoleSay);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with the own bit 0x8, dropping any child bits. It then invalidates each
     * child before requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        cvChannelMemberSize.invalidateAll();
        cvRoleSee.invalidateAll();
        cvRoleSay.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits first, then each child in field order, stopping at the first hit. With
     * flags 0 and only cvRoleSay pending, it still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cvChannelMemberSize.hasPendingBindings()) {
            return true;
        }
        if (cvRoleSee.hasPendingBindings()) {
            return true;
        }
        if (cvRoleSay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Hands the same owner to all three children.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cvChannelMemberSize.setLifecycleOwner(lifecycleOwner);
        cvRoleSee.setLifecycleOwner(lifecycleOwner);
        cvRoleSay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is cvChannelMemberSize, 1 is cvRoleSee and 2 is cvRoleSay; any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCvChannelMemberSize((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) object, fieldId);
            case 1 :
                return onChangeCvRoleSee((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) object, fieldId);
            case 2 :
                return onChangeCvRoleSay((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; for example, flags 0x0 become 0x1, so
     * hasPendingBindings turns true. Other ids change nothing.
     */
    private boolean onChangeCvChannelMemberSize(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding cvChannelMemberSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x2.
     */
    private boolean onChangeCvRoleSee(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding cvRoleSee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4.
     */
    private boolean onChangeCvRoleSay(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding cvRoleSay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the children run, so a change that arrives during a
     * child's pass sets a fresh bit instead of being lost. Only the three children have bindings
     * to execute.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cvChannelMemberSize);
        executeBindingsOn(cvRoleSee);
        executeBindingsOn(cvRoleSay);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
