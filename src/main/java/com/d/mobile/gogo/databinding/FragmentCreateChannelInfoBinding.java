package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class FragmentCreateChannelInfoBinding extends ViewDataBinding {

  @NonNull
  public final EditText editChannelName;

  @NonNull
  public final ImageView imageChannelAvatar;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final LayoutJoinChannelSettingBinding layoutJoinChannelSetting;

  @NonNull
  public final TextView textInputCountHint;

  @NonNull
  public final LargerSizeTextView textSubmitButton;

  protected FragmentCreateChannelInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editChannelName, ImageView imageChannelAvatar,
      ImageView imageEdit, LayoutJoinChannelSettingBinding layoutJoinChannelSetting,
      TextView textInputCountHint, LargerSizeTextView textSubmitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editChannelName = editChannelName;
    this.imageChannelAvatar = imageChannelAvatar;
    this.imageEdit = imageEdit;
    this.layoutJoinChannelSetting = layoutJoinChannelSetting;
    this.textInputCountHint = textInputCountHint;
    this.textSubmitButton = textSubmitButton;
  }
}
