/*
 * Base binding for a layout exposing five views: one RadiusTextView, two FrameLayouts and two
 * CommonRecyclerViews. The subclass finds them and passes them to the constructor, which stores
 * each one in a final field.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class FragmentHomeDiscordSub1Binding extends ViewDataBinding {

  @NonNull
  public final RadiusTextView inviteMemberButton;

  @NonNull
  public final FrameLayout layoutRecycler;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final CommonRecyclerView recyclerDiscordDetail;

  @NonNull
  public final CommonRecyclerView recyclerDiscordList;

  protected FragmentHomeDiscordSub1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusTextView inviteMemberButton, FrameLayout layoutRecycler,
      FrameLayout layoutRoot, CommonRecyclerView recyclerDiscordDetail,
      CommonRecyclerView recyclerDiscordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteMemberButton = inviteMemberButton;
    this.layoutRecycler = layoutRecycler;
    // In the subclass this receives bindings[0], the layout's root view itself, so that class
    // needs no separate root field.
    this.layoutRoot = layoutRoot;
    this.recyclerDiscordDetail = recyclerDiscordDetail;
    this.recyclerDiscordList = recyclerDiscordList;
  }
}
