/*
 * Holds typed references to the views of a template preview dialog. These are two ImageViews,
 * title and description texts, a ViewPager with two banner position views (a FrameLayout and a
 * plain View), and a RadiusTextView. The subclass casts each view from its mapped array into this
 * constructor, which keeps them in final fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class DialogTemplatePreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerPositionBg;

  @NonNull
  public final View bannerPositionTag;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final ImageView templateCloseImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadiusTextView useTemplateText;

  /**
   * The eight view arguments follow field order, which differs from the slot order the subclass
   * reads, so each one must line up with its cast.
   */
  public DialogTemplatePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerPositionBg, View bannerPositionTag,
      TextView descText, ImageView iconImage, ViewPager bannerViewPager,
      ImageView templateCloseImage, TextView titleText,
      RadiusTextView useTemplateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPositionBg = bannerPositionBg;
    this.bannerPositionTag = bannerPositionTag;
    this.descText = descText;
    this.iconImage = iconImage;
    this.bannerViewPager = bannerViewPager;
    this.templateCloseImage = templateCloseImage;
    this.titleText = titleText;
    this.useTemplateText = useTemplateText;
  }
}
