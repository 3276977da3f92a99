/*
 * Holds the create-channel info screen's views as final non-null fields: the avatar and edit
 * images, the channel name input, several labels, a LargerSizeTextView submit control, and a
 * nested LayoutJoinChannelSettingBinding for an included layout. The nested field is a binding
 * object rather than a view, so callers reach the included layout's views through it. The
 * constructor forwards the component, the root and the observed-field count to ViewDataBinding and
 * stores the nine arguments in order; subclasses must pass them in this alphabetical parameter
 * order.
 */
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
  public final ImageView changeAvatar;

  @NonNull
  public final EditText editChannelName;

  @NonNull
  public final ImageView imageChannelAvatar;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final LayoutJoinChannelSettingBinding layoutJoinChannelSetting;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textInputCountHint;

  @NonNull
  public final LargerSizeTextView textSubmitButton;

  @NonNull
  public final TextView textTip;

  public FragmentCreateChannelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeAvatar,
      EditText editChannelName,
      ImageView imageChannelAvatar,
      ImageView imageEdit,
      LayoutJoinChannelSettingBinding layoutJoinChannelSetting,
      TextView textDesc,
      TextView textInputCountHint,
      LargerSizeTextView textSubmitButton,
      TextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAvatar = changeAvatar;
    this.editChannelName = editChannelName;
    this.imageChannelAvatar = imageChannelAvatar;
    this.imageEdit = imageEdit;
    this.layoutJoinChannelSetting = layoutJoinChannelSetting;
    this.textDesc = textDesc;
    this.textInputCountHint = textInputCountHint;
    this.textSubmitButton = textSubmitButton;
    this.textTip = textTip;
  }
}
