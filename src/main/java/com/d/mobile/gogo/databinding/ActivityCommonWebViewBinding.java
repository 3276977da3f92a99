/*
 * Holds the three views of a web page screen as final references: a FrameLayout, a simple title
 * bar and a DWebView. A concrete subclass sets each of them once through the constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.webview.DWebView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityCommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final DWebView webView;

  /**
   * Arguments arrive in field order, not in the slot order the subclass reads from.
   */
  public ActivityCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout parentLayout,
      SimpleTitleBar titleBar,
      DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
