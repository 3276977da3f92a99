/*
 * Holds typed references to the privacy dialog's four views, including the RadiusContainer root,
 * so callers can reach them directly; the subclass passes them in from its mapped array.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView agreeText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RadiusContainer rootContainer;

  /**
   * Fields are final and set only here; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView agreeText, ImageView closeImage, TextView descText,
      RadiusContainer rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.closeImage = closeImage;
    this.descText = descText;
    this.rootContainer = rootContainer;
  }
}
