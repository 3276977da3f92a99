/*
 * Holds final references to twelve views of a text chat row. These include left and right avatars
 * with matching Space views, user name, timestamp and message texts, a sending ProgressBar, and a
 * send-fail image with a notice layout and HTML text. Callers use these fields instead of view
 * lookups. The constructor hands the root to ViewDataBinding, then stores each view once.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

public abstract class ItemTextChatViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageAvatarLeft;

  @NonNull
  public final ImageView imageAvatarRight;

  @NonNull
  public final ImageView imageSendFail;

  /**
   * layoutMessageContent and layoutSendFailNotice are LinearLayouts, so they can hold child views,
   * unlike the Space fields.
   */
  @NonNull
  public final LinearLayout layoutMessageContent;

  @NonNull
  public final LinearLayout layoutSendFailNotice;

  /**
   * layoutUserLeft and layoutUserRight are Space views despite their names. A Space has no
   * children, so only its size or visibility can be changed.
   */
  @NonNull
  public final Space layoutUserLeft;

  @NonNull
  public final Space layoutUserRight;

  @NonNull
  public final ProgressBar progressSending;

  /**
   * textMessage uses the custom ItemCommentTextView. The view a subclass supplies must be that
   * class, or its cast fails.
   */
  @NonNull
  public final ItemCommentTextView textMessage;

  /**
   * An HtmlTextView from the shared widget package, unlike the plain TextView fields below it.
   */
  @NonNull
  public final HtmlTextView textSendFailNotice;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textUserName;

  protected ItemTextChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatarLeft, ImageView imageAvatarRight, ImageView imageSendFail,
      LinearLayout layoutMessageContent, LinearLayout layoutSendFailNotice, Space layoutUserLeft,
      Space layoutUserRight, ProgressBar progressSending, ItemCommentTextView textMessage,
      HtmlTextView textSendFailNotice, TextView textTimestamp, TextView textUserName) {
    // The root and component are registered with ViewDataBinding before any of the twelve fields
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatarLeft = imageAvatarLeft;
    this.imageAvatarRight = imageAvatarRight;
    this.imageSendFail = imageSendFail;
    this.layoutMessageContent = layoutMessageContent;
    this.layoutSendFailNotice = layoutSendFailNotice;
    this.layoutUserLeft = layoutUserLeft;
    this.layoutUserRight = layoutUserRight;
    this.progressSending = progressSending;
    this.textMessage = textMessage;
    this.textSendFailNotice = textSendFailNotice;
    this.textTimestamp = textTimestamp;
    this.textUserName = textUserName;
  }
}
