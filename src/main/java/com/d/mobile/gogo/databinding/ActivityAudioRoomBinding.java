package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ActivityAudioRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnApplyList;

  @NonNull
  public final SVGAImageView animView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView tvLinkState;

  @NonNull
  public final FrameLayout btnLink;

  @NonNull
  public final TextView liveRoomApplyList;

  @NonNull
  public final ImageView videoIndicator;

  @NonNull
  public final FrameLayout layoutSpeaking;

  @NonNull
  public final LinearLayout btnMic;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout btnExit;

  @NonNull
  public final ImageView btnInvite;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout btnReceiver;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CommonRecyclerView seatList;

  @NonNull
  public final TitleBar titleBar;

  public ActivityAudioRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnApplyList,
      SVGAImageView animView,
      LinearLayout bottomBar,
      TextView tvLinkState,
      FrameLayout btnLink,
      TextView liveRoomApplyList,
      ImageView videoIndicator,
      FrameLayout layoutSpeaking,
      LinearLayout btnMic,
      View emptyView,
      LinearLayout btnExit,
      ImageView btnInvite,
      TextView tvMic,
      ImageView ivMic,
      LinearLayout btnReceiver,
      TextView tvReceiver,
      ImageView ivReceiver,
      ImageView btnReport,
      FrameLayout rootLayout,
      CommonRecyclerView seatList,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyList = btnApplyList;
    this.animView = animView;
    this.bottomBar = bottomBar;
    this.tvLinkState = tvLinkState;
    this.btnLink = btnLink;
    this.liveRoomApplyList = liveRoomApplyList;
    this.videoIndicator = videoIndicator;
    this.layoutSpeaking = layoutSpeaking;
    this.btnMic = btnMic;
    this.emptyView = emptyView;
    this.btnExit = btnExit;
    this.btnInvite = btnInvite;
    this.tvMic = tvMic;
    this.ivMic = ivMic;
    this.btnReceiver = btnReceiver;
    this.tvReceiver = tvReceiver;
    this.ivReceiver = ivReceiver;
    this.btnReport = btnReport;
    this.rootLayout = rootLayout;
    this.seatList = seatList;
    this.titleBar = titleBar;
  }
}
