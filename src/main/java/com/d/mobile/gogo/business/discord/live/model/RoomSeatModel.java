/*
 * Grid cell for one occupied audio seat. The cell binds a UserInLink's avatar, nickname and mic
 * icon, and plays a speaking animation while that user is talking. seatWidth is static and is
 * worked out in getViewHolderCreator, which must run before any bind that reads it. The payload
 * overload rebinds only the talking state when the adapter sends a UserInLink payload, and does a
 * full bind otherwise. Taps on the seat go to the presenter's onSeatClick with the bound user.
 */
package com.d.mobile.gogo.business.discord.live.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.live.data.UserInLink;
import com.d.mobile.gogo.business.discord.live.presenter.AudioRoomPresenter;
import com.d.mobile.gogo.databinding.ItemAudioSeatViewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.List;

public class RoomSeatModel extends BaseCellModel<AudioRoomPresenter, RoomSeatModel.ViewHolder> {


    /**
     * Shared by every seat and filled in by getViewHolderCreator. It stays 0 until that method
     * runs.
     */
    public static int seatWidth;
    public UserInLink userLink;

    public RoomSeatModel(UserInLink userLink){
        this.userLink = userLink;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {

        //reset
        ViewGroup.LayoutParams layoutParam = holder.itemView.getLayoutParams();
        // The holder may be recycled, so the width and height are reset to the shared seat width
        // and content height on each bind.
        layoutParam.width = seatWidth;
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParam = holder.binding.rootLayout.getLayoutParams();
        layoutParam.width = seatWidth;
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Padding is cleared so a reused holder does not keep padding it picked up elsewhere.
        holder.binding.rootLayout.setPadding(0,0,0,0);
        GlideUtils.loadCircleCached(AppTool.getImageUrl(userLink.getAvatar(),ImageBucket.AVATAR),holder.binding.avatar);

        holder.binding.username.setText(userLink.getNickname());
        // Any mic state other than MIC_OPEN shows the closed-mic icon.
        holder.binding.micStatus.setImageResource(userLink.getMicState() == UserInLink.MIC_OPEN ? R.drawable.ic_live_room_open_mic:R.drawable.ic_live_room_close_mic);

        ClickUtils.setOnClick(holder.binding.getRoot(),this::onSeatClick);

        updateTalkingState(holder);
        // size the speaking animation once the seat has been measured
        if(holder.binding.speakingAnimBg.getHeight() ==0){
            // The height is read after layout, because the item is not yet measured during bind.
            // The check is repeated inside the post so a seat sized by an earlier post is not
            // resized again.
            holder.binding.rootLayout.post(() -> {
                if(holder.binding.speakingAnimBg.getHeight() ==0){

                    // The animation background is made 3 dp taller than the measured item and as
                    // wide as the seat.
                    holder.binding.speakingAnimBg.getLayoutParams().height = holder.itemView.getMeasuredHeight()+ Metrics.DP_3;
                    holder.binding.speakingAnimBg.getLayoutParams().width = seatWidth;
                }
            });
        }
    }

    @Override
    public void bindData(@NonNull ViewHolder holder, @Nullable List<Object> payloads) {



        // A null or empty payload list means a full rebind.
        if(Cu.isNullOrEmpty(payloads)){
            bindData(holder);
        }else{
            try {
                // Only the first payload is read. A payload that is not a UserInLink throws here,
                // and the exception is caught and printed below.
                UserInLink newLink = (UserInLink)payloads.get(0);
                // The talking state is refreshed only when the payload is the same object as the
                // bound user. The reference comparison means a different user object is ignored.
                if(newLink == userLink){
                    userLink = newLink;
                    updateTalkingState(holder);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Keeps the animation, background and bottom light in step with isTalking.
     */
    public final void updateTalkingState(@NonNull ViewHolder holder) {

        if(this.userLink.isTalking()){
            // The animation is restarted only when it is not already running, so repeated talking
            // updates do not reset it.
            if(!holder.binding.speakingAnimBg.isAnimating()){
                // Loop count 0 is passed to the animation view before it starts.
                holder.binding.speakingAnimBg.setLoops(0);
                holder.binding.speakingAnimBg.startAnimation();
            }
            holder.binding.speakingAnimBg.setVisibility(View.VISIBLE);
            holder.binding.rootLayout.setBackgroundResource(R.drawable.shape_audio_room_seat_normal_no_stroke_bg);
            holder.binding.bottomLight.setVisibility(View.VISIBLE);
        }else{
            //判断播放状态
            if(holder.binding.speakingAnimBg.isAnimating()){
                holder.binding.speakingAnimBg.stopAnimation();
            }
            // INVISIBLE keeps the animation's space in the layout, while the bottom light is
            // removed with GONE.
            holder.binding.speakingAnimBg.setVisibility(View.INVISIBLE);
            holder.binding.rootLayout.setBackgroundResource(R.drawable.shape_audio_room_seat_normal_bg);
            holder.binding.bottomLight.setVisibility(View.GONE);
        }
    }

    private void onSeatClick(View view) {

        presenter.onSeatClick(userLink);
    }

    public UserInLink getUserLink() {
        return userLink;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {

        int padding = Metrics.DP_20;
        int space = Metrics.DP_5;

        //单座位可能宽度
        seatWidth = (ViewUtils.getScreenWidth() - padding*2-space*2)/2;
        ViewUtils.dpToPx(114.0F);

        return ViewHolder::new;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_audio_seat_view;
    }

    public static class ViewHolder extends BaseViewHolder<ItemAudioSeatViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
