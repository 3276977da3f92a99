/*
 * Binds the seven views of a layout that has no includes and no variables, so its dirty flag only
 * records whether the first pass is still owed. mapBindings fills seven slots: slot 0 is the root,
 * found by its tag, and slots 1 to 6 come from the id table below.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class FragmentHomeDiscordSub3BindingImpl extends FragmentHomeDiscordSub3Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot the constructor reads; for example recycler goes to slot 6 and
        // becomes recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 1);
        sViewsWithIds.put(R.id.layout_bg, 2);
        sViewsWithIds.put(R.id.layout_header_container, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentHomeDiscordSub3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentHomeDiscordSub3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[6]
            , (com.d.mobile.gogo.tools.search.widget.SearchBar) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[4]
            );
        // Only the root had a binding tag to clear; the other six views were found by id.
        this.layoutBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it stays set until executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
