/*
 * Binds the detail layout, which has no variables or observed fields. The static map puts
 * layout_page_container, tab_layout, view_pager, title_bar, title_auto, layout_right_container and
 * title_floating_button in slots 1 to 7. mapBindings fills an eight-slot array with the root
 * RelativeLayout at slot 0, and the second constructor casts each slot into its field. One dirty
 * bit, set by invalidateAll and cleared by executeBindings, is what hasPendingBindings reports.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_page_container, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tab_layout, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.view_pager, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_auto, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_right_container, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_floating_button, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is one past the largest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read in the order 1, 6, 2, 5, 4, 7, 3 to match the parameters; for example,
     * titleBar is slot 4 because title_bar maps there. localFieldCount 0 means nothing is
     * observed.
     */
    public ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
