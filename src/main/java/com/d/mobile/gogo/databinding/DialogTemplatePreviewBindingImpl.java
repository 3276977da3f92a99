/*
 * Builds the template preview binding from an inflated root. mapBindings fills a nine-slot array
 * from the static id table. The constructor casts slots 1 to 8 into the parent's fields and keeps
 * the root LinearLayout from slot 0 in its own field. A lock-guarded dirty flag records pending
 * rebinds: invalidateAll sets it and requests a rebind, while executeBindings, with no values to
 * bind, clears it.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;

public class DialogTemplatePreviewBindingImpl extends DialogTemplatePreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.template_close, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.desc, 4);
        // layout_banner is the view that ends up in the ViewPager field bannerViewPager.
        sViewsWithIds.put(R.id.layout_banner, 5);
        sViewsWithIds.put(R.id.banner_position_bg, 6);
        sViewsWithIds.put(R.id.banner_position_tag, 7);
        sViewsWithIds.put(R.id.use_template, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;
    public DialogTemplatePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogTemplatePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[8]
            );
        // The parent has no field for the root, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then ties this binding to root.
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
            // Any non-zero value, including the starting -1, means a rebind is still due.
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
}
