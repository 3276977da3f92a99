/*
 * Base binding for a layout with fourteen references: two bindings of nested layouts, a sliding
 * tab strip, a ViewPager, a title bar, a recycler view, two plain View references and several
 * containers and text views. Its constructor assigns each argument to a final field in the order
 * given, so callers must pass the arguments in parameter order.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class FragmentHomeDiscordSub2Binding extends ViewDataBinding {

  /**
   * Holds the binding object of a nested layout, not a view; that layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final ActivityFeedSendStateBinding layoutSendState;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutFeed;

  @NonNull
  public final LayoutKeyboardBinding layoutKeyboard;

  @NonNull
  public final LargerSizeTextView msgBubble;

  /**
   * Declared as plain View, like stub, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final View stub;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView textManager;

  @NonNull
  public final RadiusTextView textSendNotes;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final ViewPager viewpager;

  protected FragmentHomeDiscordSub2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityFeedSendStateBinding layoutSendState, FrameLayout layoutFrame,
      LinearLayout layoutChat, LinearLayout layoutFeed, LayoutKeyboardBinding layoutKeyboard,
      LargerSizeTextView msgBubble, View placeholder, CommonRecyclerView recyclerView, View stub,
      SlidingTabLayout tabLayout, TextView textManager, RadiusTextView textSendNotes,
      SimpleTitleBar titleBar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSendState = layoutSendState;
    this.layoutFrame = layoutFrame;
    this.layoutChat = layoutChat;
    this.layoutFeed = layoutFeed;
    // Like layoutSendState, this holds a nested binding rather than a view.
    this.layoutKeyboard = layoutKeyboard;
    this.msgBubble = msgBubble;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.stub = stub;
    this.tabLayout = tabLayout;
    this.textManager = textManager;
    this.textSendNotes = textSendNotes;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }
}
