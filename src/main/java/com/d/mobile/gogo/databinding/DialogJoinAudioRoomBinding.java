/*
 * Holds typed references to the audio room join dialog's name text, join button, SVGA icon and
 * close icon. The constructor also takes the layout container but does not store it, so callers
 * cannot reach that view through this class. A subclass maps the views and passes them in
 * parameter order.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class DialogJoinAudioRoomBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView audioRoomName;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final SVGAImageView icJoinAudioRoom;

  @NonNull
  public final ImageView iconCloseDialog;

  public DialogJoinAudioRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView audioRoomName, TextView joinButton, SVGAImageView icJoinAudioRoom,
      ImageView iconCloseDialog, RadiusContainer layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRoomName = audioRoomName;
    this.joinButton = joinButton;
    this.icJoinAudioRoom = icJoinAudioRoom;
    this.iconCloseDialog = iconCloseDialog;
  }
}
