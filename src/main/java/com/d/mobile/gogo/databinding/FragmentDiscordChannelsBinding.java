/*
 * Base binding for a layout whose one exposed view is a CommonRecyclerView, which the concrete
 * subclass finds and passes to this constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class FragmentDiscordChannelsBinding extends ViewDataBinding {

  @NonNull
  public final CommonRecyclerView recyclerView;

  protected FragmentDiscordChannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set only here, so it always refers to the view found when the layout
    // was bound.
    this.recyclerView = recyclerView;
  }
}
