/*
 * Renders one video chat message row. bindData fills the timestamp, sender, send-status and
 * failure-notice views through base-class helpers. It then sizes the bubble, mask and cover from
 * the video's width-to-height ratio, loads the cover and wires tap and long-press. A tap opens a
 * dot-indicated gallery that the presenter builds from this row's adapter position, starting at
 * the item that matches the cover url. A long press opens the base action sheet, whose callback
 * passes the message to the presenter's delete handling.
 */
package com.d.mobile.gogo.business.im.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.ItemVideoChatViewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.imagepreview.GPreviewBuilder;
import com.d.mobile.gogo.tools.preview.entity.PhotoPreviewBean;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NumberUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.Arrays;
import java.util.List;

public class ItemVideoMessageModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, ItemVideoMessageModel.ViewHolder> {

    public ItemVideoMessageModel(boolean isMySend, PhotonIMMessage message, SimpleUserInfo userInfo, String businessExtra) {
        super(isMySend, message, userInfo, businessExtra);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        // The adapter creates each holder through this constructor reference, passing the row's
        // item view.
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemVideoChatViewBinding binding = holder.binding;
        // The cast assumes each message given to this model carries a video body; any other body
        // type throws ClassCastException here.
        PhotonIMVideoBody content = (PhotonIMVideoBody) itemMessage.body;
        bindChatTimestamp(binding.textTimestamp);
        bindCommonUserInfo(binding.imageAvatar, binding.layoutAvatar, binding.textUserName, binding.imageUserBadge, binding.textUserBadge);
        bindSendMessageStatus(binding.layoutContent, binding.progressSending, binding.imageSendFail);
        bindSendFailNotice(binding.layoutFailNotice, binding.textFailNotice);
        // The content layout keeps its own width and only gets a height, while the mask and cover
        // are also set to the maximum width, so all three end up with the same clamped height.
        setLayoutParams(binding.layoutContent, content.whRatio, true);
        setLayoutParams(binding.viewCoverMask, content.whRatio, false);
        setLayoutParams(binding.imageCover, content.whRatio, false);
        String previewUrl = presenter.getChatImageUrl(content);
        // An update bind of a row that already holds a cover leaves it; the mark serves that one
        // bind only, so a row first drawn by its update, or later by a recycled holder, loads its
        // own. Only sizes, send status and listeners are set again.
        if (!fromUpdate || binding.imageCover.getDrawable() == null) {
            if (!TextUtils.isEmpty(previewUrl)) {
                GlideUtils.loadRoundImage(13, binding.imageCover, AppTool.getImageUrlByLevel(previewUrl, ImageLevel.M));
            }
        }
        fromUpdate = false;
        FragmentActivity activity = presenter.getCurrentActivity();
        // previewUrl and activity are captured when the row is bound, so a tap uses the values
        // from this holder's latest bind.
        ClickUtils.setOnClickListener(binding.imageCover, v -> showImagePreview(holder, activity, previewUrl, v));
        // The whole row as well as the cover reacts to a long press, even though the cover also
        // has its own tap listener.
        ClickUtils.setOnLongClickListener(Arrays.asList(holder.itemView, binding.imageCover), v -> showLongClickMenu(activity, v));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_video_chat_view;
    }

    /**
     * The height is the maximum width divided by the ratio, clamped to 124–300 dp; a zero ratio
     * gives a square. Example: a 1080 px wide screen gives a maximum width of 626. At density 3
     * the limits are 372–900 px, so a ratio of 0.5 gives 1252, cut to 900, and a ratio of 2 gives
     * 313, raised to 372.
     */
    private void setLayoutParams(View view, double whRatio, boolean fixedWidth) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int maxContentWidth = (int) (ViewUtils.getScreenWidth() * .58f);
        int maxHeight = ViewUtils.dp2px(300f);
        int minHeight = ViewUtils.dp2px(124f);
        if (!fixedWidth) {
            layoutParams.width = maxContentWidth;
        }
        int contentHeight = NumberUtils.isZero(whRatio) ? maxContentWidth : (int) (maxContentWidth / whRatio);
        layoutParams.height = Math.max(Math.min(contentHeight, maxHeight), minHeight);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns without showing anything when the presenter is gone, when it builds no preview items
     * for this position, or when the activity is missing or finishing; the view argument is not
     * read.
     */
    private void showImagePreview(ViewHolder holder, FragmentActivity activity, String previewUrl, View v) {
        if (presenter == null) {
            return;
        }
        List<PhotoPreviewBean> dataList = presenter.processPreviewData(holder.getAbsoluteAdapterPosition());
        if (Cu.isNullOrEmpty(dataList)) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int selectPosition = presenter.getCurrentPreviewSelectPosition(dataList, previewUrl);
        GPreviewBuilder builder = GPreviewBuilder.from(activity);
        builder.setData(dataList);
        builder.setAnimEnabled(true);
        builder.setCurrentIndex(selectPosition);
        builder.setType(GPreviewBuilder.IndicatorType.Dot);
        builder.start();
    }

    private void showLongClickMenu(FragmentActivity activity, View v) {
        showLongClickActionSheet(activity, itemMessage, result -> onLongClickDeleteResult(result));
    }

    private void onLongClickDeleteResult(Boolean result) {
        // The Boolean from the sheet is not checked, so any callback leads to the presenter's
        // delete handling for this row's message.
        presenter.handleLongClickDeleteItemMessage(itemMessage);
    }

    public static class ViewHolder extends BaseViewHolder<ItemVideoChatViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
