/*
 * Keeps non-null references to every piece of one voice-message row: the two avatar images, the
 * send-failure icon and notice, the sending progress bar, the spacers on either side, the SVGA
 * playback animation, the timestamp, the user name, the duration text and a red-point view. The
 * Impl subclass finds these in its inflated layout and passes them in. The int argument goes to
 * ViewDataBinding as the observable field count.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

public abstract class ItemAudioChatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageAvatarRight;
    @NonNull
    public final ImageView imageAvatarLeft;
    @NonNull
    public final ImageView imageSendFail;
    @NonNull
    public final RelativeLayout layoutAudio;
    @NonNull
    public final LinearLayout layoutMessageContent;
    @NonNull
    public final LinearLayout layoutSendFailNotice;
    @NonNull
    public final ProgressBar progressSending;
    @NonNull
    public final Space layoutUserLeft;
    @NonNull
    public final Space layoutUserRight;
    @NonNull
    public final SVGAImageView svgaAudioPlaying;
    @NonNull
    public final TextView textTimestamp;
    @NonNull
    public final HtmlTextView textSendFailNotice;
    @NonNull
    public final TextView textUserName;
    @NonNull
    public final LargerSizeTextView textAudioTime;
    @NonNull
    public final View audioRedPoint;

    /**
     * The arguments are matched by position only. Several share a type (three ImageViews, two
     * LinearLayouts, two Spaces), so swapping two arguments of the same type would compile but put
     * the wrong view in a field.
     */
    public ItemAudioChatViewBinding(Object obj, View view, int i2, ImageView imageAvatarRight, ImageView imageAvatarLeft, ImageView imageSendFail, RelativeLayout layoutAudio, LinearLayout layoutMessageContent, LinearLayout layoutSendFailNotice, ProgressBar progressSending, Space layoutUserLeft, Space layoutUserRight, SVGAImageView svgaAudioPlaying, TextView textTimestamp, HtmlTextView textSendFailNotice, TextView textUserName, LargerSizeTextView textAudioTime, View audioRedPoint) {
        super(obj, view, i2);
        this.imageAvatarRight = imageAvatarRight;
        this.imageAvatarLeft = imageAvatarLeft;
        this.imageSendFail = imageSendFail;
        this.layoutAudio = layoutAudio;
        this.layoutMessageContent = layoutMessageContent;
        this.layoutSendFailNotice = layoutSendFailNotice;
        this.progressSending = progressSending;
        this.layoutUserLeft = layoutUserLeft;
        this.layoutUserRight = layoutUserRight;
        this.svgaAudioPlaying = svgaAudioPlaying;
        this.textTimestamp = textTimestamp;
        this.textSendFailNotice = textSendFailNotice;
        this.textUserName = textUserName;
        this.textAudioTime = textAudioTime;
        this.audioRedPoint = audioRedPoint;
    }
}
