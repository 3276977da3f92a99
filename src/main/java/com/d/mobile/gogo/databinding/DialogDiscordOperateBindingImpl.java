/*
 * Binds the channel operate dialog, which nests five item_preference_normal rows inside two
 * containers. The static tables tell mapBindings where each include and each id-tagged view lands
 * in a 22-slot array. The constructor casts the slots in the base class's parameter order, links
 * each row as a contained binding and stores the root frame. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on the five rows.
 * Dirty bits 0x1 to 0x10 record a change in one row, and 0x20 records a full invalidation.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public class DialogDiscordOperateBindingImpl extends DialogDiscordOperateBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 22 matches the slot count given to mapBindings. Slot 0 is the root, slots 1 and 2 are the
    // containers, slots 3 to 7 are the included rows, and slots 8 to 21 are the id-tagged views.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
    // Slot 1 (manageLayout) holds the rows at slots 3, 4 and 5: channel, sub-channel and member
    // manage. Slot 2 (layoutTop) holds slots 6 and 7: avatar-and-nick and message notify.
    sIncludes.setIncludes(1,
        new String[] {"item_preference_normal", "item_preference_normal", "item_preference_normal"},
        new int[] {3, 4, 5}, new int[] {R.layout.item_preference_normal, R.layout.item_preference_normal, R.layout.item_preference_normal});
    sIncludes.setIncludes(2,
        new String[] {"item_preference_normal", "item_preference_normal"},
        new int[] {6, 7}, new int[] {R.layout.item_preference_normal, R.layout.item_preference_normal});
    // Ids are numbered after the include slots, so the first starts at 8. The highest, 21, sets
    // the array size of 22.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout, 8);
    sViewsWithIds.put(R.id.text_name, 9);
    sViewsWithIds.put(R.id.text_info, 10);
    sViewsWithIds.put(R.id.layout1, 11);
    sViewsWithIds.put(R.id.image1, 12);
    sViewsWithIds.put(R.id.text1, 13);
    sViewsWithIds.put(R.id.layout2, 14);
    sViewsWithIds.put(R.id.image2, 15);
    sViewsWithIds.put(R.id.text2, 16);
    sViewsWithIds.put(R.id.layout3, 17);
    sViewsWithIds.put(R.id.image3, 18);
    sViewsWithIds.put(R.id.text3, 19);
    sViewsWithIds.put(R.id.text_channel_exit, 20);
    sViewsWithIds.put(R.id.image_avatar, 21);
  }

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public DialogDiscordOperateBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22,
        sIncludes, sViewsWithIds));
  }

  public DialogDiscordOperateBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of local observed fields, one per row, matching the five cases in
    // onFieldChange. Arguments follow the base parameter order: the slot 6 and 7 rows come before
    // slot 2 (layoutTop), and slot 5 (member) comes before slot 4 (sub-channel).
    super(bindingComponent, root, 5,
        (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[15],
        (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[21],
        (RadiusContainer) bindings[8], (RadiusContainer) bindings[11],
        (RadiusContainer) bindings[14], (RadiusContainer) bindings[17],
        (ItemPreferenceNormalBinding) bindings[3], (ItemPreferenceNormalBinding) bindings[6],
        (ItemPreferenceNormalBinding) bindings[7], (LinearLayout) bindings[2],
        (ItemPreferenceNormalBinding) bindings[5], (ItemPreferenceNormalBinding) bindings[4],
        (LinearLayout) bindings[1], (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[19],
        (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[20],
        (android.widget.TextView) bindings[10], (LargerSizeTextView) bindings[9]);
    // Marks each row as contained in this binding, so a rebind that a row requests is routed
    // through this binding instead of running on its own.
    setContainedBinding(this.itemChannelManage);
    setContainedBinding(this.itemAvatarAndNick);
    setContainedBinding(this.itemMessageNotify);
    this.layoutTop.setTag(null);
    setContainedBinding(this.itemMemberManage);
    setContainedBinding(this.itemSubChannelManage);
    this.manageLayout.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR, so any row bits set earlier are dropped. The 0x20 bit
      // alone keeps hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 0x20L;
    }
    // Each row is invalidated too, so a full rebind reaches the rows' own views and not only this
    // binding's flags.
    itemChannelManage.invalidateAll();
    itemSubChannelManage.invalidateAll();
    itemMemberManage.invalidateAll();
    itemAvatarAndNick.invalidateAll();
    itemMessageNotify.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Rows are checked in a fixed order, and the first with pending work returns true. The result
    // is false only when this binding and all five rows are clean.
    if (itemChannelManage.hasPendingBindings()) {
      return true;
    }
    if (itemSubChannelManage.hasPendingBindings()) {
      return true;
    }
    if (itemMemberManage.hasPendingBindings()) {
      return true;
    }
    if (itemAvatarAndNick.hasPendingBindings()) {
      return true;
    }
    if (itemMessageNotify.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner is passed to each row, so the rows and this binding share one lifecycle
    // owner.
    super.setLifecycleOwner(lifecycleOwner);
    itemChannelManage.setLifecycleOwner(lifecycleOwner);
    itemSubChannelManage.setLifecycleOwner(lifecycleOwner);
    itemMemberManage.setLifecycleOwner(lifecycleOwner);
    itemAvatarAndNick.setLifecycleOwner(lifecycleOwner);
    itemMessageNotify.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 4 map to the five rows in slot order, matching dirty bits 0x1 to 0x10.
    // Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemPreferenceFirst((ItemPreferenceNormalBinding) object, fieldId);
      case 1 :
        return onChangeItemPreferenceSecond((ItemPreferenceNormalBinding) object, fieldId);
      case 2 :
        return onChangeItemPreferenceThird((ItemPreferenceNormalBinding) object, fieldId);
      case 3 :
        return onChangeItemPreferenceFourth((ItemPreferenceNormalBinding) object, fieldId);
      case 4 :
        return onChangeItemPreferenceFifth((ItemPreferenceNormalBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means that every property of the included binding changed
  public final boolean onChangeItemPreferenceFirst(ItemPreferenceNormalBinding binding, int fieldId) {
    // For fieldId 0, sets bit 0x1 and returns true, reporting that a rebind is needed. Any other
    // field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemPreferenceSecond(ItemPreferenceNormalBinding binding, int fieldId) {
    // Works like the first row but uses bit 0x2. The third to fifth rows use 0x4, 0x8 and 0x10.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemPreferenceThird(ItemPreferenceNormalBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemPreferenceFourth(ItemPreferenceNormalBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemPreferenceFifth(ItemPreferenceNormalBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the rows run, so a change reported while a row executes sets a
      // fresh bit and stays pending.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each row's pending bindings immediately, in the same row order used
    // elsewhere.
    executeBindingsOn(itemChannelManage);
    executeBindingsOn(itemSubChannelManage);
    executeBindingsOn(itemMemberManage);
    executeBindingsOn(itemAvatarAndNick);
    executeBindingsOn(itemMessageNotify);
  }
  // dirty flags: 0x1 to 0x10 mark the five included preference items, 0x20 a full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
