/*
 * A FrameLayout used as the live room's floating window: it inflates the float layout, starts with
 * the right-edge background, and shows the host avatar and the mic state. It listens on
 * LiveEventBus for UpdateLiveMessageEvent only while attached to a window, registering in
 * onAttachedToWindow and removing itself in onDetachedFromWindow. Each event redraws both images.
 */
package com.d.mobile.gogo.business.discord.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.live.messages.UpdateLiveMessageEvent;
import com.d.mobile.gogo.tools.AppTool;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

public class LiveFloatWindow extends FrameLayout implements Observer<UpdateLiveMessageEvent> {

    public ImageView liveHostAvatar;
    public ImageView micStatus;

    public LiveFloatWindow(@NonNull Context context) {
        this(context, null);
    }

    public LiveFloatWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Missing style arguments default to -1 and are passed down to the four-argument
        // FrameLayout constructor.
        this(context, attrs, -1);
    }

    public LiveFloatWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public LiveFloatWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context)
                .inflate(R.layout.layout_live_room_float, this);
        // Starts with the right-edge background, matching the RIGHT_OR_CENTER gravity the
        // controller gives FloatingX; the controller's drag listener swaps it later.
        setBackgroundResource(R.drawable.bg_live_room_float_right);
        liveHostAvatar = findViewById(R.id.live_host_avatar);
        micStatus = findViewById(R.id.mic_status);
    }

    @Override
    public void onChanged(UpdateLiveMessageEvent updateLiveMessageEvent) {
        GlideUtils.loadCircleCached(AppTool.getImageUrl(updateLiveMessageEvent.getUserInfo().getAvatar(), ImageBucket.AVATAR), liveHostAvatar);
        // Index 1 shows the mic-enabled icon; any other value shows the disabled one.
        micStatus.setImageResource(updateLiveMessageEvent.getIndex() == 1 ? R.drawable.ic_live_room_float_voice_enable : R.drawable.ic_live_room_float_voice_disable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever ignores lifecycle, so the matching removeObserver in onDetachedFromWindow
        // is what stops the updates.
        LiveEventBus.get(UpdateLiveMessageEvent.class.getSimpleName(), UpdateLiveMessageEvent.class)
                .observeForever(LiveFloatWindow.this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get(UpdateLiveMessageEvent.class.getSimpleName(), UpdateLiveMessageEvent.class)
                .removeObserver(LiveFloatWindow.this);
    }
}
