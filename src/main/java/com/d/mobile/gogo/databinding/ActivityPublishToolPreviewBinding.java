/*
 * Declares the publish preview screen's views for callers: a mention-aware title edit text, a grid
 * RecyclerView, an emoji container, a delete area with an icon and text, and the title bar. It
 * also exposes the binding of an included bottom layout. The constructor forwards the base
 * arguments to ViewDataBinding and stores each reference.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityPublishToolPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MentionEditText feedTitleEditText;

  @NonNull
  public final ImageView deleteIconImage;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This field is a nested binding rather than a view, so the subclass forwards invalidation,
   * lifecycle and execution to it.
   */
  @NonNull
  public final LayoutPublishCustomBottomBinding bottomBinding;

  /**
   * This is the RecyclerView, mapped from R.id.recycle_view_grid in the subclass.
   */
  @NonNull
  public final RecyclerView gridRecyclerView;

  /**
   * Typed as a NestedScrollView: it is the scrolling container mapped from R.id.recycler_view, not
   * a RecyclerView.
   */
  @NonNull
  public final NestedScrollView recyclerView;

  @NonNull
  public final TextView deleteImageText;

  @NonNull
  public final SimpleTitleBar titleBar;

  public ActivityPublishToolPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MentionEditText feedTitleEditText, ImageView deleteIconImage,
      LinearLayout deleteLayout, FrameLayout emojiContainer, LinearLayout inputLayout,
      LinearLayout contentLayout, LayoutPublishCustomBottomBinding bottomBinding,
      RecyclerView gridRecyclerView, NestedScrollView recyclerView, TextView deleteImageText,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedTitleEditText = feedTitleEditText;
    this.deleteIconImage = deleteIconImage;
    this.deleteLayout = deleteLayout;
    this.emojiContainer = emojiContainer;
    this.inputLayout = inputLayout;
    this.contentLayout = contentLayout;
    this.bottomBinding = bottomBinding;
    this.gridRecyclerView = gridRecyclerView;
    this.recyclerView = recyclerView;
    this.deleteImageText = deleteImageText;
    this.titleBar = titleBar;
  }
}
