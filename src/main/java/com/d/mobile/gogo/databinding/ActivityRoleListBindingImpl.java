/*
 * Binds the role list screen, a LinearLayout root that directly includes the simple title bar
 * layout. The title bar binding takes array slot 1 and observer slot 0. Its changes come in
 * through onFieldChange and set bit 0x1, while invalidateAll sets bit 0x2 and also invalidates the
 * child. executeBindings clears the flags and then runs the child's bindings.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public class ActivityRoleListBindingImpl extends ActivityRoleListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root, the title bar binding, the fragment container and the create
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 places the include directly under the root, with its binding stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"simple_title_bar"},
            new int[] {1},
            new int[] {R.layout.simple_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.role_list_fragment_container, 2);
        sViewsWithIds.put(R.id.create_new_role, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityRoleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityRoleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means one observed field: the title bar binding at local id 0.
        super(bindingComponent, root, 1
                , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title bar binding to this container, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated before this binding's own rebind is requested, so both are
        // dirty when the rebind runs.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar makes this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarBinding((com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 means every property of the included binding changed
    public final boolean onChangeTitleBarBinding(SimpleTitleBarBinding TitleBarBinding, int fieldId) {
        // Returns true only for fieldId 0, after setting bit 0x1; other ids leave the flags alone.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings on every rebind, after the flags are cleared.
        executeBindingsOn(titleBar);
    }

}
