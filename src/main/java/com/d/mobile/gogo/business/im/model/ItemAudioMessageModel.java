/*
 * Binds one voice message row in the chat list: base helpers fill in the timestamp, sender, send
 * status and failure notice, then this class adds the duration label, a bubble width that grows
 * with clip length, an unplayed dot and an SVGA playing animation. The animation view from the
 * last bind is kept in a field so the presenter can start or stop playback on it, from a tap and
 * from stopAudioWhenPagePause. Long presses open the base action sheet with a callback that hands
 * the message to the presenter for deletion.
 */
package com.d.mobile.gogo.business.im.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.ItemAudioChatViewBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.Arrays;

/**
 * 语音IM消息模板Model
 */
public class ItemAudioMessageModel extends
        BaseItemMessageModel<BaseIMChatMsgPresenter, ItemAudioMessageModel.ViewHolder> {

    /**
     * Animation view from the most recent bind; it stays null until bindData runs and is passed to
     * the presenter on every play or stop request.
     */
    private SVGAImageView svgaImageView;

    public ItemAudioMessageModel(boolean isReceive, PhotonIMMessage chatMessage, SimpleUserInfo otherItemUserInfo, String currentImFrom) {
        super(isReceive, chatMessage, otherItemUserInfo, currentImFrom);
    }

    /**
     * 初始化播放语音动画
     */
    private void initPlayAudioAnim(SVGAImageView audioView) {
        this.svgaImageView = audioView;
        audioView.setVisibility(View.VISIBLE);
        audioView.setLoops(0);
        audioView.setClearsAfterStop(false);
        audioView.setFillMode(SVGAImageView.FillMode.Backward);
        SVGAParser parser = SVGAParser.Companion.shareParser();
        // Received messages use the left-facing asset and sent ones the other; the shared parser
        // decodes asynchronously and the result arrives in the callback below.
        String name = isReceive ?
                "im_audio_playing_left.svga" : // IM的流gif SVGA资源文件
                "im_audio_playing.svga"; // IM的流gif SVGA资源文件
        parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                // Once decoded, the view is resized to the animation's own pixel size and parked
                // on frame 0 without playing, so it shows a still icon until the presenter starts
                // it.
                ViewGroup.LayoutParams layoutParams = audioView.getLayoutParams();
                layoutParams.width = (int) svgaVideoEntity.getVideoSize().getWidth();
                layoutParams.height = (int) svgaVideoEntity.getVideoSize().getHeight();
                audioView.setLayoutParams(layoutParams);
                audioView.setVideoItem(svgaVideoEntity);
                audioView.stepToFrame(0, false);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 点击播放语音
     */
    private void onAudioClick(ItemAudioChatViewBinding viewBinding, View audioView) {
        // The dot hides at once on tap; this call passes false, where stopAudioWhenPagePause
        // passes true for the same presenter method.
        viewBinding.audioRedPoint.setVisibility(View.GONE);
        presenter.changeAudioPlayStatus(svgaImageView, itemMessage, false);
    }

    /**
     * 删除消息操作
     *
     * @param isDelete 是否删除
     */
    private void onAudioLongClickDelete(Boolean isDelete) {
        presenter.handleLongClickDeleteItemMessage(itemMessage);
    }

    /**
     * 顶部长按监听
     *
     * @param view 点击item控件
     */
    private void onAudioLongClick(View view) {
        showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage, this::onAudioLongClickDelete);
    }

    public SVGAImageView getSVGAImageView() {
        return svgaImageView;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public void stopAudioWhenPagePause() {
        // Returns without effect when no presenter is attached.
        if (null == this.presenter) {
            return;
        }
        presenter.changeAudioPlayStatus(svgaImageView, itemMessage, true);
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemAudioChatViewBinding viewBinding = holder.binding;
        bindChatTimestamp(viewBinding.textTimestamp);
        bindCommonUserInfo(
                viewBinding.imageAvatarLeft, viewBinding.imageAvatarRight,
                viewBinding.textUserName, viewBinding.layoutUserLeft, viewBinding.layoutUserRight);
        bindSendMessageStatus(
                viewBinding.layoutMessageContent, viewBinding.progressSending, viewBinding.imageSendFail);
        bindSendFailNotice(
                viewBinding.layoutSendFailNotice, viewBinding.textSendFailNotice
        );

        // The body must be an audio body; any other type throws ClassCastException on this cast.
        PhotonIMAudioBody audioBody = (PhotonIMAudioBody) itemMessage.body;
        // 加载声音时间
        int time = (int) audioBody.audioTime;
        // The fractional duration is truncated to whole seconds, and the label never shows more
        // than 60.
        viewBinding.textAudioTime.setText(RR.getFormatString(R.string.text_audio_time, Math.min(time, 60)));
        // Clips of 4 seconds or less get a fixed 95dp bubble, and longer ones add 1.78dp per extra
        // second: 10 seconds gives dp2px(95) plus dp2px(10.68). The width has no cap, so a
        // 70-second clip is labelled 60 but sized for 70.
        ViewGroup.LayoutParams layoutParams = viewBinding.layoutAudio.getLayoutParams();
        // 动态计算宽度
        int viewWidth = time <= 4 ? ViewUtils.dp2px(95) :
                ViewUtils.dp2px(95) + ViewUtils.dp2px((time - 4) * 1.78f);
        layoutParams.width = viewWidth;
        viewBinding.layoutAudio.setLayoutParams(layoutParams);
        // The dot shows only for received messages that the presenter reports as unplayed.
        viewBinding.audioRedPoint.setVisibility(
                (presenter.showAudioUnPlayRedPoint(itemMessage) && isReceive) ?
                        View.VISIBLE : View.GONE);
        ClickUtils.setOnClick(viewBinding.layoutAudio, v -> onAudioClick(viewBinding, v));
        ClickUtils.setOnLongClick(Arrays.asList(holder.itemView, viewBinding.layoutAudio), this::onAudioLongClick);

        // 调整语音秒数位置
        RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) viewBinding.textAudioTime.getLayoutParams();
        // Holders are reused, so the opposite alignment is removed first; otherwise a row last
        // bound for the other side would carry both rules. Both margins are reassigned so the old
        // side's margin does not linger.
        timeLayoutParams.removeRule(isReceive ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        timeLayoutParams.addRule(isReceive ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        timeLayoutParams.leftMargin = isReceive ? 0 : ViewUtils.dp2px(13.5f);
        timeLayoutParams.rightMargin = isReceive ? ViewUtils.dp2px(13.5f) : 0;
        viewBinding.textAudioTime.setLayoutParams(timeLayoutParams);
        //加载音频动画
        initPlayAudioAnim(viewBinding.svgaAudioPlaying);

        // 重新调整下音频动画的位置
        RelativeLayout.LayoutParams audioAnimLayoutParams = (RelativeLayout.LayoutParams) viewBinding.svgaAudioPlaying.getLayoutParams();
        // Received rows put the animation on the left with a 6dp left margin, and sent rows put it
        // on the right with a 6dp right margin.
        if (isReceive) {
            audioAnimLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            audioAnimLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            audioAnimLayoutParams.leftMargin = ViewUtils.dp2px(6);
        } else {
            audioAnimLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            audioAnimLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            audioAnimLayoutParams.rightMargin = ViewUtils.dp2px(6);
        }
        viewBinding.svgaAudioPlaying.setLayoutParams(audioAnimLayoutParams);
    }

    public static class ViewHolder extends BaseViewHolder<ItemAudioChatViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_audio_chat_view;
    }
}
