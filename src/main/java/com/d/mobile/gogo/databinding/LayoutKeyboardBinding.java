/*
 * Holds final references to eleven views of a message input layout: a room container, panel and
 * RecyclerView, a reply container with hint text and a close icon, a MentionEditText, picture,
 * emoji and send buttons, and an emoji container. Each reference is assigned once in the
 * constructor from views that a concrete subclass looks up and passes in.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class LayoutKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout channelRoomContainer;
    @NonNull
    public final RadiusContainer channelRoomPanel;
    @NonNull
    public final RecyclerView channelRoomRecycler;
    @NonNull
    public final MentionEditText editInputMsg;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView imageEmojiButton;
    @NonNull
    public final ImageView imagePictureButton;
    @NonNull
    public final FrameLayout layoutEmojiContainer;
    @NonNull
    public final LinearLayout layoutReplyContainer;
    /**
     * The concrete subclass fills this from the view with id R.id.send, slot 11 of its bindings
     * array.
     */
    @NonNull
    public final RadiusTextView sendButton;
    @NonNull
    public final TextView textReplayHint;
    // layoutInput is passed in but not kept as a field
    public LayoutKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout channelRoomContainer, RadiusContainer channelRoomPanel
        , RecyclerView channelRoomRecycler, MentionEditText editInputMsg
        , ImageView iconClose, ImageView imageEmojiButton
        , ImageView imagePictureButton, FrameLayout layoutEmojiContainer
        , RadiusContainer layoutInput, LinearLayout layoutReplyContainer
        , RadiusTextView sendButton, TextView textReplayHint) {
        // The twelve view parameters are ordered alphabetically by name, not by position in the
        // layout, so the subclass must pass them in exactly this sequence.
        super(_bindingComponent, _root, _localFieldCount);
        this.channelRoomContainer = channelRoomContainer;
        this.channelRoomPanel = channelRoomPanel;
        this.channelRoomRecycler = channelRoomRecycler;
        this.editInputMsg = editInputMsg;
        this.iconClose = iconClose;
        this.imageEmojiButton = imageEmojiButton;
        this.imagePictureButton = imagePictureButton;
        this.layoutEmojiContainer = layoutEmojiContainer;
        this.layoutReplyContainer = layoutReplyContainer;
        this.sendButton = sendButton;
        this.textReplayHint = textReplayHint;
    }
}
