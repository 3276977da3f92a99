/*
 * Binds the audio room join dialog by collecting the root frame and five id-tagged views into a
 * six-slot array. The constructor casts them in base parameter order and stores the root frame
 * here. The layout container in slot 1 is passed up, but the base class does not keep it. A single
 * dirty bit tracks pending work: construction sets it through invalidateAll, and executeBindings
 * clears it without writing to any view.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public class DialogJoinAudioRoomBindingImpl extends DialogJoinAudioRoomBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.icon_close_dialog, 2);
    sViewsWithIds.put(R.id.audio_room_name, 3);
    sViewsWithIds.put(R.id.ic_join_audio_room, 4);
    // The button_join_audio_room view lands in slot 5 and becomes the base class's joinButton
    // field, so the id and the field name differ.
    sViewsWithIds.put(R.id.button_join_audio_room, 5);
  }

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public DialogJoinAudioRoomBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds));
  }

  public DialogJoinAudioRoomBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow base parameter order, not slot order: slot 3 first, then slots 5, 4, 2 and
    // 1.
    super(bindingComponent, root, 0,
        (LargerSizeTextView) bindings[3],
        (android.widget.TextView) bindings[5],
        (com.opensource.svgaplayer.SVGAImageView) bindings[4],
        (android.widget.ImageView) bindings[2],
        (RadiusContainer) bindings[1]
    );
    // Slot 0 is the root view, and it is kept in this class rather than in the base class.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
