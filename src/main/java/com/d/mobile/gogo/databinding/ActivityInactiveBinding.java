/*
 * Gives typed access to the views of a phone-and-code form. The views are a title bar, an area
 * code text, phone and code inputs, a get-code button, and an action button made of a rounded
 * container with a separate label text. Every field is final and non-null and is set once by the
 * subclass constructor, so callers can use the views without lookups or null checks.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityInactiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView getCodeButton;

  @NonNull
  public final RadiusContainer inactiveButton;

  @NonNull
  public final TextView inactiveButtonLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * The subclass must pass the views in this order, since each argument lands in the field at the
   * same position.
   */
  public ActivityInactiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaCodeText,
      EditText codeInput,
      TextView getCodeButton,
      RadiusContainer inactiveButton,
      TextView inactiveButtonLabel,
      EditText phoneInput,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeText = areaCodeText;
    this.codeInput = codeInput;
    this.getCodeButton = getCodeButton;
    this.inactiveButton = inactiveButton;
    this.inactiveButtonLabel = inactiveButtonLabel;
    this.phoneInput = phoneInput;
    this.titleBar = titleBar;
  }
}
