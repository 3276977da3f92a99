/*
 * Holds final references to thirteen views of a video chat row: an avatar, a cover image with a
 * mask, timestamp and user name texts, a sending ProgressBar, a send-fail image and a fail-notice
 * layout with HTML text, plus content layouts and badge placeholders. A subclass finds these
 * views, and the constructor registers the root with ViewDataBinding before storing each one.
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

import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

public abstract class ItemVideoChatViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageSendFail;

  /**
   * imageUserBadge and textUserBadge are Space views despite their names. A Space draws nothing
   * and has no children, so only its size or visibility can be changed.
   */
  @NonNull
  public final Space imageUserBadge;

  /**
   * layoutAvatar is an ImageView, not a layout, so a subclass must pass an ImageView here or its
   * cast fails.
   */
  @NonNull
  public final ImageView layoutAvatar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFailNotice;

  @NonNull
  public final ProgressBar progressSending;

  /**
   * An HtmlTextView from the shared widget package, unlike the plain TextView fields.
   */
  @NonNull
  public final HtmlTextView textFailNotice;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final Space textUserBadge;

  @NonNull
  public final TextView textUserName;

  /**
   * A plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View viewCoverMask;

  protected ItemVideoChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatar, ImageView imageCover, ImageView imageSendFail, Space imageUserBadge,
      ImageView layoutAvatar, LinearLayout layoutContent, LinearLayout layoutFailNotice,
      ProgressBar progressSending, HtmlTextView textFailNotice, TextView textTimestamp,
      Space textUserBadge, TextView textUserName, View viewCoverMask) {
    // _localFieldCount is the number of observable fields ViewDataBinding should track for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.imageSendFail = imageSendFail;
    this.imageUserBadge = imageUserBadge;
    this.layoutAvatar = layoutAvatar;
    this.layoutContent = layoutContent;
    this.layoutFailNotice = layoutFailNotice;
    this.progressSending = progressSending;
    this.textFailNotice = textFailNotice;
    this.textTimestamp = textTimestamp;
    this.textUserBadge = textUserBadge;
    this.textUserName = textUserName;
    this.viewCoverMask = viewCoverMask;
  }
}
