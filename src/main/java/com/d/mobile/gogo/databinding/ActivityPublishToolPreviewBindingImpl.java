/*
 * Binds the publish preview screen and drives the bottom bar layout included inside it. The root
 * is a FrameLayout, and the included layout's binding sits in slot 2 as a contained binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * that child. Changes reported by the child arrive through onFieldChange as local field 0 and set
 * dirty bit 0x1, while invalidateAll sets bit 0x2.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public class ActivityPublishToolPreviewBindingImpl extends ActivityPublishToolPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root, the content layout, the included binding and nine id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the view at slot 1, the content layout, and its binding is
        // stored at slot 2; the layout name and resource id tell mapBindings which layout to
        // expect there.
        sIncludes.setIncludes(1, 
            new String[] {"layout_publish_custom_bottom"},
            new int[] {2},
            new int[] {R.layout.layout_publish_custom_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.edit_text_feed_title, 5);
        sViewsWithIds.put(R.id.layout_input, 6);
        sViewsWithIds.put(R.id.recycle_view_grid, 7);
        sViewsWithIds.put(R.id.layout_emoji_container, 8);
        sViewsWithIds.put(R.id.layout_delete, 9);
        sViewsWithIds.put(R.id.icon_delete_image, 10);
        sViewsWithIds.put(R.id.text_delete_image, 11);
    }
    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 a full invalidation; -1L
     * sets both until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityPublishToolPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityPublishToolPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 1 reserves observer slot 0 for the included binding, which is
        // the slot onFieldChange switches on.
        super(bindingComponent, root, 1
                , (com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (com.d.mobile.gogo.databinding.LayoutPublishCustomBottomBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[3]
        );
        this.contentLayout.setTag(null);
        // Makes this binding the container of bottomBinding, so rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.bottomBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit (value 2), then invalidates the child before
            // scheduling one rebind that covers both.
            mDirtyFlags = 2;
        }
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for this binding, even when this binding's own flags
        // are 0.
        if (bottomBinding.hasPendingBindings()) {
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
        // Passes the owner down so the included binding observes with the same lifecycle.
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBinding((com.d.mobile.gogo.databinding.LayoutPublishCustomBottomBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 means every property of the included binding changed
    public final boolean onChangeBottomBinding(LayoutPublishCustomBottomBinding BottomBinding, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true so a rebind follows; other field ids change
        // nothing and return false.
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
        // Runs the child's bindings on every rebind after the flags are cleared, whichever bits
        // were set.
        executeBindingsOn(bottomBinding);
    }

}
