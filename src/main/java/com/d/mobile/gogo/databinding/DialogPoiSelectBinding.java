/*
 * Holds typed references to the POI-selection dialog's views: an ImageView, the root layout, a
 * CommonRecyclerView and a SearchBar. The subclass supplies each one from its mapped view array,
 * and the constructor keeps them in final fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.tools.search.widget.SearchBar;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class DialogPoiSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Argument order must match the casts in the subclass constructor.
   */
  public DialogPoiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFinish, LinearLayout rootLayout, CommonRecyclerView recyclerView,
      SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFinish = imageFinish;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }
}
