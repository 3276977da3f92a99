/*
 * Binds the search screen's view tree to the parent's fields. mapBindings fills ten slots from the
 * id table, the constructor casts them into the parent's fields, and the root FrameLayout stays in
 * mboundView0. There are no variables, includes or observed fields, so the dirty flag only tells
 * whether a pass is due, and executeBindings just clears it.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are assigned here; for example, R.id.title_bar is slot 9, so it is cast
        // from bindings[9] below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.refresh_layout, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.app_bar, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_search, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.search_bar, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tab_layout, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.view_line, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.view_pager, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.search_result_frag, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root in slot 0 plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed slots. Argument order is the parent constructor's, so bindings[2],
        // the app bar, goes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CustomSwipeRefreshLayout) bindings[1]
            , (com.d.mobile.gogo.tools.search.widget.SearchBar) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, now that it is located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value; hasPendingBindings stays true until
                // executeBindings resets it to 0.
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
            // The reset happens under the same lock as invalidateAll, so the two writes cannot
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
