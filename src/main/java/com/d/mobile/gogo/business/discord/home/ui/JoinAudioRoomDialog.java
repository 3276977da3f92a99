/*
 * Bottom sheet that asks whether to join a voice channel: it shows the channel name and a looping
 * animation loaded from assets. On confirm it dismisses itself, calls the optional listener and
 * then asks the live float controller to enter the room with the channel and discord. It is
 * created through the Lombok builder, and channelEntity is read in initView without a null check,
 * so the builder must supply it.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.live.LiveFloatViewCtl;
import com.d.mobile.gogo.databinding.DialogJoinAudioRoomBinding;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;

import lombok.Builder;

/**
 * 加入语音房间弹窗
 */
public class JoinAudioRoomDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogJoinAudioRoomBinding> {

    public DiscordInfoEntity discordInfo;

    public DiscordChannelEntity channelEntity;

    public DialogInterface.OnClickListener confirmListener;

    /**
     * The constructor parameter is named discord, so the generated builder's setter is
     * discord(...), even though the field it fills is discordInfo.
     */
    @Builder
    public JoinAudioRoomDialog(DiscordInfoEntity discord, DiscordChannelEntity channelEntity, DialogInterface.OnClickListener confirmListener) {
        this.discordInfo = discord;
        this.channelEntity = channelEntity;
        this.confirmListener = confirmListener;
    }

    public static JoinAudioRoomDialogBuilder builder() {
        return new JoinAudioRoomDialogBuilder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_join_audio_room;
    }

    @Override
    public void initView() {
        super.initView();
        binding.audioRoomName.setText(channelEntity.getChannelName());
        showSvgaAnimation();
        ClickUtils.setOnClickListener(binding.iconCloseDialog, this::onCancelClick);
        ClickUtils.setOnClickListener(binding.joinButton, this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The dialog is dismissed first; the listener gets the dialog and 0, and entering the room
     * happens whether or not a listener was given.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(getDialog(), 0);
        }
        LiveFloatViewCtl.getInstance().enterAudioRoom(channelEntity, discordInfo);
    }

    /**
     * 播放svga动画
     */
    public final void showSvgaAnimation() {
        SVGAImageView icJoinAudioRoom = binding.icJoinAudioRoom;

        // Decoding is asynchronous, so the animation starts only once the asset has been parsed;
        // decode errors are ignored and leave the icon without an animation.
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("svg/ic_join_audio_room.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                icJoinAudioRoom.setVideoItem(videoItem);
                icJoinAudioRoom.setLoops(0);//循环次数 0:无限循环
                icJoinAudioRoom.setClearsAfterStop(false);//停止动画后不清空画面
                icJoinAudioRoom.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

}
