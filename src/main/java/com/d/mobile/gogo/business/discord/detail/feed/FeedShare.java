/*
 * Builds and shows the feed share sheet: third-party targets added through Share.addShareChannels,
 * plus one row for each discord channel the caller fetched. Constructing the object shows the
 * sheet at once, attached to GlobalConfig's current activity. Tapping a channel row posts
 * ShareFeedApi with the feed id and channel id, shows the result as a toast, and dismisses the
 * sheet without waiting for the response.
 */
package com.d.mobile.gogo.business.discord.detail.feed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.feed.mvp.model.ItemShareDiscordChannelModel;
import com.d.mobile.gogo.business.discord.live.data.ChannelInfoData;
import com.d.mobile.gogo.business.discord.share.Share;
import com.d.mobile.gogo.business.discord.share.api.ShareFeedApi;
import com.d.mobile.gogo.business.discord.share.entity.ShareDataEntity;
import com.d.mobile.gogo.databinding.ItemShareDiscordChannelBinding;
import com.d.mobile.gogo.databinding.LayoutFeedShareViewBinding;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.CommonActionSheetDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.List;
import java.util.Objects;

public class FeedShare extends Share {
    public List<ChannelInfoData> channelList;
    public ItemCommonFeedEntity feedEntity;

    public FeedShare(ItemCommonFeedEntity feedEntity, View view, List<ChannelInfoData> channelList) {
        this.channelList = channelList;
        this.feedEntity = feedEntity;
        // The share data is keyed by the feed id.
        ShareDataEntity shareEntity = new ShareDataEntity(feedEntity.getFeedId());
        // The channel at index 3 is always marked as not installed for feed sharing
        shareEntity.getCanBeSharedChannels()[3].setInstalled(false);
        showShareDialog(shareEntity, view);
    }

    @Override
    public void showShareDialog(ShareDataEntity shareEntity, View view) {
        // No sheet appears when the entity is null, there is no current activity, or that activity
        // is finishing; when canShare finds no channel, only a toast is shown.
        if (shareEntity == null) return;

        FragmentActivity activity = GlobalConfig.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!canShare(shareEntity)) {
            ToastUtils.show("没有可分享的渠道");
            return;
        }

        // Binds the view the caller inflated; if binding yields null, nothing is shown.
        LayoutFeedShareViewBinding binding = DataBindingUtil.bind(view);
        if (binding == null) return;

        CommonActionSheetDialog dialog = CommonActionSheetDialog.showFullSheet(activity, view);
        // Third-party targets go into their own container, tagged with the "feed" type.
        addShareChannels("feed", activity, binding.shareThirdSdkContainer, dialog, shareEntity);
        super.replaceView(binding.previewContainer, null);

        addChannelViews(binding.imRoomContainer, dialog);

        // Tapping the preview area or the cancel button closes the sheet.
        ClickUtils.setClickListener(binding.previewContainer, view1 -> dialog.dismiss());
        ClickUtils.setClickListener(binding.cancelButton, view1 -> dialog.dismiss());
    }

    public final void addChannelViews(LinearLayout layout, CommonActionSheetDialog dialog) {
        // One row for each channel, in list order; an empty list leaves the container empty.
        for (ChannelInfoData data : channelList) {
            View itemView = ViewUtils.inflate(R.layout.item_share_discord_channel);
            ItemShareDiscordChannelBinding channelBinding = DataBindingUtil.bind(itemView);

            ItemShareDiscordChannelModel itemShareDiscordChannelModel = new ItemShareDiscordChannelModel(data);
            // The channel model creates its view holder over the same inflated view and binds the
            // channel's data into it. The click listener goes on the binding's root and is skipped
            // when binding returns null.
            ItemShareDiscordChannelModel.ViewHolder holder = itemShareDiscordChannelModel.getViewHolderCreator().create(itemView);
            itemShareDiscordChannelModel.bindData(holder);

            if (channelBinding != null) {
                ClickUtils.setClickListener(channelBinding.rootLayout, v -> shareToChannel(data, dialog, v));
            }
            layout.addView(itemView);
        }
    }

    private void shareToChannel(ChannelInfoData data, CommonActionSheetDialog dialog, View v) {
        FragmentActivity activity = GlobalConfig.getCurrentActivity();
        // Throws NullPointerException if there is no current activity when a row is tapped.
        Objects.requireNonNull(activity);
        PostRequest request = Https.post((LifecycleOwner) activity);
        request.api(new ShareFeedApi(feedEntity.getFeedId(), data.channelId));
        request.request(new HttpCallback<ResponseData<Object>>() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.show("分享失败");
            }

            @Override
            public void onSucceed(ResponseData<Object> responseData) {
                ToastUtils.show("分享成功");
            }
        });

        // The sheet closes as soon as the request is sent, so the success or failure toast appears
        // after it is gone.
        dialog.dismiss();
    }
}
