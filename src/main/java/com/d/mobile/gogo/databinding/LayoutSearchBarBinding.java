/*
 * Exposes typed, final references to the search bar's text field, search icon and cancel text.
 * They are stored once by the protected constructor, which a concrete subclass calls with views it
 * has already located.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchBarBinding extends ViewDataBinding {

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final TextView textCancelButton;

  protected LayoutSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextSearch, ImageView iconSearch, TextView textCancelButton) {
    // Base state is set up first; the three views are then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.iconSearch = iconSearch;
    this.textCancelButton = textCancelButton;
  }
}
