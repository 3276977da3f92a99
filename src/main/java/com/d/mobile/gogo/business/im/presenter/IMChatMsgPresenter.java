/*
 * Builds and sends outgoing chat messages, and takes in incoming ones for the open conversation.
 * Each send first posts a SendItemMessageEvent so the row can appear at once, then hands the
 * message to IMHelper. Media items are uploaded before sending, and their bodies are rewritten to
 * the upload guid and stored again. A media batch goes out one item at a time: imageMsgIndex
 * points at the current item, and each item's result starts the next. Incoming messages pass a
 * chain of filters before the sender's info is fetched and the row is appended.
 */
package com.d.mobile.gogo.business.im.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.IMUserInfoHelper;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.ItemChatMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.event.ReceiveItemMessageEvent;
import com.d.mobile.gogo.business.im.event.SendItemMessageEvent;
import com.d.mobile.gogo.business.im.view.IMChatMsgView;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;
import com.d.utils.Cu;
import com.talvetra.mmutil.NetUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NetworkUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.List;
import java.util.UUID;

public class IMChatMsgPresenter extends BaseIMChatMsgPresenter<IMChatMsgView> {
    /**
     * One builder instance serves every media send, so each use sets the fields it relies on before
     * build().
     */
    private final ItemChatMessageData.ItemChatMessageDataBuilder builder = ItemChatMessageData.builder();

    /**
     * 图文/视频消息下表
     */
    private int imageMsgIndex;

    private PhotonIMMessage buildImageMessage(ItemCommonFeedEntity.ItemMedia localFilePath, ChatWithData chatWithData) {
        SimpleUserInfo user = AppTool.getUserInfo();
        String userId = chatWithData.getUserInfo().getUid();
        String filePath = localFilePath.getMediaPath();
        ItemChatMessageData.ItemChatMessageDataBuilder itemMessage;
        String url = filePath;
        int type;

        // Videos get message type 5 and take their ratio from the file's video info; anything else
        // gets type 3 and takes its ratio from the image.
        if (localFilePath.getMediaType() == MediaType.VIDEO) {
            type = 5;
            double whRatio = AlbumPhotoUtils.getVideoInfo(filePath).getAspectRatio();
            // fileUrl starts as the local path, so the row can draw from the device before the
            // upload returns; status is 3 when no network is available and 4 otherwise.
            itemMessage = this.builder.messageId(UUID.randomUUID().toString()).content("")
                    .chatWith(userId)
                    .from(user.getUid())
                    .to(userId)
                    .localFile(filePath)
                    .fileUrl(url)
                    .whRatio(whRatio)
                    .status(!NetUtils.isNetworkAvailable() ? 3 : 4)
                    .chatType(chatWithData.getChatType()).messageType(type);
        } else {
            type = 3;

            double whRatio = AlbumPhotoUtils.getImageWhRatio(filePath);
            itemMessage = this.builder.messageId(UUID.randomUUID().toString()).content("")
                    .chatWith(userId)
                    .from(user.getUid())
                    .to(userId)
                    .localFile(filePath)
                    .fileUrl(url)
                    .whRatio(whRatio)
                    .status(!NetUtils.isNetworkAvailable() ? 3 : 4)
                    .chatType(chatWithData.getChatType()).messageType(type);
        }

        // The same type value goes into the builder and into get(), which also attaches the
        // conversation's business extra.
        return itemMessage.build().get(type, chatWithData.getBusinessExtra());
    }

    private void sendMediaItemMessage(ItemCommonFeedEntity.ItemMedia media, ChatWithData chatWithData, Callback<Boolean> callback) {
        PhotonIMMessage message = buildImageMessage(media, chatWithData);
        // With no connection the message is stored locally right away, before the upload is tried.
        if (!NetworkUtils.isConnected(GlobalConfig.getContext())) {
            PhotonIMDatabase.getInstance().saveMessage(message);
        }
        // Posting before the upload lets the row appear while the file is still uploading.
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).post(new SendItemMessageEvent(message, chatWithData.getUserInfo()));
        Log.e("IMSendMedia", "2-timestamp:"+System.currentTimeMillis());
        // Picking original quality uploads at level L, otherwise at level M.
        Uploader.getInstance().uploadImage(media.getMediaPath(), chatWithData.isOriginSelect() ? ImageLevel.L: ImageLevel.M, entity -> {
            String guid = entity == null ? null : entity.getGuid();
            if (TextUtils.isEmpty(guid)) {
                // The false result is reported before the failed status is stored, and the batch
                // sender moves on to the next item either way.
                callback.onResult(false);
                message.status = PhotonIMMessage.SEND_FAILED;
                PhotonIMDatabase.getInstance().updateMessage(message);
                return;
            }

            if (media.getMediaType() == MediaType.VIDEO) {
                PhotonIMVideoBody videoBody = (PhotonIMVideoBody) message.body;
                // Local file, url and cover (which reuses the video url) now hold the guid, so the
                // stored record no longer refers to the device path.
                videoBody.localFile = guid;
                videoBody.url = guid;
                videoBody.coverUrl = guid;
            } else {
                PhotonIMImageBody body = (PhotonIMImageBody) message.body;
                body.localFile = guid;
                body.url = guid;
            }

            // The guid-based body is saved before sending, so the stored record matches what is
            // sent.
            PhotonIMDatabase.getInstance().updateMessage(message);
            IMHelper.getInstance().sendMessageWithCallback(message, callback);
        });
    }

    /**
     * Reads receiveMessage, which is set to this row's message just before the call, and appends the row at
     * the end of the list. Read status is updated even when the view is gone.
     */
    private void showReceivedMessage(SimpleUserInfo userInfo) {
        ItemFullMessageData fullData = new ItemFullMessageData(
                userInfo, receiveMessage, getLastMessage());
        // Passing the current item count as the index appends the row at the end of the list.
        attachItemNewMessage(fullData, true, adapter.getItemCount());

        // Runs before the view check, so read status is updated even when no view is attached.
        updateCurrentMessageReadStatus();

        if (view == null) {
            return;
        }

        view.setRefreshing(true);

        processLastMessageWhenReceiveOrSend();
    }

    @Override
    public void handleReceiveItemMessage(ReceiveItemMessageEvent event) {
        PhotonIMMessage message = event.message;
        if (userInfo == null) {
            return;
        }

        if (message.chatType != PhotonIMMessage.SINGLE) {
            return;
        }

        /// 非当前会话对象发来的消息，仅频道消息继续处理
        if (!userInfo.getUid().equals(message.from) && businessExtra != IMBusinessExtra.discordChannel) {
            return;
        }

        /// 需带有当前业务标识，或为服务端消息
        if (!Cu.nullToEmptyMap(message.extra).containsKey(businessExtra.name()) && !fromServerMsg(message)) {
            return;
        }

        if (interceptMessage(message)) {
            return;
        }

        // The field is set before filterAndUpdateExistMsg runs.
        this.receiveMessage = message;

        if (filterAndUpdateExistMsg(message)) {
            return;
        }

        // The user info arrives asynchronously, and another incoming message may overwrite
        // receiveMessage in the meantime. The callback therefore sets the field back to this
        // message before showing the row.
        IMUserInfoHelper.getInstance().getUserInfo(message.chatType, message.from, discordId, info -> {
            this.receiveMessage = message;
            showReceivedMessage(info);
        });
    }

    /**
     * 发送文本
     */
    public void handleSendItemTextMessage(String content, ChatWithData chatWithData) {
        // Null or empty text sends nothing and posts no event.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String chatWith = chatWithData.getUserInfo().getUid();
        SimpleUserInfo user = AppTool.getUserInfo();
        ItemChatMessageData.ItemChatMessageDataBuilder itemMessage =
                ItemChatMessageData.builder().messageId(UUID.randomUUID().toString()).content(content)
                        .chatWith(chatWith)
                        .from(user.getUid())
                        .to(chatWith)
                        .status(!NetUtils.isNetworkAvailable() ? 3 : 2)
                        .chatType(chatWithData.getChatType()).messageType(2);
        /// 构建消息
        PhotonIMMessage imMessage = itemMessage.build().get(2, chatWithData.getBusinessExtra());
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).post(new SendItemMessageEvent(imMessage, chatWithData.getUserInfo()));
        // Unlike custom and media sends, text goes out without a result callback.
        IMHelper.getInstance().sendMessage(imMessage);
    }

    /**
     * 发送自定义消息
     */
    public void handleSendItemCustomMessage(Pair<Integer, String> pair, ChatWithData chatWithData, Callback<Boolean> callback) {
        // A null pair or a first value of 0 sends nothing, and the callback is never called.
        if (pair != null && pair.first != 0) {
            SimpleUserInfo user = AppTool.getUserInfo();
            ItemChatMessageData.ItemChatMessageDataBuilder itemMessage = ItemChatMessageData.builder().messageId(UUID.randomUUID().toString())
                    .chatWith(chatWithData.chatWith())
                    .from(user.getUid())
                    .to(chatWithData.chatWith())
                    .status(!NetUtils.isNetworkAvailable() ? 3 : 4)
                    .chatType(chatWithData.getChatType()).customMdgType(pair.first).customMsgBody(pair.second)
                    .messageType(2);
            /// 构建消息
            PhotonIMMessage imMessage = itemMessage.build().get(2, chatWithData.getBusinessExtra());

            if (chatWithData.isUnSendPush()) {
                imMessage.unSendPush();
            }
            LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).post(new SendItemMessageEvent(imMessage, chatWithData.getUserInfo()));
            IMHelper.getInstance().sendMessageWithCallback(imMessage, callback);
        }
    }

    /**
     * 发送图文
     */
    public void handleSendMediaMessage(List<ItemCommonFeedEntity.ItemMedia> mediaStrings, ChatWithData chatWithData) {
        // Sends the batch without reporting per-item results.
        handleSendMediaMessage(mediaStrings, chatWithData, null);
    }

    public void handleSendMediaMessage(List<ItemCommonFeedEntity.ItemMedia> mediaStrings, ChatWithData chatWithData, Callback<Boolean> callback) {
        // Past the last item the shared index is reset to 0 for the next batch. An empty list ends
        // the batch at once. For three items, indexes 0, 1 and 2 are sent in turn, and the fourth
        // call sees 3 ≥ 3 and resets.
        if (imageMsgIndex >= mediaStrings.size()) {
            imageMsgIndex = 0;
            return;
        }
        sendMediaItemMessage(mediaStrings.get(imageMsgIndex), chatWithData, result -> {
            Log.e("IMSendMedia", "3-timestamp:"+System.currentTimeMillis());
            imageMsgIndex++;
            // The next item is started before the caller hears this result, and through the
            // overload without a callback. So a caller's callback hears only about the first item.
            handleSendMediaMessage(mediaStrings, chatWithData);
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }

}
