package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

/**
 * The five included preference rows are held as their own bindings, not as views. The layout
 * container is accepted but not stored.
 */
public abstract class DialogDiscordOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final RadiusContainer layout1Container;

  @NonNull
  public final RadiusContainer layout2Container;

  @NonNull
  public final RadiusContainer layout3Container;

  @NonNull
  public final ItemPreferenceNormalBinding itemPreferenceFirst;

  @NonNull
  public final ItemPreferenceNormalBinding itemPreferenceFourth;

  @NonNull
  public final ItemPreferenceNormalBinding itemPreferenceFifth;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ItemPreferenceNormalBinding itemPreferenceThird;

  @NonNull
  public final ItemPreferenceNormalBinding itemPreferenceSecond;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final RadiusTextView textChannelExit;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final LargerSizeTextView textName;

  /**
   * Parameter order differs from field order: Fourth and Fifth come before layoutTop, then Third
   * and Second. Callers must pass values in this order, not in ordinal order.
   */
  public DialogDiscordOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, ImageView image3, ImageView imageAvatar, RadiusContainer layout,
      RadiusContainer layout1Container, RadiusContainer layout2Container,
      RadiusContainer layout3Container, ItemPreferenceNormalBinding itemPreferenceFirst,
      ItemPreferenceNormalBinding itemPreferenceFourth,
      ItemPreferenceNormalBinding itemPreferenceFifth, LinearLayout layoutTop,
      ItemPreferenceNormalBinding itemPreferenceThird,
      ItemPreferenceNormalBinding itemPreferenceSecond, LinearLayout layoutBottom, TextView text1,
      TextView text2, TextView text3, RadiusTextView textChannelExit, TextView textInfo,
      LargerSizeTextView textName) {
    // _localFieldCount must cover every local field id the subclass reports. The Impl passes 5,
    // one per included row.
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageAvatar = imageAvatar;
    this.layout1Container = layout1Container;
    this.layout2Container = layout2Container;
    this.layout3Container = layout3Container;
    // Included bindings are stored as given. The Impl attaches each one to this binding after
    // super returns.
    this.itemPreferenceFirst = itemPreferenceFirst;
    this.itemPreferenceFourth = itemPreferenceFourth;
    this.itemPreferenceFifth = itemPreferenceFifth;
    this.layoutTop = layoutTop;
    this.itemPreferenceThird = itemPreferenceThird;
    this.itemPreferenceSecond = itemPreferenceSecond;
    this.layoutBottom = layoutBottom;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textChannelExit = textChannelExit;
    this.textInfo = textInfo;
    this.textName = textName;
  }
}
