/*
 * Base binding that exposes a LinearLayout container, a plain View and a TextView of one layout as
 * public final fields, which the subclass constructor sets once.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGroupOrChannelBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Typed as a plain View, so any view class found for this id passes the subclass cast.
   */
  @NonNull
  public final View lineSpace;

  @NonNull
  public final TextView titleText;

  protected ItemGroupOrChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, View lineSpace, TextView titleText) {
    // Receives the observed-field count from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.lineSpace = lineSpace;
    this.titleText = titleText;
  }
}
