/*
 * Holds typed references to the views of the privacy dialog layout that adds a cancel text beside
 * the agree text. The subclass hands in each view from its mapped array, and this constructor
 * stores them in final fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class DialogPrivacyNewBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView agreeText;

  @NonNull
  public final LargerSizeTextView cancelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RadiusContainer rootContainer;

  /**
   * Both text arguments share the type LargerSizeTextView, so swapping agreeText and cancelText
   * would compile but bind the wrong views.
   */
  public DialogPrivacyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView agreeText, LargerSizeTextView cancelText, ImageView closeImage,
      TextView descText, RadiusContainer rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.closeImage = closeImage;
    this.descText = descText;
    this.rootContainer = rootContainer;
  }
}
