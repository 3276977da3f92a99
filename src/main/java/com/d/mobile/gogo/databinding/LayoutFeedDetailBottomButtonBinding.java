/*
 * Declares six typed views for a feed detail bottom bar: an action LinearLayout, a MentionEditText
 * input, a like count TextView, a like ImageView, a reply hint TextView and a send TextView. The
 * constructor stores each view as given and forwards the binding component, root and local field
 * count to ViewDataBinding. The implementation casts its mapped slots into these parameters in
 * declaration order.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class LayoutFeedDetailBottomButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final MentionEditText inputEditText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView replyHintText;

  @NonNull
  public final TextView sendButton;

  /**
   * This constructor is public, so code outside subclasses can build the binding directly; the six
   * views must then be supplied in this exact order.
   */
  public LayoutFeedDetailBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer,
      MentionEditText inputEditText,
      TextView likeCountText,
      ImageView likeIcon,
      TextView replyHintText,
      TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.inputEditText = inputEditText;
    this.likeCountText = likeCountText;
    this.likeIcon = likeIcon;
    this.replyHintText = replyHintText;
    this.sendButton = sendButton;
  }
}
