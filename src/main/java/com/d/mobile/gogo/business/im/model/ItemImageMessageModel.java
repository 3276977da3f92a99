/*
 * Binds one image message row: base helpers fill in the timestamp, sender and send status, then
 * the bubble, image frame and image view are sized from the image's width-to-height ratio, and the
 * picture loads through Glide with rounded corners. Tapping the image asks the presenter for a
 * preview list built from this row's adapter position and opens a dot-indicator preview at the
 * tapped URL. Long presses open the base action sheet, whose delete callback goes back to the
 * presenter.
 */
package com.d.mobile.gogo.business.im.model;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.ItemImageChatViewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.imagepreview.GPreviewBuilder;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NumberUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.Arrays;
import java.util.List;

/**
 * 图片IM消息模板Model
 */
public class ItemImageMessageModel extends
        BaseItemMessageModel<BaseIMChatMsgPresenter, ItemImageMessageModel.ViewHolder> {

    public ItemImageMessageModel(boolean isReceive, PhotonIMMessage chatMessage, SimpleUserInfo otherItemUserInfo, String currentImFrom) {
        super(isReceive, chatMessage, otherItemUserInfo, currentImFrom);
    }

    /**
     * 设置组件布局大小
     */
    private void setLayoutParams(View view, double whRatio, boolean isMatchWidthLayout) {
        // Width is 58% of the screen unless isMatchWidthLayout keeps the view's own width; height
        // is that base width divided by the ratio, clamped to 124–300dp. On a 1080px screen at
        // density 3 the base is 626px: ratio 2.0 gives 313px, raised to 372px, and ratio 0.5 gives
        // 1252px, cut to 900px.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int baseWidth = (int) (ViewUtils.getScreenWidth() * 0.58F);
        if (!isMatchWidthLayout) {
            params.width = baseWidth;
        }
        int realWidth = baseWidth;
        // A zero ratio would divide by zero, so in that case the height starts from the base width
        // instead.
        if (!NumberUtils.isZero(whRatio)) {
            realWidth = (int) (baseWidth / whRatio);
        }
        int maxParams = Math.max(Math.min(realWidth, ViewUtils.dp2px(300F)), ViewUtils.dp2px(124F));
        params.height = maxParams;
        view.setLayoutParams(params);
    }

    /**
     * 显示图片分享预览
     */
    private void showImagePreview(ViewHolder holder, FragmentActivity currentActivity, String url, View v) {
        if (null == presenter) {
            return;
        }
        // The presenter builds the list from this holder's current adapter position; a null or
        // empty list, or a missing or finishing activity, ends the method without opening
        // anything.
        List previewList = presenter.processPreviewData(holder.getAbsoluteAdapterPosition());
        if (Cu.isNullOrEmpty(previewList)) {
            return;
        }
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        // The start index comes from matching the tapped URL within that list.
        int index = presenter.getCurrentPreviewSelectPosition(previewList, url);
        GPreviewBuilder previewBuilder = GPreviewBuilder.from(currentActivity);
        previewBuilder.setData(previewList);
        previewBuilder.setAnimEnabled(true);
        previewBuilder.setCurrentIndex(index);
        previewBuilder.setType(GPreviewBuilder.IndicatorType.Dot);
        previewBuilder.start();
    }

    /**
     * 删除消息操作
     *
     * @param isDelete 是否删除
     */
    private void onImageLongClickDelete(Boolean isDelete) {
        presenter.handleLongClickDeleteItemMessage(itemMessage);
    }

    /**
     * 顶部长按监听
     *
     * @param view 点击item控件
     */
    private void onImageLongClick(FragmentActivity currentActivity, View view) {
        showLongClickActionSheet(currentActivity, itemMessage, this::onImageLongClickDelete);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemImageChatViewBinding viewBinding = holder.binding;
        PhotonIMImageBody imageBody = (PhotonIMImageBody) itemMessage.body;
        bindChatTimestamp(viewBinding.textTimestamp);
        bindCommonUserInfo(
                viewBinding.imageAvatarLeft, viewBinding.imageAvatarRight,
                viewBinding.textUserName, viewBinding.layoutUserLeft, viewBinding.layoutUserRight);
        bindSendMessageStatus(
                viewBinding.layoutMessageContent, viewBinding.progressSending, viewBinding.imageSendFail);
        bindSendFailNotice(
                viewBinding.layoutSendFailNotice,
                viewBinding.textSendFailNotice
        );
        // The bubble keeps its own width while the frame and the image get the 58% width; all
        // three get the same clamped height.
        setLayoutParams(viewBinding.layoutMessageContent, imageBody.whRatio, true);
        setLayoutParams(viewBinding.layoutImage, imageBody.whRatio, false);
        setLayoutParams(viewBinding.imageChat, imageBody.whRatio, false);
        // This one URL drives both the image load and the preview index lookup.
        String chatImageUrl = presenter.getChatImageUrl(imageBody);
        // An update bind of a row that already holds a picture leaves it; the mark serves that one
        // bind only, so a row first drawn by its update, or later by a recycled holder, loads its
        // own. An empty URL loads nothing.
        if ((!fromUpdate || viewBinding.imageChat.getDrawable() == null) && !TextUtils.isEmpty(chatImageUrl)) {
            GlideUtils.loadRoundImage(13, viewBinding.imageChat, AppTool.getImageUrlByLevel(chatImageUrl, ImageLevel.M));
        }
        fromUpdate = false;
        // The activity and URL are captured at bind time, so the click handlers use the values
        // from the latest bind.
        FragmentActivity currentActivity = presenter.getCurrentActivity();
        ClickUtils.setOnClick(viewBinding.imageChat, v -> showImagePreview(holder, currentActivity, chatImageUrl, v));
        ClickUtils.setOnLongClick(Arrays.asList(holder.itemView, viewBinding.imageChat), v -> onImageLongClick(currentActivity, v));
        Log.e("IMSendMedia", "6-timestamp:" + System.currentTimeMillis());
    }

    public static class ViewHolder extends BaseViewHolder<ItemImageChatViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_image_chat_view;
    }
}
