/*
 * Exposes nine views of one robot chat item as final fields: an avatar, a tag, nickname, time,
 * title and select-type texts, two linear layouts and a custom comment layout. The constructor
 * gives the root to ViewDataBinding and then sets each field once.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class ItemImDiscordChatRobotRoleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as the custom ItemCommentLinearLayout rather than LinearLayout, so callers can use
   * that class's own methods without casting.
   */
  @NonNull
  public final ItemCommentLinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRobot;

  @NonNull
  public final LinearLayout layoutLines;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RadiusTextView userTag;

  protected ItemImDiscordChatRobotRoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, ItemCommentLinearLayout layoutContent,
      LinearLayout layoutRobot, LinearLayout layoutLines, TextView tvSelectType, TextView tvTitle,
      TextView tvTime, TextView tvNickname, RadiusTextView userTag) {
    // _localFieldCount is the number of observable fields the subclass asks ViewDataBinding to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutContent = layoutContent;
    this.layoutRobot = layoutRobot;
    this.layoutLines = layoutLines;
    this.tvSelectType = tvSelectType;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvNickname = tvNickname;
    this.userTag = userTag;
  }
}
