/*
 * Binds the register screen, whose root is a ScrollView kept as rootScrollView. mapBindings fills
 * seven slots, the root plus six id-mapped views, and the constructor forwards six of them to the
 * parent in the parent's parameter order. With no observed fields, the dirty flag is the only
 * state: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reads it.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot the constructor reads, e.g. nick_name at 4 is cast to
        // MentionEditText and becomes nickNameEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.image_avatar, 2);
        sViewsWithIds.put(R.id.image_edit, 3);
        sViewsWithIds.put(R.id.nick_name, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.next_icon, 6);
    }
    @NonNull
    public final ScrollView rootScrollView;
    public long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the mapped ids at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText) bindings[4]
                , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[1]
        );
        // Slot 0 holds the root, so the layout's root must be a ScrollView or this cast throws
        // ClassCastException.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to exactly 1, replacing the -1L start value.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor passes 0 observed fields, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
