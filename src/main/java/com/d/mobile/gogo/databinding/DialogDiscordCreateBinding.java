package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

/**
 * Only the two container views are kept as fields. The images, titles, summaries and the layout
 * container are accepted but not stored.
 */
public abstract class DialogDiscordCreateBinding extends ViewDataBinding {
  @NonNull
  public final RadiusContainer layout1Container;

  @NonNull
  public final RadiusContainer layout2Container;

  public DialogDiscordCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, RadiusContainer layout, RadiusContainer layout1Container,
      RadiusContainer layout2Container, TextView summary1, TextView summary2,
      LargerSizeTextView title1, LargerSizeTextView title2) {
    // _localFieldCount is passed through unchanged. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1Container = layout1Container;
    this.layout2Container = layout2Container;
  }
}
