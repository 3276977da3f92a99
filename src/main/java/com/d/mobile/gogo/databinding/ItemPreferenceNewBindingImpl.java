/*
 * Looks up a preference row's views by id and passes them to ItemPreferenceNewBinding, mixing app
 * ids with the framework's android.R.id.title and android.R.id.summary. The root LinearLayout is
 * kept in this class. invalidateAll sets the dirty flag and requests a rebind, hasPendingBindings
 * reads the flag, and executeBindings clears it under the same lock without writing any view
 * value.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class ItemPreferenceNewBindingImpl extends ItemPreferenceNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Five ids take slots 1 to 5 and the root takes slot 0, giving the 6 used by mapBindings.
        sViewIds.put(R.id.icon, 1);
        // A framework id rather than an app id; its view lands in slot 2 and becomes titleText.
        sViewIds.put(android.R.id.title, 2);
        sViewIds.put(R.id.right_icon, 3);
        // Framework summary id; its view in slot 4 becomes valueText.
        sViewIds.put(android.R.id.summary, 4);
        sViewIds.put(R.id.view_summary, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemPreferenceNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id right_icon is stored in slot 3 and cast to ImageView
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    public ItemPreferenceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // The root is taken from slot 0 and kept in this subclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings.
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
            // The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
