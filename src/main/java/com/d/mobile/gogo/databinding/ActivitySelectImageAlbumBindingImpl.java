/*
 * Binds the album picker's view tree to the parent's fields. mapBindings fills fourteen slots from
 * the id table, the constructor casts slots 1 to 13 into the parent's fields in the parent's
 * argument order, and the root LinearLayout stays in mboundView0. There are no variables, includes
 * or observed fields, so mDirtyFlags only marks a pending pass: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectImageAlbumBindingImpl extends ActivitySelectImageAlbumBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot; for example, R.id.send_button maps to 13, which the
        // constructor casts as the tenth argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_layout, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.back_button, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.album_spinner, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.album_name, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.arrow_icon, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tab_layout, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.view_pager, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.album_recycler_view, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.option_layout, 9);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.origin_select_layout, 10);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.origin_select_icon, 11);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.append_button, 12);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.send_button, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySelectImageAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: the root in slot 0 and the thirteen views with ids in slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivitySelectImageAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's arguments; for example, albumName
        // comes first from bindings[4] and viewPager last from bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, now that it is located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, after the fields are set: it marks 0x1 and schedules the first
        // pass.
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
            // Any non-zero flag means a pass is due; there are no child bindings, so nothing else
            // is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed slots, so every field change is reported as unhandled.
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
