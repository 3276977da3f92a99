/*
 * Holds typed references to the views of a name-editing dialog layout so callers can reach them
 * directly; the subclass pulls each view out of its mapped array and passes it to this
 * constructor, which stores it in a final field.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class DialogNameEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView maxNumText;

  @NonNull
  public final RadiusTextView confirmText;

  @NonNull
  public final LargerSizeTextView titleText;

  /**
   * Each view argument is stored once and never reassigned; _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  public DialogNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, ImageView imageBack, LinearLayout rootLayout, TextView maxNumText,
      RadiusTextView confirmText, LargerSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.imageBack = imageBack;
    this.rootLayout = rootLayout;
    this.maxNumText = maxNumText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }
}
