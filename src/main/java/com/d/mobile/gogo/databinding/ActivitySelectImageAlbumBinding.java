/*
 * Holds typed, non-null references to an image album picker screen. The views are a title layout,
 * a back button, an album spinner with its name text and arrow icon, a tab strip, a ViewPager2,
 * and an album list. There is also an option layout with an origin-select layout and icon, plus
 * append and send buttons. Each of the thirteen fields is final and assigned once by the
 * constructor, so the set of views is fixed for the binding's life.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySelectImageAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumName;

  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final LinearLayout albumSpinner;

  @NonNull
  public final TextView appendButton;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ImageView originSelectIcon;

  @NonNull
  public final LinearLayout originSelectLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Thirteen views come in a fixed order, and the subclass must pass them in this order, since
   * each lands in the field at the same position.
   */
  public ActivitySelectImageAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumName,
      RecyclerView albumRecyclerView,
      LinearLayout albumSpinner,
      TextView appendButton,
      ImageView arrowIcon,
      ImageView backButton,
      LinearLayout optionLayout,
      ImageView originSelectIcon,
      LinearLayout originSelectLayout,
      TextView sendButton,
      TabLayout tabLayout,
      RelativeLayout titleLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumName = albumName;
    this.albumRecyclerView = albumRecyclerView;
    this.albumSpinner = albumSpinner;
    this.appendButton = appendButton;
    this.arrowIcon = arrowIcon;
    this.backButton = backButton;
    this.optionLayout = optionLayout;
    this.originSelectIcon = originSelectIcon;
    this.originSelectLayout = originSelectLayout;
    this.sendButton = sendButton;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }
}
