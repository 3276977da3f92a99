/*
 * Declares the binding type for the select-image-album screen, holding a plain androidx
 * RecyclerView; the constructor passes the component, root and field count to ViewDataBinding and
 * keeps the recycler.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectImageAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSelectImageAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
