/*
 * Holds typed, non-null references to a sign-in form's views. They are a checkbox, a privacy text,
 * a country code text, a phone number input with a delete icon, and a next button made of a
 * rounded container and its icon. The seven fields are final and set once by the constructor, so
 * callers reach each view without lookups.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class ActivitySigninBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView deletePhoneNumber;

  @NonNull
  public final RadiusContainer next;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final TextView textCountryCode;

  @NonNull
  public final TextView textPrivacy;

  /**
   * The views must arrive in this order, since each argument is stored in the field at the same
   * position.
   */
  public ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      ImageView deletePhoneNumber,
      RadiusContainer next,
      ImageView nextIcon,
      EditText phoneNumberInput,
      TextView textCountryCode,
      TextView textPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.deletePhoneNumber = deletePhoneNumber;
    this.next = next;
    this.nextIcon = nextIcon;
    this.phoneNumberInput = phoneNumberInput;
    this.textCountryCode = textCountryCode;
    this.textPrivacy = textPrivacy;
  }
}
