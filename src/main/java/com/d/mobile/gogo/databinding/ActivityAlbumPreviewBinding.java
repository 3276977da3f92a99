/*
 * Holds typed references to the album preview screen's views: back and select buttons, header and
 * bottom containers, a RecyclerView of selected items, two LargerSizeTextView labels, and a
 * PreviewViewPager for paging through the pictures. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps each view in a final field.
 * ActivityAlbumPreviewBindingImpl fills every argument from its mapped view array.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

public abstract class ActivityAlbumPreviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final RecyclerView selectedListView;

  @NonNull
  public final LargerSizeTextView selectIndexText;

  @NonNull
  public final LargerSizeTextView sendButton;

  @NonNull
  public final PreviewViewPager viewPager;

  /**
   * The argument order, not the slot order, decides which view lands in which field, so the Impl
   * must cast each slot to the type at that position.
   */
  public ActivityAlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView selectButton, LinearLayout bottomLayout,
      FrameLayout headerLayout, RecyclerView selectedListView,
      LargerSizeTextView selectIndexText, LargerSizeTextView sendButton,
      PreviewViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.selectButton = selectButton;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.selectedListView = selectedListView;
    this.selectIndexText = selectIndexText;
    this.sendButton = sendButton;
    this.viewPager = viewPager;
  }
}
