/*
 * Holds the create-channel templates fragment's RecyclerView as a final non-null field. The
 * protected constructor forwards the component, the root and the observed-field count before
 * storing it.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreateChannelTemplatesBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentCreateChannelTemplatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
