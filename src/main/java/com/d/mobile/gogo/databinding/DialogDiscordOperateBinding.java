/*
 * Declares typed references to the dialog's views and to five included preference-row bindings, so
 * callers reach them without lookups. A subclass maps the layout and passes every reference to the
 * constructor, which only stores them; the class adds no logic or state beyond these final fields.
 * Because rows are held as ItemPreferenceNormalBinding objects, a row's own views are reached
 * through that binding. The views form image, container and label groups for invite, member and
 * notify, plus ivAvatar, tvTitle, tvDesc and tvQuit.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

/**
 * The five included preference rows are held as their own bindings, not as views.
 */
public abstract class DialogDiscordOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RadiusContainer cardsLayout;

  @NonNull
  public final RadiusContainer inviteContainer;

  @NonNull
  public final RadiusContainer memberContainer;

  @NonNull
  public final RadiusContainer notifyContainer;

  /**
   * Each row binding is tied by the subclass to this binding, so the row's pending work is
   * invalidated, checked and executed together with this one.
   */
  @NonNull
  public final ItemPreferenceNormalBinding itemChannelManage;

  @NonNull
  public final ItemPreferenceNormalBinding itemAvatarAndNick;

  @NonNull
  public final ItemPreferenceNormalBinding itemMessageNotify;

  /**
   * layoutTop contains the avatar-and-nick and message-notify rows. manageLayout contains the
   * channel, sub-channel and member manage rows.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ItemPreferenceNormalBinding itemMemberManage;

  @NonNull
  public final ItemPreferenceNormalBinding itemSubChannelManage;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final RadiusTextView tvQuit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LargerSizeTextView tvTitle;

  /**
   * Parameter order differs from field order: the avatar-and-nick and message-notify rows come
   * before layoutTop, then the member and sub-channel manage rows. Callers must pass values in
   * this order.
   */
  public DialogDiscordOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInvite, ImageView ivMember, ImageView ivNotify, ImageView ivAvatar, RadiusContainer cardsLayout,
      RadiusContainer inviteContainer, RadiusContainer memberContainer,
      RadiusContainer notifyContainer, ItemPreferenceNormalBinding itemChannelManage,
      ItemPreferenceNormalBinding itemAvatarAndNick,
      ItemPreferenceNormalBinding itemMessageNotify, LinearLayout layoutTop,
      ItemPreferenceNormalBinding itemMemberManage,
      ItemPreferenceNormalBinding itemSubChannelManage, LinearLayout manageLayout, TextView tvInvite,
      TextView tvMember, TextView tvNotify, RadiusTextView tvQuit, TextView tvDesc,
      LargerSizeTextView tvTitle) {
    // _localFieldCount is passed up unchanged. The subclass gives 5, one observed field per
    // included row.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInvite = ivInvite;
    this.ivMember = ivMember;
    this.ivNotify = ivNotify;
    this.ivAvatar = ivAvatar;
    this.cardsLayout = cardsLayout;
    this.inviteContainer = inviteContainer;
    this.memberContainer = memberContainer;
    this.notifyContainer = notifyContainer;
    this.itemChannelManage = itemChannelManage;
    this.itemAvatarAndNick = itemAvatarAndNick;
    this.itemMessageNotify = itemMessageNotify;
    this.layoutTop = layoutTop;
    this.itemMemberManage = itemMemberManage;
    this.itemSubChannelManage = itemSubChannelManage;
    this.manageLayout = manageLayout;
    this.tvInvite = tvInvite;
    this.tvMember = tvMember;
    this.tvNotify = tvNotify;
    this.tvQuit = tvQuit;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
