/*
 * Renders one chat list row for a share-style message that carries text, an optional quoted reply
 * and a grid of images or videos, and handles clicks on it. A full bind caches the view binding,
 * then fills in user info, the timestamp, the text, the media grid and the reply quote. Later
 * click handlers and the partial bind read that cached binding and the current messageData. The
 * partial bind takes a payload of the new message and its old status and changes only each media
 * cell's tag and its sending or failed overlay. It depends on the cell layout that handleMedias
 * builds: the image first, the overlay last, and the media as the container's tag. Resending sets
 * the status to sending and posts an update event before the message goes to IMHelper.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galravan.photon.im.PhotonIMMessage;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.CheckUrlApi;
import com.d.mobile.gogo.business.discord.detail.feed.FeedPhotoDetailActivity;
import com.d.mobile.gogo.business.discord.entity.CheckUrlEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordJoinedData;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataData;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.event.UpdateItemMessageEvent;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.common.entity.AtBean;
import com.d.mobile.gogo.databinding.ItemImDiscordChatBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.entity.PhotoPreviewBean;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.mobile.gogo.tools.video.CommonVideoPlayerActivity;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.talvetra.framework.cement.CementAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.imagepreview.GPreviewBuilder;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NetworkUtils;
import com.pelrotia.zhiqiu.common.utils.NumberUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gif.GifUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMChatDiscordModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, IMChatDiscordModel.ViewHolder> {

    /**
     * Set by the most recent full bind and read by every later handler, so nothing that touches
     * views can run before the first bindData; renderUserInfo checks for null only for that
     * reason.
     */
    private ItemImDiscordChatBinding binding;


    /**
     * The tracked itemMessage is the current message of imData. The payload bind replaces both
     * together when the message status changes.
     */
    public IMChatDiscordModel(ItemFullMessageData imData, CustomShareMessageData messageData) {
        this.imData = imData;
        itemMessage = imData.getCurrentMessage();
        this.messageData = messageData;
    }

    public ItemFullMessageData imData;

    public CustomShareMessageData messageData;

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public void renderUserInfo() {
        if (binding == null){
            return;
        }
        bindUserInfo(binding.avatarImage, binding.timeText, binding.tagText);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        this.binding = holder.binding;
        renderUserInfo();
        // The timestamp text depends on both the current and the previous message, and it is
        // written into nameText.
        String showChatTimestamp = presenter.getShowChatTimestamp(imData.getCurrentMessage(), imData.getLastMessage());
        binding.nameText.setText(showChatTimestamp);
        handleText();
        handleMedias();
        bindBeReplyCellUi(binding);

        // Long presses on the row and on its main child views all go to onItemLongClick, which
        // opens the message menu for the whole message.
        ClickUtils.setOnLongClickViews(Arrays.asList(holder.itemView, binding.avatarImage, binding.timeText, binding.imageGrid,
                binding.replyStyle.replyContainer, binding.replyStyle.beReplyContentText, binding.replyStyle.commentContentText, binding.nameText), this::onItemLongClick);
    }

    /**
     * Payloads are expected as an Object[] of {new PhotonIMMessage, old status int}, and only the
     * first payload is read. An empty payload list falls back to a full rebind. Any other first
     * element is ignored, as is a message with no media or an unchanged status.
     */
    @Override
    public void bindData(@NonNull ViewHolder holder, @Nullable List<Object> payloads) {

        if (Cu.isNullOrEmpty(payloads)) {
            bindData(holder);
        } else {
            Object[] payload = (Object[]) payloads.get(0);
            if (payload == null) {
                return;
            }
            Object firstArg = payload[0];
            Object secondArg = payload[1];
            if (firstArg instanceof PhotonIMMessage) {
                PhotonIMMessage newMsg = (PhotonIMMessage) firstArg;
                int oldStatus = (int) secondArg;
                if (newMsg.status != oldStatus && !Cu.isNullOrEmpty(messageData.getImages())) {
                    imData.setCurrentMessage(newMsg);
                    itemMessage = imData.getCurrentMessage();
                    // The data object is carried over from the old messageData, because
                    // messageData is re-derived from the new message and would otherwise lose it.
                    CustomMsgDataData data = messageData.getData();
                    messageData = imData.customShareMessageData();
                    messageData.setData(data);
                    GridLayout grid = binding.imageGrid;

                    // Indexes the new media by id so that each existing grid cell can find its
                    // replacement. If an id is missing, the cell's tags become null, and
                    // onMediaClick then ignores taps on it.
                    Map<Integer, ItemCommonFeedEntity.ItemMedia> mediaMap = new HashMap<>(messageData.getImages().size());
                    for (ItemCommonFeedEntity.ItemMedia im : messageData.getImages()) {
                        mediaMap.put(im.getMediaId(), im);
                    }

                    for (int i = 0; i < grid.getChildCount(); i++) {
                        View view = grid.getChildAt(i);
                        if (view instanceof FrameLayout && view.getTag() instanceof ItemCommonFeedEntity.ItemMedia) {
                            FrameLayout viewGroup = (FrameLayout) view;
                            ItemCommonFeedEntity.ItemMedia oldMedia = (ItemCommonFeedEntity.ItemMedia) viewGroup.getTag();
                            ItemCommonFeedEntity.ItemMedia newMedia = mediaMap.get(oldMedia.getMediaId());
                            view.setTag(newMedia);
                            // status 2: sending, 3: send failed
                            if (oldStatus == 2 || oldStatus == 3) {
                                // Under those old statuses an overlay was added as the container's
                                // last child, so it is removed before the overlay for the new
                                // status is added.
                                viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
                            }
                            // The image is always child 0, because handleMedias adds it before any
                            // play icon or overlay.
                            ImageView iv = (ImageView) viewGroup.getChildAt(0);
                            iv.setTag(newMedia);
                            if (newMsg.status == PhotonIMMessage.SENDING) {
                                addSendingView(viewGroup, iv.getLayoutParams(), Metrics.DP_18);
                            } else if (newMsg.status == PhotonIMMessage.SEND_FAILED) {
                                addSendingFailView(viewGroup, iv.getLayoutParams(), Metrics.DP_18);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Views without a media tag are ignored. Otherwise the preview opens over the whole current
     * media list, starting at the tapped item.
     */
    private void onMediaClick(GridLayout grid, View v) {
        if (v.getTag() instanceof ItemCommonFeedEntity.ItemMedia) {
            handleClickPreviewIMMedia(grid, messageData.getImages(), (ItemCommonFeedEntity.ItemMedia) v.getTag());
        }
    }

    /**
     * indexOf matches by equals against the current list and returns -1 if the item is absent.
     * While the message is still sending, a toast is shown instead of the menu.
     */
    private void onMediaLongClick(ItemCommonFeedEntity.ItemMedia item, View v) {
        int currentMediaIndex = messageData.getImages().indexOf(item);
        if (getItemMessage().status == PhotonIMMessage.SENDING) {
            ToastUtils.showToastRes(R.string.text_sending_toast);
        } else {
            presenter.handleLongClickItemMessage(imData, currentMediaIndex);
        }
    }

    /**
     * Rebuilds the grid from scratch on every full bind, because the holder and its old cells are
     * reused. Each cell is a FrameLayout holding the sized image, an optional play icon and an
     * optional status overlay.
     */
    private void handleMedias() {
        GridLayout grid = binding.imageGrid;
        grid.removeAllViews();
        int DP = Metrics.DP_18;
        for (int i = 0; i < Cu.nullToEmptyList(messageData.getImages()).size(); i++) {
            ItemCommonFeedEntity.ItemMedia item = messageData.getImages().get(i);

            FrameLayout genreContainerView = new FrameLayout(GlobalConfig.getAppContext());
            ImageView genreImage = new ImageView(GlobalConfig.getAppContext());

            setImageLayoutParams(genreImage, item.getWhRatio());
            String mediaImageUrl = presenter.getChatImageUrl(item);
            // The image is loaded unless fromUpdate is set and the guid is already an HTTP URL. In
            // that case nothing is loaded into the new ImageView.
            if (!fromUpdate || !RR.isHttpUrl(item.getGuid())) {
                if (!TextUtils.isEmpty(mediaImageUrl)) {
                    GlideUtils.loadCenterCropDefault(13, genreImage, AppTool.changeImageLevel(mediaImageUrl, ImageLevel.M));
                }
            }
            genreContainerView.addView(genreImage);

            ViewGroup.LayoutParams params = genreImage.getLayoutParams();
            if (item.getMediaType() == MediaType.VIDEO) {
                // 添加播放icon
                ImageView playIconImage = new ImageView(GlobalConfig.getAppContext());
                playIconImage.setImageResource(R.drawable.icon_pause_video_button);
                int playIconSize = Metrics.DP_45;
                FrameLayout.LayoutParams playIconLayoutParams = new FrameLayout.LayoutParams(playIconSize, playIconSize);
                playIconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                // Centers the icon horizontally by margin. For example, a 600 px wide image and a
                // 120 px icon give a left margin of 240 px.
                playIconLayoutParams.leftMargin = (params.width - playIconSize) / 2;
                genreContainerView.addView(playIconImage, playIconLayoutParams);
            }

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // These default cell params are kept only when the message is neither sending nor
            // failed. Otherwise the overlay helpers return widened params.
            layoutParams.bottomMargin = 20;

            ClickUtils.setOnClick(genreImage, v -> onMediaClick(grid, v));
            ClickUtils.setOnLongClick(genreImage, v -> onMediaLongClick(item, v));

            if (getItemMessage().status == PhotonIMMessage.SENDING) {
                layoutParams = addSendingView(genreContainerView, params, DP);
            } else if (getItemMessage().status == PhotonIMMessage.SEND_FAILED) {
                layoutParams = addSendingFailView(genreContainerView, params, DP);
            }
            // The payload bind finds cells by this container tag, and the click handlers read the
            // image's tag.
            genreContainerView.setTag(item);
            genreImage.setTag(item);
            grid.addView(genreContainerView, layoutParams);
        }
        // With no media the grid is hidden and the bubble keeps its normal background. With media
        // the bubble turns transparent so that the images stand on their own.
        grid.setVisibility(Cu.isNullOrEmpty(messageData.getImages()) ? View.GONE : View.VISIBLE);
        if (grid.getVisibility() == View.VISIBLE) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_chat_msg_transparent);
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_chat_msg);
        }
    }

    /**
     * Reuses the container's GridLayout params when it is already in the grid, as in the payload
     * bind, and so changes them in place. A container that has not been added yet gets fresh
     * params with the same bottom margin as handleMedias. The cell is widened by DP_30 beyond the
     * image so that the spinner, pinned right and vertically centered, sits beside it. The spinner
     * becomes the last child, where the payload bind expects an overlay.
     */
    private GridLayout.LayoutParams addSendingView(FrameLayout genreContainerView, ViewGroup.LayoutParams params, int DP) {
        ViewGroup.LayoutParams viewParams = genreContainerView.getLayoutParams();
        GridLayout.LayoutParams layoutParams;
        if (viewParams == null) {
            layoutParams = new GridLayout.LayoutParams();
            layoutParams.bottomMargin = 20;
        } else {
            layoutParams = (GridLayout.LayoutParams) viewParams;
        }
        layoutParams.width = params.width + Metrics.DP_30;
        FrameLayout.LayoutParams playIconLayoutParams = new FrameLayout.LayoutParams(DP, DP);
        ProgressBar progressBar = new ProgressBar(GlobalConfig.getAppContext());
        playIconLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateDrawable(RR.getDrawable(R.drawable.loading_progress_white));
        genreContainerView.addView(progressBar, playIconLayoutParams);
        return layoutParams;
    }

    /**
     * Does the same as addSendingView, but the last child is a failure icon. Tapping it opens the
     * resend dialog.
     */
    private GridLayout.LayoutParams addSendingFailView(FrameLayout genreContainerView, ViewGroup.LayoutParams params, int DP) {
        ViewGroup.LayoutParams viewParams = genreContainerView.getLayoutParams();
        GridLayout.LayoutParams layoutParams;
        if (viewParams == null) {
            layoutParams = new GridLayout.LayoutParams();
            layoutParams.bottomMargin = 20;
        } else {
            layoutParams = (GridLayout.LayoutParams) viewParams;
        }
        layoutParams.width = params.width + Metrics.DP_30;
        FrameLayout.LayoutParams playIconLayoutParams = new FrameLayout.LayoutParams(DP, DP);
        ImageView failImage = new ImageView(GlobalConfig.getAppContext());
        failImage.setImageResource(R.drawable.icon_chat_tip_tag);
        playIconLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        genreContainerView.addView(failImage, playIconLayoutParams);
        ClickUtils.setOnClick(failImage, this::onSendFailClick);
        return layoutParams;
    }


    /**
     * Reply text is split on ": ". The first part is the name and the second part is the quoted
     * content. For "a: b: c", the name is "a" and the content "b: c". Text without the separator sets
     * only the name.
     */
    private void bindBeReplyCellUi(ItemImDiscordChatBinding binding) {
        // The quote block is hidden whenever the reply text is null or empty.
        binding.replyStyle.replyContainer.setVisibility(TextUtils.isEmpty(messageData.getReplyText()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(messageData.getReplyText())) {
            String[] split = messageData.getReplyText().split(": ", 2);
            if (split.length > 0) {
                binding.replyStyle.replyNameText.setText(split[0]);
            }
            if (split.length > 1) {
                binding.replyStyle.beReplyContentText.setText(split[1]);
            }
        }
    }


    /**
     * Text is shown only for messages without media, so a row shows either its text or its media
     * grid, never both.
     */
    private void handleText() {

        if (!Cu.isNullOrEmpty(messageData.getImages()) || TextUtils.isEmpty(messageData.getContent())) {
            binding.replyStyle.commentContentText.setVisibility(View.GONE);
            return;
        }

        // Mentions become clickable spans that go to onAtBeanClick. URL taps go through the server
        // check in checkUrlAndJump.
        SpannableStringBuilder span = CommentUtils.parseAtSpans(messageData.getContent(),
                this::onAtBeanClick);
        binding.replyStyle.commentContentText.setOnUrlClick(this::checkUrlAndJump);
        binding.replyStyle.commentContentText.setText(span);
        binding.replyStyle.commentContentText.setLinkTextColor(RR.getColor(R.color.color_67b));
        binding.replyStyle.commentContentText.setAutoLinkMask(Linkify.WEB_URLS);
        // LinkMovementMethod is what lets the spans receive taps at all.
        binding.replyStyle.commentContentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.replyStyle.commentContentText.requestLayout();
        binding.replyStyle.commentContentText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the link-click flag on both text views before navigating. Channel mentions mark
     * messages read and switch the home screen to that channel. Feed mentions open the feed detail
     * in the current discord. Other kinds of mention do nothing beyond setting the flag.
     */
    private void onAtBeanClick(AtBean bean) {
        binding.replyStyle.commentContentText.setLinkClickSpan(true);
        binding.commentLayout.setLinkClickSpan(true);
        if (bean.isChannel()) {
            JumpHelper.reportGoto("channel", "channel", Cu.newHashMapOf("channelId", bean.id));
            presenter.sendReadCMsg();
            HomeDiscordMainFragment.notifyDiscordUpdateWithChannel(null, bean.id);
        } else if (bean.isFeed()) {
            JumpHelper.reportGoto("channel", "feed.detail", Cu.newHashMapOf("feedid", bean.id));
            FeedPhotoDetailActivity.start(GlobalConfig.getCurrentActivity(), presenter.getDiscordId(), null, bean.id, null, false);
        }
    }

    /**
     * Asks the server whether the URL may be opened in the app, tying the request to the global
     * lifecycle. If it may, a URL with no share code opens in the web view. A URL with a share
     * code looks up the joined discord and goes to the invite result only when that lookup returns
     * data. If it may not, the server's failure text is shown as a toast.
     */
    private void checkUrlAndJump(String url) {
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        request.api(new CheckUrlApi(url));
        request.request(new HttpCallback<ResponseData<CheckUrlEntity>>() {

            private void handleJoinResult(String discordUrRCode, DiscordJoinedData joinedData) {

                if (joinedData != null) {
                    // Leaves the current screen before opening the invite result.
                    presenter.onBack();
                    Dlg.jumpToInviteResult(discordUrRCode, joinedData, "channel");
                }
            }

            @Override
            public void onSucceed(ResponseData<CheckUrlEntity> data) {
                if (data.getData().isOpenInApp()) {
                    String discordUrRCode = DiscordHelper.getInstance().extractShareCode(url);
                    if (TextUtils.isEmpty(discordUrRCode)) {
                        JumpHelper.reportGoto("channel", "goto_webview", Cu.newHashMapOf("url", url));
                        CommonWebViewActivity.start(url, "");
                    } else {
                        DiscordHelper.getInstance().getJoinedDiscord(discordUrRCode, joinedData -> {
                            handleJoinResult(discordUrRCode, joinedData);
                        });
                    }
                } else {
                    ToastUtils.showToast(data.getData().getFailToast());
                }
            }
        });
    }

    /**
     * Builds one preview entry per grid cell, each with its on-screen bounds and a URL. Videos use
     * the video URL, GIFs the full image URL and other images the low-resolution URL. Cell i is
     * paired with mediaList element i, matching the order in which handleMedias adds cells.
     */
    private List<PhotoPreviewBean> processPreviewIMData(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> mediaList) {
        List<PhotoPreviewBean> previewIMDataList = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View localVisibleView = grid.getChildAt(i);
            if (localVisibleView != null) {
                Rect rect = new Rect();
                // The bounds are the visible area of the cell on screen at the moment of the tap.
                localVisibleView.getGlobalVisibleRect(rect);
                String previewUrl;
                ItemCommonFeedEntity.ItemMedia media = mediaList.get(i);
                if (VideoUtils.isVideo(media)) {
                    previewUrl = AppTool.getVideoUrl(media);
                } else if (GifUtils.isGif(media.getExt())) {
                    previewUrl = AppTool.getMediaImageUrl(media);
                } else {
                    previewUrl = AppTool.getMediaLowUrl(media);
                }
                PhotoPreviewBean previewBean = new PhotoPreviewBean("", previewUrl, rect);
                previewIMDataList.add(previewBean);
            }
        }
        return previewIMDataList;
    }

    private void onSendFailClick(View v) {
        // The dialog's confirmation calls resendItemMessage.
        showResendItemMessageDialog(presenter.getCurrentActivity(), this::resendItemMessage);
    }

    /**
     * The Boolean argument from the dialog is not read. Without a network connection only a toast
     * is shown and the status stays unchanged.
     */
    private void resendItemMessage(Boolean v) {
        if (!NetworkUtils.isNetworkConnected(GlobalConfig.getAppContext())) {
            ToastUtils.showToastRes(R.string.text_network_error_tip);
            return;
        }
        // The status is set to sending before the event is posted, so listeners see the new
        // status; the send then runs with no callback.
        itemMessage.status = PhotonIMMessage.SENDING;
        LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName(), UpdateItemMessageEvent.class).post(new UpdateItemMessageEvent(itemMessage));
        IMHelper.getInstance().sendMessageWithCallback(itemMessage, null);
    }

    /**
     * Does nothing when the list is empty or the item is null. A video plays on its own in the
     * video player, while images open a swipeable preview of the whole grid with dot indicators.
     * The preview is skipped when there is no current activity or it is finishing.
     */
    private void handleClickPreviewIMMedia(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> mediaList, ItemCommonFeedEntity.ItemMedia item) {
        if (Cu.isNullOrEmpty(mediaList) || item == null) {
            return;
        }

        if (VideoUtils.isVideo(item)) {
            ItemCommonFeedEntity feed = new ItemCommonFeedEntity();
            feed.setImages(Collections.singletonList(item));
            CommonVideoPlayerActivity.launch(feed);
        } else {
            Activity activity = GlobalConfig.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            GPreviewBuilder builder = GPreviewBuilder.from(activity);
            builder.setData(processPreviewIMData(grid, mediaList));
            //  强制开启多指缩放
            builder.setMultiFingerZoom(true);
            builder.setCurrentIndex(getCurrentClickItemIndex(item, mediaList));
            builder.setType(GPreviewBuilder.IndicatorType.Dot);
            builder.start();
        }
    }

    /**
     * Matches by guid when the tapped item has one, otherwise by local media path, and falls back
     * to 0 when nothing matches. For example, tapping the item with guid g2 in [g1, g2] returns 1.
     */
    private int getCurrentClickItemIndex(ItemCommonFeedEntity.ItemMedia item, List<ItemCommonFeedEntity.ItemMedia> mediaList) {
        boolean isCloudMedia = !TextUtils.isEmpty(item.getGuid());
        for (int i = 0; i < mediaList.size(); i++) {
            if (isCloudMedia) {
                if (TextUtils.equals(item.getGuid(), mediaList.get(i).getGuid())) {
                    return i;
                }
            } else {
                if (TextUtils.equals(item.getMediaPath(), mediaList.get(i).getMediaPath())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Wide media (ratio above 1) take 68% of the screen width, and others take 58%. The height
     * follows the ratio, and a ratio near zero gives a square. On a 1080 px screen, ratio 2 gives
     * 734 by 367, and ratio 0.5 gives 626 by 1252.
     */
    private void setImageLayoutParams(View view, double whRatio) {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = (int) (ViewUtils.getScreenWidth() * (whRatio > 1 ? 0.68f : 0.58f));
        params.width = width;
        params.height = NumberUtils.isNearZero(whRatio) ? width : (int) (width / whRatio);
        view.setLayoutParams(params);
    }

    /**
     * Long presses within 1000 ms of a URL tap in the text are ignored, so following a link does
     * not also open the message menu.
     */
    private void onItemLongClick(View view) {
        if ((System.currentTimeMillis() - binding.replyStyle.commentContentText.getUrlClickTime()) < 1000) {
            return;
        }
        presenter.handleLongClickItemMessage(imData);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_discord_chat;
    }

    /**
     * Holds the generated view binding that bindData caches in the model.
     */
    public static class ViewHolder extends BaseViewHolder<ItemImDiscordChatBinding> {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
