/*
 * Gathers final references to the views of one chat message item: avatar, name, time and tag
 * texts, a content layout, an image grid and a custom comment layout. It also holds the binding of
 * a nested reply layout. The constructor hands the root to ViewDataBinding and then stores each
 * reference once.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class ItemImDiscordChatBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ItemCommentLinearLayout commentLayout;

  @NonNull
  public final GridLayout imageGrid;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as a binding rather than a view, so code reaches the nested layout's own views through
   * this object's fields.
   */
  @NonNull
  public final ItemReplyStyleBinding replyStyle;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * RadiusTextView comes from the shared widget package. A subclass must pass a view of this type
   * from the layout, or its cast will fail.
   */
  @NonNull
  public final RadiusTextView tagText;

  protected ItemImDiscordChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ItemCommentLinearLayout commentLayout, GridLayout imageGrid,
      LinearLayout contentLayout, ItemReplyStyleBinding replyStyle, TextView nameText,
      TextView timeText, RadiusTextView tagText) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.commentLayout = commentLayout;
    this.imageGrid = imageGrid;
    this.contentLayout = contentLayout;
    this.replyStyle = replyStyle;
    this.nameText = nameText;
    this.timeText = timeText;
    this.tagText = tagText;
  }
}
