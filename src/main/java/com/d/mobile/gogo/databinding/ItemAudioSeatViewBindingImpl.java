/*
 * Binds the audio seat item layout by collecting its views into an array and passing them to
 * ItemAudioSeatViewBinding. A static table maps view ids to array slots, the public constructor
 * has mapBindings fill the array, and the array constructor casts each slot to its field. The
 * dirty flags are the only state: they start fully set, invalidateAll sets them and asks for a
 * rebind, and executeBindings clears them without binding any values.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.opensource.svgaplayer.SVGAImageView;

public class ItemAudioSeatViewBindingImpl extends ItemAudioSeatViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 0 is kept for the root view; the ids below fill slots 1 through 5, which the array
        // constructor reads back.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.mic_status, 3);
        sViewsWithIds.put(R.id.bottom_light, 4);
        sViewsWithIds.put(R.id.speaking_anim_bg, 5);
    }

    public ItemAudioSeatViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 6 covers the root plus the five views in the id table; mapBindings walks the
        // view tree and returns an array of that length.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // mDirtyFlags is only read or written while holding this binding's lock, so invalidateAll
        // and executeBindings see the same value.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id and keeps nothing, since executeBindings reads no variables.
        return true;
    }

    public ItemAudioSeatViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot indices follow the id table; for example, avatar is slot 1 and bottomLight is slot
        // 4, while the root ConstraintLayout in slot 0 becomes rootLayout. The 0 is the number of
        // observed fields, which matches onFieldChange always returning false.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (SVGAImageView) bindings[5], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
