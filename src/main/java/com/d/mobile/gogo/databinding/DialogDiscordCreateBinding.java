package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

/**
 * Only the two container views (btnCreate, btnHelp) are kept as fields. The images, titles, summaries and the layout
 * container are accepted but not stored.
 */
public abstract class DialogDiscordCreateBinding extends ViewDataBinding {
  @NonNull
  public final RadiusContainer btnCreate;

  @NonNull
  public final RadiusContainer btnHelp;

  public DialogDiscordCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, RadiusContainer layout, RadiusContainer btnCreate,
      RadiusContainer btnHelp, TextView summary1, TextView summary2,
      LargerSizeTextView title1, LargerSizeTextView title2) {
    // _localFieldCount is passed through unchanged. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnHelp = btnHelp;
  }
}
