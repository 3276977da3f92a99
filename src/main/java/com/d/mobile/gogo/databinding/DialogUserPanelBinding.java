package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

/**
 * Fourteen views of the user panel dialog. The root FrameLayout is held only by the subclass.
 */
public abstract class DialogUserPanelBinding extends ViewDataBinding {
  @NonNull
  public final View buttonGapView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView optionsImage;

  @NonNull
  public final RadiusContainer layoutContainer;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout leftBlurLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rightBlurLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RadiusContainer leftTextContainer;

  @NonNull
  public final LargerSizeTextView nickText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RadiusContainer rightTextContainer;

  /**
   * Many arguments share a type: three TextViews, three RadiusContainers, three LinearLayouts and
   * two ImageViews. A reordering would compile and silently bind the wrong views.
   */
  public DialogUserPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonGapView, ImageView avatarImage, ImageView optionsImage,
      RadiusContainer layoutContainer, LinearLayout buttonsLayout, LinearLayout leftBlurLayout,
      RecyclerView recyclerView, LinearLayout rightBlurLayout, TextView infoText, TextView leftText,
      RadiusContainer leftTextContainer, LargerSizeTextView nickText, TextView rightText,
      RadiusContainer rightTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGapView = buttonGapView;
    this.avatarImage = avatarImage;
    this.optionsImage = optionsImage;
    this.layoutContainer = layoutContainer;
    this.buttonsLayout = buttonsLayout;
    this.leftBlurLayout = leftBlurLayout;
    this.recyclerView = recyclerView;
    this.rightBlurLayout = rightBlurLayout;
    this.infoText = infoText;
    this.leftText = leftText;
    this.leftTextContainer = leftTextContainer;
    this.nickText = nickText;
    this.rightText = rightText;
    this.rightTextContainer = rightTextContainer;
  }
}
