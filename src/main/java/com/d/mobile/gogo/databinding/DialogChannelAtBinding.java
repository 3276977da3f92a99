/*
 * Holds the views of the channel-at dialog as final non-null fields: an at-all label, a member
 * list, a search bar and a title bar. The constructor hands the component, the root and the
 * observed-field count to ViewDataBinding before storing the views.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.tools.search.widget.SearchBar;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class DialogChannelAtBinding extends ViewDataBinding {
  @NonNull
  public final TextView atAll;

  @NonNull
  public final CommonRecyclerView members;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TitleBar titleBar;

  public DialogChannelAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atAll,
      CommonRecyclerView members,
      SearchBar searchBar,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atAll = atAll;
    this.members = members;
    this.searchBar = searchBar;
    this.titleBar = titleBar;
  }
}
