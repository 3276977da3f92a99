/*
 * Binds the common sheet dialog by collecting its root and three id-tagged views into a four-slot
 * array, then passing them to the base constructor in its parameter order. Slot 0 is the root
 * layout, and slots 1 to 3 come from the id table. A single dirty flag tracks whether a rebind is
 * pending: construction sets it through invalidateAll, and executeBindings clears it without
 * touching any view.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class DialogCommonSheetBindingImpl extends DialogCommonSheetBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_item, 1);
    sViewsWithIds.put(R.id.view_line, 2);
    sViewsWithIds.put(R.id.text_cancel_button, 3);
  }

  public DialogCommonSheetBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
        sIncludes, sViewsWithIds));
  }

  public DialogCommonSheetBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3, the cancel text, goes before slot 2, the divider view, because the base constructor
    // takes textCancelButton before viewLine. Swapping them would hand each field the other view.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[0],
        (android.widget.LinearLayout) bindings[1], (LargerSizeTextView) bindings[3],
        (android.view.View) bindings[2]
    );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
