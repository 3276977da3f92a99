/*
 * Drives one channel page of a discord-style group chat. It loads the channel's messages from the
 * IM server, and from the local database when needed, and keeps out incoming messages for any
 * other discord or channel. It also runs the long-press actions on a message and applies the
 * server's ban, kick-out and message-deletion notices. Separately, when the "feed_publish_start"
 * event arrives, publish hands each waiting draft to a worker thread; there uploadAndPublishFeed
 * uploads its media, waits for every upload, publishes the feed and reports progress as
 * PublishProcessEvent. Most calls read the discord and channel ids live from the view, but
 * chatWithData is built only by resetChatWith, so reset must run before anything that reads it.
 */
package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.LinearLayout;

import com.galravan.photon.im.PhotonIMClient;
import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.d.mobile.gogo.business.discord.api.NotifyServerDeleteGroupMsgApi;
import com.d.mobile.gogo.business.discord.detail.feed.FeedHelper;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.event.DiscordKickOutEvent;
import com.d.mobile.gogo.business.discord.event.IllegalImageMsgEvent;
import com.d.mobile.gogo.business.discord.event.PublishProcessEvent;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordModel;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.business.discord.publish.mvp.presenter.PublishToolPreviewPresenter;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.IMUserInfoHelper;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.im.entity.CustomMessageType;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.IMOperateType;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.entity.UnreadData;
import com.d.mobile.gogo.business.im.event.ReceiveItemMessageEvent;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.CommonHelper;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.FeedUtils;
import com.d.mobile.gogo.tools.download.DownloadHelper;
import com.d.mobile.gogo.tools.media.ItemPreparePublishData;
import com.d.mobile.gogo.tools.media.ItemPublishState;
import com.d.mobile.gogo.tools.media.MediaKey;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.media.PublishType;
import com.d.mobile.gogo.tools.utils.AlbumNotifyHelper;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.d.utils.Cu;
import com.d.utils.WorkPool;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import androidx.lifecycle.Lifecycle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.ClipboardUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NetworkUtils;
import com.pelrotia.zhiqiu.common.utils.RxJavaUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDiscordIMPagePresenter extends BaseIMChatMsgPresenter<DiscordSubPageView> {
    private static final String TAG = "HomeDiscordIMPagePresenter";
    /**
     * Chat target for the shown channel, built with chat type 5 by resetChatWith; the
     * local-database callbacks compare against it to drop results meant for an earlier channel.
     */
    private ChatWithData chatWithData;

    /**
     * The ids are read when this runs, so the delayed call from refreshUnread uses whichever
     * channel is shown at that moment.
     */
    private void fetchUnread(Callback callback) {
        IMHelper.getInstance().fetchUnread(getDiscordId(), getChannelId(), callback);
    }

    @Override
    public boolean shouldFilterByChannelId() {
        return true;
    }


    /**
     * Runs off the main thread through RxJavaUtils.callAsync. It returns null when chatWithData no
     * longer matches the chat captured when the load was scheduled; otherwise it reads up to 20
     * messages, the same page size loadChannelMsg asks of the server.
     */
    private List findChannelMessages(int chatType, String chatWith) throws Exception {
        if (chatWithData.getChatType() != chatType) {
            return null;
        }
        if (!TextUtils.equals(chatWithData.chatWith(), chatWith)) {
            return null;
        }
        return PhotonIMDatabase.getInstance().findMessageList(chatWithData.getChatType(),
                chatWithData.chatWith(), null, -1, -1, "", true, 20, null, null);
    }

    /**
     * Repeats the chat check because the channel may change while the query runs; a null or empty
     * result binds nothing.
     */
    private void bindChannelMessages(int chatType, String chatWith, List messages) throws Exception {
        if (chatWithData.getChatType() != chatType) {
            return;
        }
        if (!TextUtils.equals(chatWithData.chatWith(), chatWith)) {
            return;
        }
        if (Cu.isNullOrEmpty(messages)) {
            return;
        }

        // A missing or non-numeric "lv" extra leaves lv at -1.
        for (PhotonIMMessage element : (List<PhotonIMMessage>) messages) {
            long lv = -1;
            try {
                lv = Long.parseLong(element.getExtraValue("lv"));
            } catch (Exception ignored) {}
            // The first message without a valid lv ends the whole loop, so no message after it is
            // bound either.
            if (lv < 0) {
                return;
            }
            // Only messages addressed to the shown channel are bound.
            if (TextUtils.equals(element.to, getChannelId())) {
                bindItemData(chatType, element, lv, discordId, true);
            }
        }
    }

    @Override
    public void loadMoreHistoryChatRecord(int chatType, SimpleUserInfo userInfo, IMBusinessExtra extra) {
        IMHelper.getInstance().pullChannelMsgLatest(lastKey, getChannelId());
        view.finishLoadMore(0);
    }

    /**
     * Returns media only when the latest draft is a COMMENT draft with at least one media,
     * otherwise null; onKeyboardStateChanged uses this to choose the extra bottom margin.
     */
    public List<ItemCommonFeedEntity.ItemMedia> medias() {
        ItemPreparePublishData item = AppTool.getPreferenceProvider().getDraftFeedProvider().getLatestDraft();
        if (item == null) {
            return null;
        }
        if (item.getPublishType() != PublishType.COMMENT) {
            return null;
        }
        List<ItemCommonFeedEntity.ItemMedia> toDealList = FeedUtils.getMediaList(item);
        if (Cu.isNullOrEmpty(toDealList)) {
            return null;
        }
        return toDealList;
    }

    public void sync() {
        // Asks for messages before nextKey in the shown channel with a count of 1024.
        IMHelper.getInstance().pullChannelMsgBefore(nextKey, getChannelId(), 1024);
    }

    public void publish() {
        // Drafts are kept per channel: every one still in the init state is started, whichever
        // channel this page shows. It turns sending at once, so a draft already sending, failed or
        // finished (or started by another page's observer) is not uploaded a second time.
        for (ItemPreparePublishData item : new ArrayList<>(AppTool.getPreferenceProvider().getDraftFeedProvider().preparePublishData.values())) {
            if (item.getCurState() != ItemPublishState.init) {
                continue;
            }
            item.setCurState(ItemPublishState.sending);
            Log.e(TAG, "real work start just now ! :" + item);
            // Each draft gets its own cached worker thread, because uploadAndPublishFeed blocks on
            // a latch until all of its uploads report back.
            WorkPool.getInstance().executeCached(() -> uploadAndPublishFeed(item));
        }
    }

    /**
     * Runs on a worker thread. Title, content, discord and channel come from the draft's data map.
     * A draft with no media map returns at once without posting any event, so its state stays as
     * publish set it.
     */
    private void uploadAndPublishFeed(ItemPreparePublishData data) {
        String title = data.getDataMap().get("feed_draft_title");
        String content = data.getDataMap().get("feed_draft_content");
        String discord = data.getDataMap().get("feed_draft_discord_id");
        String channelId = data.getDataMap().get("feed_draft_channel_id");
        if (data.getMediaMap() == null) {
            return;
        }

        Set<Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia>> medias = data.getMediaMap().entrySet();
        int sourceMediaCount = medias.size();
        MediaSizeInfo sizeInfo;
        List<ItemCommonFeedEntity.ItemMedia> validMediaList = new ArrayList<>(sourceMediaCount);
        for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> me : medias) {
            ItemCommonFeedEntity.ItemMedia media = me.getValue();
            // Media with an empty real path are dropped and never uploaded.
            if (TextUtils.isEmpty(media.getRealMediaPath())) {
                continue;
            }
            // The video check picks both the extension and the media type used to measure the
            // file.
            if (VideoUtils.isVideo(media)) {
                sizeInfo = AlbumPhotoUtils.getMediaSizeInfo(media.getMediaPath(), MediaType.VIDEO);
                media.setExt(MediaType.VIDEO.getExt());
            } else {
                sizeInfo = AlbumPhotoUtils.getMediaSizeInfo(media.getMediaPath(), MediaType.PICTURE);
                media.setExt(MediaType.PICTURE.getExt());
            }
            // Measured dimensions are used only when a stored width or height is zero; two
            // non-zero stored values are kept.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                media.setWidth(sizeInfo.getWidth());
                media.setHeight(sizeInfo.getHeight());
            }
            validMediaList.add(media);
        }
        // From here the count covers only the kept media; it sizes the latch, so each kept media
        // must count down exactly once.
        sourceMediaCount = validMediaList.size();
        if (sourceMediaCount > 0) {
            // The first kept media is posted with progress 0.
            data.setUploadProcess(0);
            updateView(data, validMediaList.get(0));
        }

        data.setCurState(ItemPublishState.sending);
        CountDownLatch countDownLatch = new CountDownLatch(sourceMediaCount);

        // With one media the bar starts at 0.5 and a successful upload adds 0.5, ending at 1.0.
        // With n media it starts at 0 and each success adds 1/n, e.g. 4 media add 0.25 each. With
        // none, step is never used, the latch starts at zero, and the feed is published as text
        // only.
        float base = sourceMediaCount == 1 ? 0.5f : 1;
        float step = base / sourceMediaCount;
        if (sourceMediaCount == 1) {
            data.setUploadProcess(0.5f);
        }

        for (int i = 0; i < validMediaList.size(); i++) {
            // Once a failure callback has set fail, the remaining media are not uploaded, but each
            // still counts down so that await cannot wait for them.
            if (data.getCurState() != ItemPublishState.sending) {
                countDownLatch.countDown();
                continue;
            }
            final ItemCommonFeedEntity.ItemMedia item = validMediaList.get(i);
            Uploader.getInstance().upload2(item.getMediaPath(), ImageBucket.FEED,
                    new OnUpdateListener<ResponseData<UploadResourceEntity>>() {
                        @Override
                        public void onSucceed(ResponseData<UploadResourceEntity> response) {
                            Log.e(TAG, "upload success:" + item.getMediaPath());
                            // The returned guid is what the content markers and the media JSON
                            // refer to later.
                            item.setGuid(response.getData().getGuid());
                            data.setUploadProcess(data.getUploadProcess() + step);
                            updateView(data, item);
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onFail(Exception e) {
                            Log.e(TAG, "upload fail:" + item.getMediaPath());
                            data.setCurState(ItemPublishState.fail);
                            countDownLatch.countDown();
                        }
                    });
        }
        try {
            // Blocks this worker thread until every kept media has succeeded, failed or been
            // skipped; an interrupt counts as a failure.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            data.setCurState(ItemPublishState.fail);
        }
        // On failure progress becomes -1, the draft is written back to disk so it survives, and a
        // final event without a current media is posted.
        if (data.getCurState() == ItemPublishState.fail) {
            Log.e(TAG, "send Feed fail fast:");
            //失败了
            data.setUploadProcess(-1);
            updateDraftInDisk(data);
            updateView(data, null);
            return;
        }

        Log.e(TAG, "send Feed last step:");
        // Content text, then one "[#&%|" marker plus imageRuleEnd(guid) for each media in upload
        // order; two media give the content followed by two such pairs.
        StringBuilder builder = new StringBuilder();
        builder.append(content);
        for (int i = 0; i < validMediaList.size(); ++i) {
            builder.append("[#&%|");
            ItemCommonFeedEntity.ItemMedia item = validMediaList.get(i);
            builder.append(PublishToolPreviewPresenter.imageRuleEnd(item.getGuid()));
        }

        // The kept media list goes along as JSON, and the result is passed to onFeedPublished.
        FeedHelper.getInstance().publishFeed(this, title, builder.toString(), discord,
                channelId, GsonUtils.toJson(validMediaList), success -> onFeedPublished(data, success));
    }

    /**
     * A false result posts nothing and leaves the draft on disk in the sending state, so publish
     * does not start it again.
     */
    private void onFeedPublished(ItemPreparePublishData data, Boolean success) {
        Log.e(TAG, "send Feed final step result:" + success);
        if (!success) {
            return;
        }
        // Finish and progress 1 are set before the last event is posted, and only then is the
        // channel's draft removed.
        data.setCurState(ItemPublishState.finish);
        data.setUploadProcess(1);
        updateView(data, null);
        //成功后删除草稿
        deleteDraftInDisk(data.getChannelId());
    }

    public void deleteDraftInDisk(String channelId) {
        AppTool.getPreferenceProvider().getDraftFeedProvider().removeDraft(channelId);
    }

    /**
     * Used by the failure path so that the fail state and the -1 progress are stored with the
     * draft.
     */
    public void updateDraftInDisk(ItemPreparePublishData data) {
        AppTool.getPreferenceProvider().getDraftFeedProvider().putDraft(data);
    }

    /**
     * Posts on the bus under PublishProcessEvent's simple name. A null current media, used for the
     * finish and fail events, sends no path; progress runs 0 to 1 during upload and is -1 on
     * failure.
     */
    private void updateView(ItemPreparePublishData data, ItemCommonFeedEntity.ItemMedia currentMedia) {
        LiveEventBus.get(PublishProcessEvent.class.getSimpleName(), PublishProcessEvent.class).post(PublishProcessEvent.builder()
                .channelId(data.getChannelId())
                .curMediaPath(currentMedia == null ? null : currentMedia.getMediaPath())
                .curState(data.getCurState())
                .progress(data.getUploadProcess())
                .build());
    }

    /**
     * Icon items and plain items both lead to onLongClick; the Void argument is ignored.
     */
    private void onIconItemClick(IMOperateType type, ItemFullMessageData message, int position, Void unused) {
        onLongClick(type, message, position);
    }

    private void onItemClick(IMOperateType type, ItemFullMessageData message, int position, Void unused) {
        onLongClick(type, message, position);
    }

    /**
     * Runs the chosen action. Only COPY sets des, so only COPY shows a toast after the switch.
     */
    private void onLongClick(IMOperateType type, ItemFullMessageData message, int position) {
        String des = null;
        switch (type) {
            case SAVE_PIC:
            case SAVE_VIDEO:
                // Downloads just the media at position; downloadReal clamps or skips an
                // out-of-range position, and the completion toast shows either way.
                downloadReal(message.customShareMessageData().getImages(), position, x -> ToastUtils.show("下载完成"));
                break;
            case REPLY:
                view.replyMessage(message);
                break;
            case REPORT:
                CommonHelper.getInstance().showReportDialog(view.getHostActivity(),
                        "cmsg",
                        message.getCurrentMessage().id);
                break;
            case COPY:
                ClipboardUtils.copyText("discord", IMMessageUtils.buildShareSummary(message));
                des = "已经复制到剪切板";
                break;
            case DELETE:
                // The row is not removed here: onDeleteResult removes it once the server confirms.
                PhotonIMClient.getInstance().deleteChannelMsg(getTargetChannelId(),
                        message.getCurrentMessage().id, ((code, s, time) ->
                                onDeleteResult(message, code, s, time)));

                break;
            case RECALL:
                // The callback is moved to the main thread before the adapter is touched.
                PhotonIMClient.getInstance().reCallChannelMsg(getTargetChannelId(),
                        message.getCurrentMessage(), ((code, s, time) -> MainThreadUtils.post(() -> {
                    if (code == 0) {
                        IMHelper.getInstance().deleteMessage(message.getCurrentMessage());
                        // The row turns into the recall notice, as a recall received from others does.
                        for (CementModel<?> row : getAdapter().getModels()) {
                            // Rows are matched by object identity with the shown message, not by
                            // id.
                            if (row instanceof BaseItemMessageModel && ((BaseItemMessageModel<?, ?>) row).getItemMessage() == message.getCurrentMessage()) {
                                // The index is taken before the removal so that the recall row
                                // goes into the same place.
                                int index = getAdapter().getModels().indexOf(row);
                                getAdapter().removeModel(row);
                                getAdapter().insertModel(index, getRecallModel(message.getUserInfo(), message.getCurrentMessage()));
                                break;
                            }
                        }
                    } else {
                        // On failure, the server's text is shown only when it is not empty.
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.show(s);
                        }
                    }
                })));
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(des)) {
            ToastUtils.show(des);
        }
    }

    @Override
    public void handleLongClickItemMessage(ItemFullMessageData message) {
        // -1 as position makes downloadReal use the first media.
        handleLongClickItemMessage(message, -1);
    }

    @Override
    public void handleLongClickItemMessage(ItemFullMessageData message, int position) {
        // Calls the base one-argument version directly; without super, the call would go back into
        // the override above and loop.
        super.handleLongClickItemMessage(message);
        final CommonSheetDialog dialog = CommonSheetDialog.newInstance();
        // IMOperateType.validValues chooses the actions for this message and discord; an action
        // with a non-zero icon becomes an icon item, the others plain items.
        for (IMOperateType op : IMOperateType.validValues(message, view.getCurrentDiscord())) {
            if (op.iconRes != 0) {
                dialog.addIconItem(op.content, op.textColor, op.iconRes,
                        unused -> onIconItemClick(op, message, position, unused));
            } else {
                dialog.addItem(op.content, unused -> onItemClick(op, message, position, unused));
            }
        }
        dialog.show(view.getHostActivity().getSupportFragmentManager(), "ImOperateDialog");
    }

    private void handleDeleteResult(int code, ItemFullMessageData message, String errorMessage) {
        if (code == 0) {
            handleLongClickDeleteItemMessage(message.getCurrentMessage());
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils.show(errorMessage);
            }
        }
    }

    /**
     * The time argument is dropped; the result is handled on the main thread because it changes
     * the adapter.
     */
    private void onDeleteResult(ItemFullMessageData message, int code, String errorMessage, long time) {
        MainThreadUtils.post(() -> handleDeleteResult(code, message, errorMessage));
    }

    /**
     * A negative position becomes 0, e.g. -1 with three media downloads index 0. A position past
     * the end calls finishCallback at once with nothing downloaded. The URL comes from the guid in
     * the IM bucket, with the video or the image form chosen for the media, and the saved file is
     * added to the album before the callback.
     */
    private void downloadReal(List<ItemCommonFeedEntity.ItemMedia> medias, int position, Callback<Void> finishCallback) {
        if (position < 0) {
            position = 0;
        }
        if (position >= medias.size()) {
            finishCallback.onResult(null);
            return;
        }
        Log.e("download", "download: " + position);
        ItemCommonFeedEntity.ItemMedia m = medias.get(position);
        DownloadHelper.downloadFile(VideoUtils.isVideo(m) ?
                        VideoUtils.getImageUrl(m.getGuid(), ImageBucket.IM) :
                        AppTool.getImageUrl(m.getGuid(), ImageBucket.IM),
                path -> {
                    AlbumNotifyHelper.getInstance().saveToAlbum(new File(path), m);
                    finishCallback.onResult(null);
                });
    }

    public void pullAtMessage(long lv, String itemId, Callback<Object> finishCallback) {
        // With topLv 120 and lv 100 the gap is 20 and twenty messages are pulled; a lv at or above
        // topLv gives a gap of 0 or less, and the page scrolls straight to the item.
        int gap = (int) (topLv - lv);
        if (gap <= 0) {
            scrollToSomeMessage(itemId, false);
            MainThreadUtils.post(() -> finishCallback.onResult(null));
            return;
        }

        IMHelper.getInstance().pullChannelMsg(lastKey, getChannelId(), -1, gap, true);
        // The callback fires after a fixed 500 ms, whether or not the pull has finished.
        MainThreadUtils.postDelayed(() -> finishCallback.onResult(null), 500);
    }

    public void pullNewMessage(long lv, String itemId, int page) {
        // A netTopLv of 0, as reset sets it, always leads to a pull. Otherwise a lv at or above
        // netTopLv scrolls by last key, and a lower one pulls from an empty key, with page in the
        // slot where pullAtMessage passes its gap.
        if (netTopLv > 0 && (int) (netTopLv - lv) <= 0) {
            scrollToSomeMessageByLastKey(itemId, false);
        } else {
            IMHelper.getInstance().pullChannelMsg("", getChannelId(), -1, page, true);
        }
    }

    @Override
    public String getTargetChannelId() {
        return getChannelId();
    }

    public void refreshUnread(Callback<UnreadData> finishCallback) {
        // The unread fetch waits 500 ms and then runs with the ids current at that time.
        MainThreadUtils.postDelayed(() -> fetchUnread(finishCallback), 500);
    }


    @Override
    public void autoInputMessage(String at, String value, String lv) {
        // Without an input panel, the auto-input request is dropped.
        if (view.getInputPanel() == null) {
            return;
        }
        view.getInputPanel().autoInput(at, value, lv);
    }

    @Override
    public void discordServerCustomMessage(byte[] bytes, CustomMessageType msgType) {
        // Each handler checks its own type, so only the one matching msgType acts.
        discordBanTargetUser(bytes, msgType);
        discordKickOutTargetUser(bytes, msgType);
        deleteTargetGroupModelByMessageId(bytes, msgType);
    }

    private void discordBanTargetUser(byte[] bytes, CustomMessageType msgType) {
        if (msgType != CustomMessageType.DISCORD_BAN_MSG) {
            return;
        }
        try {
            // The payload bytes become a JSON string in the platform's default charset; missing
            // keys read as "" or 0, and a parse error is printed and dropped.
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String discordId = jsonObject.optString("discordId");
            String uid = jsonObject.optString("uid");
            int type = jsonObject.optInt("type");
            if (view == null) {
                return;
            }
            view.onUserBanned(discordId, uid, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void discordKickOutTargetUser(byte[] bytes, CustomMessageType msgType) {
        if (msgType != CustomMessageType.DISCORD_KICK_OUT_MSG) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String discordId = jsonObject.optString("discordId");
            String uid = jsonObject.optString("uid");
            // This page does not handle the kick-out itself: it is posted again on the bus as
            // DiscordKickOutEvent.
            LiveEventBus.get(DiscordKickOutEvent.class.getSimpleName()).post(new DiscordKickOutEvent(discordId, uid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean discordCustomMsg(CustomMessageType msgType) {
        // interceptMessage lets these five types through before its discord and channel checks;
        // only the ban, kick-out and illegal-message types have handlers in this class.
        return msgType == CustomMessageType.DISCORD_BAN_MSG
                || msgType == CustomMessageType.DELETE_ILLEGAL_GROUP_MSG
                || msgType == CustomMessageType.DISCORD_KICK_OUT_MSG
                || msgType == CustomMessageType.DISCORD_COMPLETE_INVITE
                || msgType == CustomMessageType.DISCORD_DELETE_CHANNEL;
    }

    private void deleteTargetGroupModelByMessageId(byte[] bytes, CustomMessageType msgType) {
        if (msgType != CustomMessageType.DELETE_ILLEGAL_GROUP_MSG) {
            return;
        }
        CementAdapter adapter = getAdapter();
        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String msgId = jsonObject.optString("msgId");
            // Searches from the last model backwards and removes only the first IMChatDiscordModel
            // whose message id matches.
            for (int i = adapter.getItemCount() - 1; i >= 0; --i) {
                CementModel model = adapter.getModel(i);
                if (model instanceof IMChatDiscordModel) {
                    if (TextUtils.equals(((IMChatDiscordModel) model).getItemMessage().id, msgId)) {
                        adapter.removeModel(model);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean interceptMessage(PhotonIMMessage message) {
        // Returns true when no discord or channel is shown, and also for messages from another
        // discord or tagged with another "discordChannel". The five discord custom types return
        // false before those checks, and every other message goes to the base class.
        if (view.getCurrentDiscord() == null) {
            return true;
        }
        if (view.getCurrentChannel() == null) {
            return true;
        }
        if (message.chatType == 3) {
            // For chatType 3 the body is read as a custom body, and its arg1 gives the custom
            // message type.
            int customType = ((PhotonIMCustomBody) message.body).arg1;
            CustomMessageType type = CustomMessageType.get(customType);
            if (discordCustomMsg(type)) {
                return false;
            }
        }
        if (!message.chatWith.equals(getDiscordId())) {
            return true;
        }
        if (!view.getCurrentChannel().getChannelId().equals(message.getExtraValue("discordChannel"))) {
            return true;
        }
        return super.interceptMessage(message);
    }

    /**
     * 是否需要拉网络消息
     */
    @Override
    public boolean loadHistoryFromServer() {
        return true;
    }


    @Override
    public void handleReceiveItemMessage(ReceiveItemMessageEvent event) {
        if (view == null) {
            return;
        }
        if (view.getCurrentChannel() == null) {
            return;
        }
        PhotonIMMessage message = event.message;
        // A message belongs here only if it is a channel message addressed to the shown channel.
        boolean inGroup = message.chatType == PhotonIMMessage.CHANNEL && message.to.equals(getChannelId());
        if (event.source == ReceiveItemMessageEvent.Source.DEL) {
            // Delete events go to the base handler along with that flag. Other events are bound
            // with chat type 5, the type resetChatWith uses, and saved to the local database, but
            // only when they belong here.
            handleReceiveDeleteMsg(message, inGroup);
        } else {
            if (inGroup) {
                bindItemData(5, event.message, event.lv, discordId, false);
                PhotonIMDatabase.getInstance().saveOrUpdateMessage(message);
            }
        }
    }


    public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getRecyclerView().getLayoutParams();
        // With the keyboard open the margin is the keyboard height plus 80dp, or 150dp while a
        // comment draft holds media; e.g. an 800px keyboard at density 3 gives 800 + 240 = 1040px.
        // With the keyboard closed it is 0 + keyboardHeight.
        int addHeight = isShow ? ViewUtils.dp2px(Cu.isNullOrEmpty(medias()) ? 80.0F : 150.0F) : 0;
        layoutParams.bottomMargin = addHeight + keyboardHeight;
        view.getRecyclerView().requestLayout();
        view.scrollToBottom(true);
    }

    @Override
    public void init(DiscordSubPageView view, Lifecycle lifecycle) {
        // The base class is set up first; both observers then run on this presenter's lifecycle.
        super.init(view, lifecycle);
        // 发帖：the posts the publish page saved as their channels' drafts are uploaded and published
        LiveEventBus.get("feed_publish_start", String.class).observe(this, s -> publish());

        // 非法图片注册
        LiveEventBus.get(IllegalImageMsgEvent.class.getSimpleName(), IllegalImageMsgEvent.class)
                .observe(this, this::onIllegalImageMsg);
    }

    public String getChannelId() {
        // With no view or no channel this returns "", and loadChannelMsg then does nothing.
        if (view != null && view.getCurrentChannel() != null) {
            return view.getCurrentChannel().getChannelId();
        }
        return "";
    }

    @Override
    public String getDiscordId() {
        if (view != null && view.getCurrentDiscord() != null) {
            return view.getCurrentDiscord().getDiscordId();
        }
        return "";
    }

    @Override
    public Pair<String, String> filterKeyValue() {
        // The key matches the extra that interceptMessage checks on incoming messages.
        return new Pair<>("discordChannel", getChannelId());
    }

    public void reset() {
        // The unread count is read before the session and models are reset.
        UnreadData data = IMMessageUtils.getUnreadData(getDiscordId(), getChannelId());
        int size = 0;
        if (data != null) {
            size = data.unReadMsg;
        }
        resetChatWith();
        getAdapter().clearModels();
        IMUserInfoHelper.getInstance().saveChatWithData(chatWithData);
        IMMessageUtils.resetSessionSwitchable();
        // The page is marked as the current session, and the mark is cleared again after 5
        // seconds.
        IMMessageUtils.setCurrentSession(new IMMessageUtils.DiscordSession(discordId, chatWithData.chatWith()), true);
        MainThreadUtils.postDelayed(() -> {
            IMMessageUtils.setCurrentSession(null, true);
        }, 5 * 1000);
        // All cursors return to zero so the next loads start from the newest messages.
        bottomLv = 0;
        topLv = 0;
        netTopLv = 0;
        lastKey = "";
        // The local database is read as well when fewer than 20 messages are unread or the network
        // is down: 35 unread while online loads from the server only, 5 unread loads from both.
        loadChannelMsg(size < 20 || !NetworkUtils.isNetworkAvailable(GlobalConfig.getAppContext()));
    }

    /**
     * Rebuilds the chat target from the current channel. The channel id is set on the static
     * IMBusinessExtra.discordChannel instance, so that instance holds the last channel reset, and
     * the discordId field is refreshed too.
     */
    public void resetChatWith() {
        SimpleUserInfo ui = new SimpleUserInfo();
        ui.setUid(getChannelId());
        setUserInfo(ui);
        IMBusinessExtra extra = IMBusinessExtra.discordChannel;
        extra.setValue(getChannelId());
        chatWithData = new ChatWithData(5, 0, ui, extra);
        chatWithData.setUnSendPush(true);
        discordId = getDiscordId();
    }

    /**
     * The server pull of 20 before an empty key always runs when a channel is shown. chatType and
     * chatWith are captured now, so a local result that arrives after a channel switch is dropped.
     */
    private void loadChannelMsg(boolean needLocalAgain) {
        if (TextUtils.isEmpty(getChannelId())) {
            return;
        }
        IMHelper.getInstance().pullChannelMsgBefore("", getChannelId(), 20);
        if (!needLocalAgain) {
            return;
        }
        int chatType = chatWithData.getChatType();
        String chatWith = chatWithData.chatWith();
        RxJavaUtils.callAsync(() -> findChannelMessages(chatType, chatWith),
                messages -> bindChannelMessages(chatType, chatWith, messages));
    }


    /**
     * The view is updated first, and then the server is told to delete the message.
     */
    private void onIllegalImageMsg(IllegalImageMsgEvent event) {
        updateIllegalImageMsg(event);
        notifyServerDeleteImageIllegalMsg(event.getId());
    }

    private void notifyServerDeleteImageIllegalMsg(String id) {
        // Without a view nothing is sent and no row is removed.
        if (view == null) return;
        NotifyServerDeleteGroupMsgApi.NotifyServerDeleteGroupMsgApiBuilder builder = NotifyServerDeleteGroupMsgApi.builder();
        builder.discordId(getDiscordId());
        builder.channelId(getChannelId());
        builder.msgId(id);
        builder.type(2);
        NotifyServerDeleteGroupMsgApi api = builder.build();

        // The reply is ignored. The local row is removed right after the request starts, without
        // waiting for the server.
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        request.api(api);
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {

            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {

            }
        });
        int size = getAdapter().getItemCount();
        // Searches from the first model and removes only the first message row whose id matches.
        for (int i = 0; i < size; i++) {
            CementModel model = getAdapter().getModel(i);
            if (model instanceof BaseItemMessageModel) {
                if (((BaseItemMessageModel) model).getItemMessage().id.equals(id)) {
                    getAdapter().removeModel(model);
                    break;
                }
            }
        }
    }
}
