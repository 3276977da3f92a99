/*
 * List cell for one seat application in the room. The cell binds a UserInLink and shows its avatar
 * and nickname. While the link state is APPLYING, it shows ignore and accept buttons. Once the
 * application has been handled, it hides the buttons and shows a status text. Taps on the avatar
 * or the name open the petitioner through the presenter. The two buttons call processApplyLink
 * with false or true, and the presenter decides what happens next. A later rebind after the state
 * changes is what swaps the buttons for the status text.
 */
package com.d.mobile.gogo.business.discord.live.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.live.AgoraProvider;
import com.d.mobile.gogo.business.discord.live.data.UserInLink;
import com.d.mobile.gogo.business.discord.live.presenter.AudioRoomPresenter;
import com.d.mobile.gogo.databinding.ItemAudioApplySeatViewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.Arrays;

public class RoomApplyItemModel extends BaseCellModel<AudioRoomPresenter, RoomApplyItemModel.ViewHolder> {

    public UserInLink getUserLink() {
        return userLink;
    }

    public UserInLink userLink;

    public RoomApplyItemModel(UserInLink userLink){
        this.userLink = userLink;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {

        // The row is forced to the full screen width on every bind, whatever the layout file says.
        holder.binding.rootLayout.getLayoutParams().width = ViewUtils.getScreenWidth();

        GlideUtils.loadCircleCached(AppTool.getImageUrl(userLink.getAvatar(), ImageBucket.AVATAR),holder.binding.avatar);
        holder.binding.username.setText(userLink.getNickname());

        // Avatar and name share one handler, so either opens the same petitioner view.
        ClickUtils.setOnClickForAll(Arrays.asList(holder.binding.avatar,holder.binding.username),this::onPetitionerClick);

        //未处理显示操作区
        if(userLink.getLinkState() == AgoraProvider.LinkState.APPLYING){

            // Buttons and status text are both set on each branch, so a recycled holder never
            // keeps the wrong mix from its last user.
            holder.binding.ignoreButton.setVisibility(View.VISIBLE);
            holder.binding.submitButton.setVisibility(View.VISIBLE);
            holder.binding.linkState.setVisibility(View.GONE);
            ClickUtils.setOnClick(holder.binding.ignoreButton,this::onIgnoreClick);
            ClickUtils.setOnClick(holder.binding.submitButton,this::onAcceptClick);
        }else {
            holder.binding.ignoreButton.setVisibility(View.GONE);
            holder.binding.submitButton.setVisibility(View.GONE);
            holder.binding.linkState.setVisibility(View.VISIBLE);
            // Any handled state other than DENY, including accepted, shows the submitted text.
            // DENY shows the ignored text.
            holder.binding.linkState.setText(userLink.getLinkState() == AgoraProvider.LinkState.DENY?R.string.text_live_room_apply_ignored:R.string.text_live_room_apply_submitted);
        }
    }

    private void onPetitionerClick(View view) {
        presenter.onClickPetitioner(userLink);
    }

    private void onIgnoreClick(View view) {
        // false means the application is turned down.
        presenter.processApplyLink(userLink,false);
    }

    private void onAcceptClick(View view) {
        // true means the application is accepted.
        presenter.processApplyLink(userLink,true);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {

        return ViewHolder::new;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_audio_apply_seat_view;
    }

    public static class ViewHolder extends BaseViewHolder<ItemAudioApplySeatViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
