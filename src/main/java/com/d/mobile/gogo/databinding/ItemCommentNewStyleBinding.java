/*
 * Base binding for a layout with sixteen references: ImageViews, an image grid, several
 * containers, a nested binding for feed content, two ItemCommentTextViews, plain TextViews for
 * counts, time and name, and a LargerSizeTextView. The constructor only stores the views it is
 * given in final fields. The concrete subclass therefore decides which view ends up in which
 * field.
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
import com.d.mobile.gogo.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemCommentNewStyleBinding extends ViewDataBinding {

  @NonNull
  public final GridLayout imageGrid;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * Typed as ItemCommentLinearLayout rather than LinearLayout, so callers get that subclass's
   * methods without casting.
   */
  @NonNull
  public final ItemCommentLinearLayout commentContainer;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout replyContainer;

  /**
   * Holds a nested layout's binding, not a view; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ItemFeedContentBinding feedContent;

  @NonNull
  public final ItemCommentTextView beReplyContentText;

  /**
   * This field and beReplyContentText both use ItemCommentTextView, unlike the plain TextViews
   * below.
   */
  @NonNull
  public final ItemCommentTextView contentText;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LargerSizeTextView titleText;

  /**
   * The sixteen view arguments follow the three base arguments in the same order as the fields
   * above. Swapping two arguments of the same type would still compile but bind the wrong views.
   */
  protected ItemCommentNewStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout imageGrid, ImageView commentIcon, ImageView avatar, ImageView likeIcon,
      LinearLayout commentLayout, ItemCommentLinearLayout commentContainer, LinearLayout likeLayout,
      LinearLayout replyContainer, ItemFeedContentBinding feedContent,
      ItemCommentTextView beReplyContentText, ItemCommentTextView contentText,
      TextView commentCount, TextView timeText, TextView nickname, TextView likeCount,
      LargerSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGrid = imageGrid;
    this.commentIcon = commentIcon;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.commentLayout = commentLayout;
    this.commentContainer = commentContainer;
    this.likeLayout = likeLayout;
    this.replyContainer = replyContainer;
    this.feedContent = feedContent;
    this.beReplyContentText = beReplyContentText;
    this.contentText = contentText;
    this.commentCount = commentCount;
    this.timeText = timeText;
    this.nickname = nickname;
    this.likeCount = likeCount;
    this.titleText = titleText;
  }
}
