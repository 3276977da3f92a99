/*
 * Collects nine slots from the inflated video item: the FrameLayout root in slot 0 and eight
 * id-matched views in slots 1 to 8. It casts each view into the base constructor, keeps the root,
 * and registers this binding on it. Nothing is bound by expression, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the bit 0x1 while holding this
 * object's lock.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFeedVideoPlayerBindingImpl extends ItemFeedVideoPlayerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Table order fixes slot numbers: video_player is slot 1 and total_duration is slot 8.
        sViewsWithIds.put(com.d.mobile.gogo.R.id.video_player, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.cover_image, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.pause_button, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.like_animation_layout, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.preview_frame_layout, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.video_view, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.current_duration, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.total_duration, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemFeedVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFeedVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 2 (cover_image) goes first, and slot 1
        // (video_player) goes seventh, into videoPlayer. Swapping two casts would assign views to
        // the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.d.mobile.gogo.tools.video.FeedDetailVideoPlayer) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // The root is a FrameLayout here, and a root of any other class makes this cast throw.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root tag that mapBindings used to locate slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single defined bit and replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it inline.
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
            // The layout has no variables, so any id gets true and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the copied flags is the entire rebind, because no view depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
