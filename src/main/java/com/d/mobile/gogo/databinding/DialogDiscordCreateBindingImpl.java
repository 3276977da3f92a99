/*
 * Binds the create dialog: mapBindings collects the root frame and nine id-tagged views into ten
 * slots. The constructor passes the nine views to the base class, which keeps only the two button
 * containers, and stores the root frame here in rootLayout. Construction ends in invalidateAll,
 * which sets the one dirty bit and requests a rebind. executeBindings later clears that bit and
 * writes nothing to the views.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public class DialogDiscordCreateBindingImpl extends DialogDiscordCreateBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 and 6, the layout1 and layout2 containers, are the values the base class keeps as
    // btnCreate and btnHelp.
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.layout1, 2);
    sViewsWithIds.put(R.id.image1, 3);
    sViewsWithIds.put(R.id.title1, 4);
    sViewsWithIds.put(R.id.summary1, 5);
    sViewsWithIds.put(R.id.layout2, 6);
    sViewsWithIds.put(R.id.image2, 7);
    sViewsWithIds.put(R.id.title2, 8);
    sViewsWithIds.put(R.id.summary2, 9);
  }

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public DialogDiscordCreateBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
        sIncludes, sViewsWithIds));
  }

  public DialogDiscordCreateBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. For example, slot 3 (image1)
    // comes first, slot 1 (layout) third, and slots 2 and 6 fourth and fifth.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[7],
        (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[1],
        (RadiusContainer) bindings[2], (RadiusContainer) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[9],
        (LargerSizeTextView) bindings[4],
        (LargerSizeTextView) bindings[8]
    );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the initial all-ones value with one bit, so hasPendingBindings stays true until
      // executeBindings runs.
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
