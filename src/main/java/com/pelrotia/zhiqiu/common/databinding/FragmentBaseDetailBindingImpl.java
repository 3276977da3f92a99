/*
 * Resolves the eight detail-page views by id under a FrameLayout root and passes them to
 * FragmentBaseDetailBinding. The first constructor fills a nine-slot array with mapBindings, and
 * the second casts each slot to its view type. There are no variables or observed fields, so
 * mDirtyFlags is the only state and executeBindings only clears it.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBaseDetailBindingImpl extends FragmentBaseDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the ids: refresh_layout 1, app_bar 2, iv_img 3, layout_head 4,
        // tab_layout 5, view_pager 6, text_publish 7 and text_publish_button 8; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.refresh_layout, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.app_bar, 2);
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.iv_img, 3);
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.layout_head, 4);
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.tab_layout, 5);
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.view_pager, 6);
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.text_publish, 7);
        sViewsWithIds.put(com.pelrotia.zhiqiu.common.R.id.text_publish_button, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentBaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentBaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence; for
        // example, refresh_layout comes from slot 1 as the fourth argument and view_pager from
        // slot 6 as the last.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CustomSwipeRefreshLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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

    /**
     * The flags start with all bits set and become 1 in invalidateAll, so a new binding reports
     * pending work until executeBindings sets them to 0.
     */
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
