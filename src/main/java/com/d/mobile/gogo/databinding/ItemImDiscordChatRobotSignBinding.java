/*
 * Holds final references to ten views of one robot sign chat item: an avatar, a tag, a nickname,
 * time, content and tips texts, a robot layout, a custom comment layout, and a title and button
 * text. A subclass locates them, and the constructor passes the root to ViewDataBinding before
 * storing each one.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class ItemImDiscordChatRobotSignBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvContent;

  /**
   * tvButton and tvTitle are LargerSizeTextView from the shared widget package, while the other
   * texts are plain TextView. The view a subclass passes must match this type, or its cast throws.
   */
  @NonNull
  public final LargerSizeTextView tvButton;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ItemCommentLinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRobot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RadiusTextView userTag;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LargerSizeTextView tvTitle;

  protected ItemImDiscordChatRobotSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, LargerSizeTextView tvButton, ImageView ivAvatar,
      ItemCommentLinearLayout layoutContent, LinearLayout layoutRobot, TextView tvTime,
      TextView tvNickname, RadiusTextView userTag, TextView tvTips, LargerSizeTextView tvTitle) {
    // The base call comes first, so the root and component are registered before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvButton = tvButton;
    this.ivAvatar = ivAvatar;
    this.layoutContent = layoutContent;
    this.layoutRobot = layoutRobot;
    this.tvTime = tvTime;
    this.tvNickname = tvNickname;
    this.userTag = userTag;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }
}
