/*
 * Holds typed, non-null references to the feed photo detail screen's views, so callers reach them
 * without lookups. The views are a title bar, an avatar and nickname text, a toolbar with share
 * and options icons, a description text, a list, and a bottom bar. The bottom bar's included
 * button layout comes as its own binding. A subclass fills every field once through the
 * constructor, and the fields are final, so the set of views is fixed for the binding's life.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ActivityFeedPhotoDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of the included bottom-button layout, not a view; its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutFeedDetailBottomButtonBinding bottomButtonBinding;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout bottomButtonContainer;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView imageOptions;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final TextView simpleDescText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userNickNameText;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve for change tracking;
   * the views that follow must be passed in exactly this order.
   */
  public ActivityFeedPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFeedDetailBottomButtonBinding bottomButtonBinding,
      LinearLayout bottomBar,
      FrameLayout bottomButtonContainer,
      ImageView iconShare,
      ImageView imageOptions,
      CommonRecyclerView recyclerView,
      TextView simpleDescText,
      TitleBar titleBar,
      LinearLayout toolbar,
      ImageView userAvatar,
      TextView userNickNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonBinding = bottomButtonBinding;
    this.bottomBar = bottomBar;
    this.bottomButtonContainer = bottomButtonContainer;
    this.iconShare = iconShare;
    this.imageOptions = imageOptions;
    this.recyclerView = recyclerView;
    this.simpleDescText = simpleDescText;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userNickNameText = userNickNameText;
  }
}
