/*
 * Declares the register screen's views: an avatar image, a RadiusContainer used as the next button
 * with its icon, a nickname MentionEditText and the title bar. The constructor forwards the base
 * arguments to ViewDataBinding and stores these five references.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RadiusContainer nextButton;

  @NonNull
  public final ImageView nextIconImage;

  @NonNull
  public final MentionEditText nickNameEditText;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * Parameters follow the order in which the subclass passes its slots, e.g. nextButton receives
   * slot 5 and titleBar receives slot 1.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView imageEdit, RadiusContainer nextButton,
      ImageView nextIconImage, MentionEditText nickNameEditText, SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nextButton = nextButton;
    this.nextIconImage = nextIconImage;
    this.nickNameEditText = nickNameEditText;
    this.titleBar = titleBar;
  }
}
