/*
 * Gives typed access to the single progress bar of the feed send-state layout; its one final field
 * is set once by the subclass constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedSendStateBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  public ActivityFeedSendStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
