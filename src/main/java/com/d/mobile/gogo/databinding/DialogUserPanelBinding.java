/*
 * Holds typed references to the fourteen views of a user panel dialog. Among them are avatar and
 * options images, nickname and info texts, and a RecyclerView with a LinearLayout field for each
 * edge. Left and right buttons are each split into a RadiusContainer and a TextView. The subclass
 * casts each view from its mapped array into this constructor, which stores it in a final field.
 */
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

public abstract class DialogUserPanelBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final RadiusContainer layoutContainer;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutEdgeLeft;

  @NonNull
  public final RecyclerView rvRoles;

  @NonNull
  public final LinearLayout layoutEdgeRight;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final RadiusContainer layoutLeftBtn;

  @NonNull
  public final LargerSizeTextView tvNickname;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final RadiusContainer layoutRightBtn;

  /**
   * Several arguments share a type (three RadiusContainer, three LinearLayout, three TextView), so
   * a misordered call compiles but binds the wrong view; the order must match the subclass casts.
   */
  public DialogUserPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivAvatar, ImageView ivOptions,
      RadiusContainer layoutContainer, LinearLayout layoutButtons, LinearLayout layoutEdgeLeft,
      RecyclerView rvRoles, LinearLayout layoutEdgeRight, TextView tvUserInfo, TextView tvLeftBtn,
      RadiusContainer layoutLeftBtn, LargerSizeTextView tvNickname, TextView tvRightBtn,
      RadiusContainer layoutRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // divider receives the view with id button_gap, per the subclass mapping.
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivOptions = ivOptions;
    this.layoutContainer = layoutContainer;
    this.layoutButtons = layoutButtons;
    this.layoutEdgeLeft = layoutEdgeLeft;
    this.rvRoles = rvRoles;
    this.layoutEdgeRight = layoutEdgeRight;
    this.tvUserInfo = tvUserInfo;
    this.tvLeftBtn = tvLeftBtn;
    this.layoutLeftBtn = layoutLeftBtn;
    this.tvNickname = tvNickname;
    this.tvRightBtn = tvRightBtn;
    this.layoutRightBtn = layoutRightBtn;
  }
}
