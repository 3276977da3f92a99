package com.d.mobile.gogo.business.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.event.IllegalImageMsgEvent;
import com.d.mobile.gogo.business.discord.live.messages.ReceiveRoomMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomOnlineCountEvent;
import com.d.mobile.gogo.business.im.entity.AudioMsgOnlineCountData;
import com.d.mobile.gogo.business.im.entity.CustomMessageType;
import com.d.mobile.gogo.business.im.api.IMBlockApi;
import com.d.mobile.gogo.business.im.api.IMBlockInfoApi;
import com.d.mobile.gogo.business.im.api.IMInteractiveApi;
import com.d.mobile.gogo.business.im.api.IMRobotClickApi;
import com.d.mobile.gogo.business.im.api.IMRobotRefreshApi;
import com.d.mobile.gogo.business.im.api.IMTokenApi;
import com.d.mobile.gogo.business.im.api.IMUnreadApi;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataData;
import com.d.mobile.gogo.business.im.entity.IMChatTokenEntity;
import com.d.mobile.gogo.business.im.entity.InteractiveData;
import com.d.mobile.gogo.business.im.entity.ItemChatMessageData;
import com.d.mobile.gogo.business.im.entity.UnreadData;
import com.d.mobile.gogo.business.im.entity.UnreadTotalData;
import com.d.mobile.gogo.business.im.event.ReceiveItemMessageEvent;
import com.d.mobile.gogo.business.im.event.SendItemMessageEvent;
import com.d.mobile.gogo.business.im.event.UnreadEvent;
import com.d.mobile.gogo.business.im.event.UpdateItemMessageEvent;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.download.DownloadHelper;
import com.galravan.photon.im.PhotonIMClient;
import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.utils.DeviceIdUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's driver of the IM SDK: start, login with the token of v1/im/index/getToken, sending,
 * channel pulls, read/recall/delete, rooms, block. What arrives goes to the screens as
 * ReceiveItemMessageEvent (channel messages with their "lv" and "lastKey" in extra),
 * UpdateItemMessageEvent (a status change) and ReceiveRoomMessageEvent; a channel message of a
 * channel not on screen counts in IMMessageUtils' unread map.
 */
public class IMHelper extends PhotonIMClient.PhotonIMMessageReceiver {

    private static final String IM_APP_ID = "YOUR_IM_APP_ID";
    private static final int PAGE_SIZE = 20;
    /** CustomMessageType.CUSTOM_MESSAGE_DISCORD: a discord channel card. */
    private static final int CUSTOM_MESSAGE_DISCORD = 1017;
    /** CustomMessageType.ILLEGAL_IMAGE: an image taken down. */
    private static final int ILLEGAL_IMAGE = 4004;
    private static final IMHelper instance = new IMHelper();

    private Context context;
    private volatile String userId = "";
    private volatile boolean loginRequested;
    private volatile boolean pullingChannel;

    /** What v1/user/block/info answers. */
    public static class BlockInfo {
        public boolean block;
    }

    public static IMHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        PhotonIMClient client = PhotonIMClient.getInstance();
        client.init(this.context, IM_APP_ID);
        client.setDBMode(PhotonIMClient.DB_SYNC);
        client.setAutoConsumePacket(true);
        client.setPhotonIMReSendCallback(this::onResent);
    }

    /**
     * Asks the server for the signed-in user's IM token, then logs the SDK in with it.
     */
    public void login() {
        loginRequested = true;
        Https.post(GlobalConfig.getLifecycle()).api(new IMTokenApi(DeviceIdUtil.getDeviceId(context)))
                .request(new HttpCallback<ResponseData<IMChatTokenEntity>>(true) {
                    @Override
                    public void onSucceed(ResponseData<IMChatTokenEntity> result) {
                        IMChatTokenEntity token = result.getData();
                        userId = token.getUid();
                        PhotonIMClient client = PhotonIMClient.getInstance();
                        client.attachUserId(userId);
                        // Set at each login: logout drops the receiver.
                        client.setPhotonIMMessageReceiver(IMHelper.this);
                        client.login(userId, token.getToken(), null);
                    }
                });
    }

    public void logout() {
        PhotonIMClient.getInstance().logout();
        PhotonIMClient.getInstance().detachUserId();
        IMMessageUtils.unreadMap.clear();
        userId = "";
    }

    public boolean isLoginRequested() {
        return loginRequested;
    }

    public void setLoginRequested(boolean loginRequested) {
        this.loginRequested = loginRequested;
    }

    public boolean isPullingChannel() {
        return pullingChannel;
    }

    // region send

    public void sendMessage(PhotonIMMessage message) {
        sendMessageWithCallback(message, null);
    }

    /**
     * The message's stored status follows the result (sent or failed) and the chat hears of it;
     * callback (may be null) gets whether it was sent.
     */
    public void sendMessageWithCallback(PhotonIMMessage message, Callback<Boolean> callback) {
        PhotonIMClient.getInstance().sendMessage(message, (ec, em, time) -> {
            message.status = ec == 0 ? PhotonIMMessage.SENT : PhotonIMMessage.SEND_FAILED;
            PhotonIMDatabase.getInstance().updateMessageStatus(message.chatType, message.chatWith, message.id, message.status);
            LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName()).post(new UpdateItemMessageEvent(message));
            if (callback != null) {
                callback.onResult(ec == 0);
            }
        });
    }

    /**
     * Sends a message again (resend); an image or video whose file never reached the server is
     * uploaded first, its body then holding the upload's guid.
     */
    public void preloadMedia(PhotonIMMessage message) {
        message.status = PhotonIMMessage.SENDING;
        message.markResendMsg();
        String file = message.body instanceof PhotonIMImageBody ? ((PhotonIMImageBody) message.body).url
                : message.body instanceof PhotonIMVideoBody ? ((PhotonIMVideoBody) message.body).url : null;
        if (file == null || !new File(file).isFile()) {
            sendMessage(message);
            return;
        }
        Uploader.getInstance().uploadImage(file, ImageLevel.M, entity -> {
            if (entity == null || TextUtils.isEmpty(entity.getGuid())) {
                message.status = PhotonIMMessage.SEND_FAILED;
                PhotonIMDatabase.getInstance().updateMessage(message);
                LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName()).post(new UpdateItemMessageEvent(message));
                return;
            }
            if (message.body instanceof PhotonIMImageBody) {
                ((PhotonIMImageBody) message.body).url = entity.getGuid();
                ((PhotonIMImageBody) message.body).localFile = entity.getGuid();
            } else {
                ((PhotonIMVideoBody) message.body).url = entity.getGuid();
                ((PhotonIMVideoBody) message.body).localFile = entity.getGuid();
                ((PhotonIMVideoBody) message.body).coverUrl = entity.getGuid();
            }
            PhotonIMDatabase.getInstance().updateMessage(message);
            sendMessage(message);
        });
    }

    /**
     * A channel message: the discord card data (JSON) as a custom body, with its @ type and ids.
     */
    public void sendDiscordMessage(String discordId, String channelId, String content, int atType, List<String> atIds,
                                   Callback<Boolean> callback) {
        PhotonIMMessage message = ItemChatMessageData.builder()
                .messageId(UUID.randomUUID().toString())
                .chatWith(channelId)
                .from(userId)
                .to(channelId)
                .status(PhotonIMMessage.SENDING)
                .chatType(PhotonIMMessage.CHANNEL)
                .channelId(discordId)
                .atType(atType)
                .atUidList(atIds == null ? new ArrayList<>() : atIds)
                .customMsgBody(content)
                .customMdgType(CUSTOM_MESSAGE_DISCORD)
                .messageType(PhotonIMMessage.RAW)
                .build().get(PhotonIMMessage.RAW, IMBusinessExtra.discordChannel);
        message.extra.put(IMBusinessExtra.DISCORD_CHANNEL_ID, channelId);
        // Shown in the sender's chat at once, as the input does with its media messages.
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName()).post(new SendItemMessageEvent(message, AppTool.getUserInfo()));
        sendMessageWithCallback(message, callback);
    }

    /**
     * The tip shown in place of a message this version can't show: a text message of the same
     * sender.
     */
    public PhotonIMMessage buildUnsupportedTip(PhotonIMMessage message) {
        PhotonIMMessage tip = new PhotonIMMessage();
        tip.id = message.id;
        tip.chatType = message.chatType;
        tip.chatWith = message.chatWith;
        tip.from = message.from;
        tip.to = message.to;
        tip.time = message.time;
        tip.status = message.status;
        tip.extra = message.extra;
        tip.messageType = PhotonIMMessage.TEXT;
        PhotonIMTextBody body = new PhotonIMTextBody();
        body.content = RR.getString(R.string.text_im_unsupported_tip);
        tip.body = body;
        return tip;
    }

    // endregion

    // region channels, rooms, read, delete

    public void pullChannelMsgBefore(String lastKey, String channelId, int count) {
        pullChannelMsg(lastKey, channelId, -1, count, false);
    }

    /**
     * The page before lastKey (the oldest message on screen), the latest page when it is empty.
     */
    public void pullChannelMsgLatest(String lastKey, String channelId) {
        pullChannelMsg(lastKey, channelId, -1, PAGE_SIZE, false);
    }

    /**
     * Messages after lastKey (direction 1) or before it; they arrive as received channel messages.
     * While pulling is set, the chat scrolls to what comes.
     */
    public void pullChannelMsg(String lastKey, String channelId, int direction, int count, boolean pulling) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        pullingChannel = pulling;
        PhotonIMClient.getInstance().pullChannelMsg(lastKey == null ? "" : lastKey, direction, count, channelId,
                (ec, em, time) -> MainThreadUtils.post(() -> pullingChannel = false));
    }

    /**
     * Tells the server the user has read the channel up to lv.
     */
    public void sendReadReceipt(String uid, String channelId, String lv) {
        PhotonIMClient.getInstance().sendReadCMsg(uid, channelId, lv, null);
    }

    /**
     * A one-to-one message shown to the user: its sender hears it was read.
     */
    public void sendReadMessage(PhotonIMMessage message) {
        List<String> ids = new ArrayList<>();
        ids.add(message.id);
        PhotonIMClient.getInstance().sendReadMessage(userId, message.from, ids, null);
    }

    /**
     * Removes the message, and those it names (a delete or recall notice), from the local store.
     */
    public void deleteMessage(PhotonIMMessage message) {
        List<String> ids = new ArrayList<>(message.msgIds);
        ids.add(message.id);
        String chatWith = TextUtils.isEmpty(message.chatWith) ? message.to : message.chatWith;
        PhotonIMDatabase.getInstance().deleteMessage(message.chatType, chatWith, ids);
    }

    public void joinRoom(String roomId) {
        PhotonIMClient.getInstance().sendJoinRoom(roomId, 0, null);
    }

    public void quitRoom(String roomId) {
        PhotonIMClient.getInstance().sendQuitRoom(roomId, 0, null);
    }

    /**
     * The server's unread counts: kept for every channel; callback gets this channel's (or null).
     */
    public void fetchUnread(String discordId, String channelId, Callback<UnreadData> callback) {
        Https.post(GlobalConfig.getLifecycle()).api(IMUnreadApi.builder().channelId(channelId).build())
                .request(new HttpCallback<ResponseData<UnreadTotalData>>(true) {
                    @Override
                    public void onSucceed(ResponseData<UnreadTotalData> result) {
                        Map<String, Map<String, UnreadData>> detail = result.getData() == null ? null : result.getData().unReadDetail;
                        if (detail == null) {
                            detail = new HashMap<>();
                        }
                        for (Map.Entry<String, Map<String, UnreadData>> discord : detail.entrySet()) {
                            for (Map.Entry<String, UnreadData> channel : discord.getValue().entrySet()) {
                                IMMessageUtils.unreadMap.put(new IMMessageUtils.DiscordSession(discord.getKey(), channel.getKey()), channel.getValue());
                            }
                        }
                        LiveEventBus.get(UnreadEvent.class.getSimpleName()).post(new UnreadEvent());
                        Map<String, UnreadData> channels = detail.get(discordId);
                        if (callback != null) {
                            callback.onResult(channels == null ? null : channels.get(channelId));
                        }
                    }
                });
    }

    /**
     * callback hears null when the fetch fails (the messages tab then shows its cached entry).
     */
    public void fetchInteractive(Callback<InteractiveData> callback) {
        Https.post(GlobalConfig.getLifecycle()).api(new IMInteractiveApi())
                .request(new HttpCallback<ResponseData<InteractiveData>>(true) {
                    @Override
                    public void onSucceed(ResponseData<InteractiveData> result) {
                        callback.onResult(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.onResult(null);
                    }
                });
    }

    /**
     * flag 1 blocks the user, 0 lifts the block; callback hears of success.
     */
    public void blockUser(String uid, int flag, Callback<Object> callback) {
        Https.post(GlobalConfig.getLifecycle()).api(new IMBlockApi(uid, flag))
                .request(new HttpCallback<ResponseData<Object>>() {
                    @Override
                    public void onSucceed(ResponseData<Object> result) {
                        callback.onResult(result.getData());
                    }
                });
    }

    public void checkBlocked(String uid, Callback<Boolean> callback) {
        Https.post(GlobalConfig.getLifecycle()).api(new IMBlockInfoApi(uid))
                .request(new HttpCallback<ResponseData<BlockInfo>>() {
                    @Override
                    public void onSucceed(ResponseData<BlockInfo> result) {
                        callback.onResult(result.getData() != null && result.getData().block);
                    }
                });
    }

    /**
     * A robot card's button: the server answers the card as it now is.
     */
    public void clickRobot(Activity activity, String cardParam, String btnParam, Callback<CustomMsgDataData> callback) {
        Https.post(GlobalConfig.getLifecycle()).api(new IMRobotClickApi(cardParam, btnParam))
                .request(new HttpCallback<ResponseData<CustomMsgDataData>>() {
                    @Override
                    public void onSucceed(ResponseData<CustomMsgDataData> result) {
                        callback.onResult(result.getData());
                    }
                });
    }

    public void refreshRobot(Activity activity, String cardParam, Callback<CustomMsgDataData> callback) {
        Https.post(GlobalConfig.getLifecycle()).api(new IMRobotRefreshApi(cardParam))
                .request(new HttpCallback<ResponseData<CustomMsgDataData>>(true) {
                    @Override
                    public void onSucceed(ResponseData<CustomMsgDataData> result) {
                        callback.onResult(result.getData());
                    }
                });
    }

    /**
     * A chat file (voice) into the cache, where the chat looks for it; callback (may be null) gets its path.
     */
    public void downloadFile(String url, Callback<String> callback) {
        DownloadHelper.downloadFile(url, path -> {
            if (callback != null) {
                callback.onResult(path);
            }
        });
    }

    // endregion

    // region receive

    private static long lvOf(PhotonIMMessage message, long logValue) {
        try {
            return Long.parseLong(message.getExtraValue("lv"));
        } catch (Exception e) {
            return logValue;
        }
    }

    /**
     * Channel and custom messages get their conversation here (the SDK can't tell it) and are
     * stored (unless they ask not to be); a channel message also gets its "lv" and "lastKey" (the
     * key pulls page from) and, unless it asks not to, counts as unread.
     */
    @Override
    public void onReceiveMessage(PhotonIMMessage message, String logKey, long logValue) {
        if (message.body instanceof PhotonIMCustomBody && ((PhotonIMCustomBody) message.body).arg1 == ILLEGAL_IMAGE) {
            // The server took an image down: the chats show its replacement.
            LiveEventBus.get(IllegalImageMsgEvent.class.getSimpleName()).post(
                    GsonUtils.fromJson(new String(((PhotonIMCustomBody) message.body).data), IllegalImageMsgEvent.class));
            return;
        }
        long lv = lvOf(message, logValue);
        if (message.chatType == PhotonIMMessage.CHANNEL || message.chatType == 3) {
            message.chatWith = message.chatType == PhotonIMMessage.CHANNEL ? message.to : message.from;
            message.extra = message.extra == null ? new HashMap<>() : new HashMap<>(message.extra);
            if (message.chatType == PhotonIMMessage.CHANNEL) {
                message.extra.put("lv", String.valueOf(lv));
                if (!message.extra.containsKey("lastKey")) {
                    message.extra.put("lastKey", String.valueOf(lv));
                }
            }
            PhotonIMDatabase.getInstance().saveOrUpdateMessage(message);
        }
        if (message.chatType == PhotonIMMessage.CHANNEL && !TextUtils.equals(message.from, userId) && message.getIncreaseUnReadValue()) {
            countUnread(message);
        }
        post(message, lv, ReceiveItemMessageEvent.Source.NORMAL);
    }

    private void countUnread(PhotonIMMessage message) {
        IMMessageUtils.DiscordSession session = new IMMessageUtils.DiscordSession(message.channelId, message.to);
        if (IMMessageUtils.isCurrentSession(session)) {
            return;
        }
        UnreadData unread = IMMessageUtils.unreadMap.get(session);
        if (unread == null) {
            unread = new UnreadData(0, 0);
            IMMessageUtils.unreadMap.put(session, unread);
        }
        unread.unReadMsg++;
        if (message.atType == PhotonIMMessage.MSG_AT_ALL || message.msgAtList.contains(userId)) {
            unread.atCount++;
        }
        LiveEventBus.get(IMMessageUtils.DiscordSession.class.getSimpleName()).post(session);
        LiveEventBus.get(UnreadEvent.class.getSimpleName()).post(new UnreadEvent());
    }

    @Override
    public void onReceiveRoomMessage(PhotonIMMessage message) {
        if (message.body instanceof PhotonIMCustomBody && ((PhotonIMCustomBody) message.body).arg1
                == CustomMessageType.CUSTOM_MESSAGE_AUDIO_ONLINE_COUNT.getTypeValue()) {
            // 房间在线人数: the channel list shows it on the room's channel
            LiveEventBus.get(RoomOnlineCountEvent.class.getSimpleName()).post(new RoomOnlineCountEvent(message.to,
                    GsonUtils.fromJson(new String(((PhotonIMCustomBody) message.body).data), AudioMsgOnlineCountData.class)));
            return;
        }
        LiveEventBus.get(ReceiveRoomMessageEvent.class.getSimpleName()).post(new ReceiveRoomMessageEvent(message));
    }

    /**
     * The peer has read these messages of ours.
     */
    @Override
    public void onReceiveReadMessage(PhotonIMMessage message, String logKey, long logValue) {
        for (String id : message.msgIds) {
            PhotonIMDatabase.getInstance().updateMessageStatus(PhotonIMMessage.SINGLE, message.chatWith, id, PhotonIMMessage.SENT_READ);
            PhotonIMMessage read = new PhotonIMMessage();
            read.id = id;
            read.chatType = PhotonIMMessage.SINGLE;
            read.chatWith = message.chatWith;
            read.status = PhotonIMMessage.SENT_READ;
            LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName()).post(new UpdateItemMessageEvent(read));
        }
    }

    /**
     * A recall carries the recalled message's extra (its lv), which puts it in place on screen.
     */
    @Override
    public void onReceiveRecallMessage(PhotonIMMessage message, String logKey, long logValue) {
        deleteMessage(message);
        post(message, lvOf(message, logValue), ReceiveItemMessageEvent.Source.RECALL);
    }

    @Override
    public void onReceiveDelMessage(PhotonIMMessage message, String logKey, long logValue) {
        deleteMessage(message);
        post(message, logValue, ReceiveItemMessageEvent.Source.DEL);
    }

    private void post(PhotonIMMessage message, long lv, ReceiveItemMessageEvent.Source source) {
        LiveEventBus.get(ReceiveItemMessageEvent.class.getSimpleName())
                .post(new ReceiveItemMessageEvent(message, lv, source));
    }

    /**
     * A message queued before a restart went out (or was refused) after the next login.
     */
    private void onResent(int ec, String em, long time, int chatType, String chatWith, String id) {
        PhotonIMMessage message = new PhotonIMMessage();
        message.id = id;
        message.chatType = chatType;
        message.chatWith = chatWith;
        message.status = ec == 0 ? PhotonIMMessage.SENT : PhotonIMMessage.SEND_FAILED;
        PhotonIMDatabase.getInstance().updateMessageStatus(chatType, chatWith, id, message.status);
        LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName()).post(new UpdateItemMessageEvent(message));
    }

    // endregion
}
