/*
 * Holds one process-wide audio room session: the RTC engine, the joined channel and the current
 * user's mic, host and link state. joinRoom records or switches the target channel, using a
 * semaphore when switching. joinChannel then builds the engine through createEngine and joins as a
 * muted audience member, and applyRoomInfo later matches role and mic to the server's room data.
 * Room IM custom messages arrive in onChanged, which drops them while channelClosed is true and
 * hands them to handleCustomMessage on a worker; that method updates the shared volatile fields
 * and reposts typed events on LiveEventBus. leaveRoom leaves the RTC channel, tells the server
 * asynchronously and resets most state, but keeps the engine for reuse.
 */
package com.d.mobile.gogo.business.discord.live;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.live.api.ApplyLinkListApi;
import com.d.mobile.gogo.business.discord.live.api.ExitRoomApi;
import com.d.mobile.gogo.business.discord.live.api.RefreshAgoraTokenApi;
import com.d.mobile.gogo.business.discord.live.data.ApplyLinkData;
import com.d.mobile.gogo.business.discord.live.data.EnterRoomData;
import com.d.mobile.gogo.business.discord.live.data.RoomInfoData;
import com.d.mobile.gogo.business.discord.live.data.UserInLink;
import com.d.mobile.gogo.business.discord.live.messages.ReceiveRoomMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomApplyDenyMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomApplyEntryChangeMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomApplyRequestMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomAudioWaveMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomHostUpdateMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomJoinMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomMicUpdateMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.UpdateLiveMessageEvent;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.entity.AudioMsgDenyApplyData;
import com.d.mobile.gogo.business.im.entity.AudioMsgHostUpdateData;
import com.d.mobile.gogo.business.im.entity.AudioMsgKickOutData;
import com.d.mobile.gogo.business.im.entity.AudioMsgMicroRequestData;
import com.d.mobile.gogo.business.im.entity.AudioMsgMicroUpdateData;
import com.d.mobile.gogo.business.im.entity.AudioMsgRoomJoinData;
import com.d.mobile.gogo.business.im.entity.CustomMessageType;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.d.utils.SingleTon;
import com.d.utils.WorkPool;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RxJavaUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

import okhttp3.Call;

/**
 * The private constructor subscribes the single instance with observeForever, so it receives every
 * ReceiveRoomMessageEvent for the life of the process.
 */
public class AgoraProvider implements Observer<ReceiveRoomMessageEvent> {
    /**
     * Link status of the current user in the room. Each constant carries an int code, and
     * getLinkState maps the codes 0 to 3 back to constants and any other value to UNKNOWN.
     */
    public enum LinkState{
        IDLE(0), APPLYING(1), LINK(2), DENY(3), UNKNOWN(-1);
        public int stateInt;

        LinkState(int state){
            this.stateInt = state;
        }

        /**
         * This is an instance method, so it is called on any constant and ignores that receiver;
         * for example IDLE.getLinkState(2) returns LINK.
         */
        public LinkState getLinkState(int stateInt){
            switch (stateInt){
                case 0:
                    return IDLE;
                case 1:
                    return APPLYING;
                case 2:
                    return LINK;
                case 3:
                    return DENY;
                default:
                    return UNKNOWN;
            }
        }

    }

    /**
     * The volatile fields are written from the worker that runs handleCustomMessage and from the
     * caller's thread. linkState becomes APPLYING in markApplying, LINK in applyRoomInfo and DENY
     * on a deny message. It returns to IDLE on leave, token refresh, audience switch or mic loss.
     */
    public volatile LinkState linkState = LinkState.IDLE;
    /**
     * Starts true and becomes false only after the engine accepts joinChannel with result 0; while
     * it is true, onChanged discards room messages.
     */
    public volatile boolean channelClosed = true;
    /**
     * Besides direct writes, notifyEntryChange recomputes this from adminUid each time a request,
     * host update or deny message arrives.
     */
    public volatile int hostFlag;
    public volatile int micState;
    public volatile int canOpenMic;
    /**
     * Compared with AppTool.getUserId() to decide host-only behaviour, such as whether
     * fetchApplyList sends its request and whether the mute toast is shown.
     */
    public volatile String adminUid;

    /**
     * Used as the default audio route when the engine is first created and reapplied after each
     * join. It flips only when the SDK reports success.
     */
    public boolean speakerphoneOn;
    public AudioMsgDenyApplyData denyApplyData;
    public DiscordChannelEntity channelEntity;
    public DiscordInfoEntity infoEntity;
    /**
     * Replaced wholesale by fetchApplyList with the pending applicants. The getter returns this
     * same list, so callers that iterate it must hold its lock, as with any
     * Collections.synchronizedList.
     */
    public List<UserInLink> linkUsers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Ids of users heard with volume above zero, filled by onAudioVolumeIndication; this class
     * only adds to it.
     */
    public Set<String> activeSpeakers = Collections.synchronizedSet(new HashSet<>());

    /**
     * Credentials of the last joinChannel call. joinRoom reuses them to rejoin the same channel
     * when no engine exists, and an rtcUserId of -1 marks that none are held.
     */
    public String appId;
    public String rtcToken;
    public String rtcChannel;
    public int rtcUserId;

    /**
     * Last parsed payload of each room message type. microUpdateData is reposted when the engine
     * rejoins after a connection loss.
     */
    public AudioMsgMicroRequestData microRequestData;
    public AudioMsgMicroUpdateData microUpdateData;
    public AudioMsgHostUpdateData hostUpdateData;
    public AudioMsgRoomJoinData roomJoinData;

    /**
     * Created lazily through createEngine and kept across leaveRoom. It is destroyed and set to
     * null only when joinChannel throws.
     */
    public RtcEngine rtcEngine;

    /**
     * Passed to the engine in createEngine, so its callbacks fire from the SDK rather than from
     * the UI.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        // Local RTC uid reported on a join, used to turn the uid 0 that the SDK uses for the local
        // user in volume reports into a real id.
        public int uid;
        // Shared by the remote and local stats callbacks, so together they post at most one
        // RoomAudioWaveMessageEvent per 2000 ms.
        public long lastStatsTime = 0;

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i("AUDIO_ROOM", String.format(
                    "onJoinChannelSuccess channel %s uid %d", channel, uid));
            logToProvider(AgoraProvider.this, String.format(
                    "onJoinChannelSuccess channel %s uid %d", channel, uid));
            this.uid = uid;
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats remoteAudioStats) {
            super.onRemoteAudioStats(remoteAudioStats);
            long current = System.currentTimeMillis();
            // lastStatsTime starts at 0 against a wall-clock reading, so the first report always
            // posts. For example, after a post at time T, a report at T+1500 is skipped and one at
            // T+2100 posts again.
            if (current - lastStatsTime >= 2000) {
                Log.e("AUDIO_ROOM", "time:" + System.currentTimeMillis() + "   onRemoteAudioStats:" + remoteAudioStats);
                lastStatsTime = current;
                LiveEventBus.get(RoomAudioWaveMessageEvent.class.getSimpleName(), RoomAudioWaveMessageEvent.class)
                        .post(RoomAudioWaveMessageEvent.builder().build());
            }
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats localAudioStats) {
            super.onLocalAudioStats(localAudioStats);
            long current = System.currentTimeMillis();
            if (current - lastStatsTime >= 2000) {
                lastStatsTime = current;
                LiveEventBus.get(RoomAudioWaveMessageEvent.class.getSimpleName(), RoomAudioWaveMessageEvent.class)
                        .post(RoomAudioWaveMessageEvent.builder().build());
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            for (AudioVolumeInfo speaker : speakers) {
                if (speaker.volume > 0) {
                    // Before onJoinChannelSuccess has run, uid is still 0, so the local user is
                    // recorded as "0".
                    if (speaker.uid == 0) {
                        activeSpeakers.add("" + uid);
                    } else {
                        activeSpeakers.add("" + speaker.uid);
                    }
                }
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
            Log.e("AUDIO_ROOM", "set default speaker onAudioRouteChanged:" + routing);
        }

        // Goes through refreshToken, whose 10000 ms throttle drops repeated requests.
        @Override
        public void onRequestToken() {
            super.onRequestToken();
            AgoraProvider.getInstance().refreshToken();
        }

        // Reposts the last mic update so listeners can restore their view after a reconnect. The
        // payload may be null if no update has arrived yet.
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            LiveEventBus.get(RoomMicUpdateMessageEvent.class.getSimpleName(), RoomMicUpdateMessageEvent.class)
                    .post(RoomMicUpdateMessageEvent.builder().setUpdateData(microUpdateData).build());
        }
    };

    /**
     * Lazily creates the only instance; the constructor is private, so getInstance is the only way
     * in.
     */
    public static SingleTon<AgoraProvider> instanceHolder = new SingleTon<AgoraProvider>() {
        @Override
        public AgoraProvider create() {
            return new AgoraProvider();
        }
    };

    public static AgoraProvider getInstance() {
        return instanceHolder.get();
    }

    public long lastTokenRefreshTime = 0;

    /**
     * Runs from leaveRoom's completion callback during a channel switch. It installs the new
     * channel only after the old exit request has ended and then frees the permit that joinRoom
     * acquired.
     */
    private void setChannelAndReleaseLock(DiscordChannelEntity entity, Serializable info, Semaphore semaphore, ResponseData responseData){
        this.channelEntity = entity;
        this.infoEntity = (DiscordInfoEntity) info;
        semaphore.release();
        Log.e("AUDIO_ROOM", "joinChannel lock release after");
    }

    /**
     * Tears down the current session. The optional callback runs only when a channel was set and
     * only after the exit request has ended. If no channel is set, no request is sent and the
     * callback never runs.
     */
    public void leaveRoom(Callback<ResponseData> callback){
        // The RTC channel is left at once, before the server is told, so local audio stops even if
        // the exit request fails.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }

        // Set before anything else so room messages that arrive during teardown are ignored by
        // onChanged.
        channelClosed = true;
        // Captured because channelEntity is cleared below, before the async request runs.
        DiscordChannelEntity tempChannel = channelEntity;
        if (tempChannel != null) {
            RxJavaUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    PostRequest request = Https.post(GlobalConfig.getCurrentActivity());
                    request.api(new ExitRoomApi(tempChannel.getChannelId()));
                    request.request(new HttpCallback<ResponseData>() {
                                @Override
                                public void onSucceed(ResponseData data) {

                                }

                                @Override
                                public void onFail(Exception e) {
                                    super.onFail(e);
                                    Log.d("AUDIO_ROOM", "Exit Room Error:" + e.getMessage());
                                }

                                // IM quit and the callback sit in onEnd rather than onSucceed, so
                                // they are not tied to the exit request succeeding.
                                @Override
                                public void onEnd(Call call) {
                                    super.onEnd(call);
                                    IMHelper.getInstance().quitRoom(tempChannel.getChannelId());
                                    if(callback != null){
                                        callback.onResult(null);
                                    }
                                }
                            });
                }
            });
        }

        // Reset synchronously while the exit request is still in flight. infoEntity, canOpenMic,
        // linkUsers and activeSpeakers keep their values.
        channelEntity = null;
        micState = UserInLink.MIC_CLOSE;
        hostFlag = UserInLink.HOST_NO_FLAG;
        appId = null;
        rtcToken = null;
        rtcChannel = null;
        rtcUserId = -1;
        linkState = LinkState.IDLE;
        adminUid = null;
        speakerphoneOn = false;
        denyApplyData = null;
        microUpdateData = null;
        hostUpdateData = null;
        microRequestData = null;
        roomJoinData = null;
    }

    private AgoraProvider(){
        LiveEventBus.get(ReceiveRoomMessageEvent.class.getSimpleName(), ReceiveRoomMessageEvent.class).observeForever(this);
    }

    /**
     * Cheap filtering happens here, and parsing moves to WorkPool so it runs off the calling
     * thread.
     */
    @Override
    public void onChanged(ReceiveRoomMessageEvent messageEvent) {
        if (channelClosed) return;
        PhotonIMMessage photonIMMessage = messageEvent.message;
        if(!(photonIMMessage.body instanceof PhotonIMCustomBody)){
            return;
        }
        WorkPool.getInstance().executeSingle(() -> handleCustomMessage(photonIMMessage));
    }

    /**
     * Dispatches on the custom body's arg1. Types that CustomMessageType.get does not recognise
     * are ignored, and any parse or handling exception is caught and printed so one bad message
     * cannot break the handler.
     */
    private void handleCustomMessage(PhotonIMMessage photonIMMessage){
        try {
            PhotonIMCustomBody body = (PhotonIMCustomBody) photonIMMessage.body;
            CustomMessageType type = CustomMessageType.get(body.arg1);
            if(type == null) return;
            switch (type) {
                case CUSTOM_MESSAGE_AUDIO_MICRO_UPDATE: {
                    // State changes apply only when the update concerns the current user, but
                    // every update is reposted as RoomMicUpdateMessageEvent for all listeners.
                    microUpdateData = GsonUtils.fromJson(new String(body.data), AudioMsgMicroUpdateData.class);
                    String uid = microUpdateData.uid;
                    if (TextUtils.equals(uid, AppTool.getUserId())) {
                        if (!microUpdateData.after.onMic) {
                            linkState = LinkState.IDLE;
                        }

                        // The toast appears only for a non-host whose adminMute changed from false
                        // to true in this message.
                        if (!TextUtils.equals(adminUid, AppTool.getUserId())) {
                            if (!microUpdateData.before.adminMute && microUpdateData.after.adminMute) {
                                ToastUtils.showResToast(R.string.text_live_room_mute_by_host);
                            }
                        }

                        AudioMsgMicroUpdateData.OperateStatus after = microUpdateData.after;
                        // The mic counts as open only when on mic and muted by neither side; for
                        // example, onMic true, adminMute false and selfMute true gives MIC_CLOSE.
                        micState = after.onMic && !after.adminMute && !after.selfMute ? UserInLink.MIC_OPEN : UserInLink.MIC_CLOSE;
                        LiveEventBus.get(UpdateLiveMessageEvent.class.getSimpleName(), UpdateLiveMessageEvent.class).post(new UpdateLiveMessageEvent(AppTool.getUserInfo(), linkState, micState, hostFlag));
                    }

                    LiveEventBus.get(RoomMicUpdateMessageEvent.class.getSimpleName(), RoomMicUpdateMessageEvent.class).post(RoomMicUpdateMessageEvent.builder().setUpdateData(microUpdateData).build());
                    break;
                }
                // The payload names the current admin, so adminUid and hostFlag are refreshed
                // first. A host then reloads the applicant list, except for their own request.
                case CUSTOM_MESSAGE_AUDIO_MICRO_REQUEST: {
                    microRequestData = GsonUtils.fromJson(new String(body.data), AudioMsgMicroRequestData.class);
                    adminUid = microRequestData.adminUid;
                    notifyEntryChange();
                    String uid = microRequestData.uid;
                    Log.e("AUDIO_ROOM", " handleRoomApplyRequestMessageEvent origin mic:" + micState + " link:" + this.linkState);
                    String selfUid = AppTool.getUserId();
                    if (TextUtils.equals(adminUid, selfUid)
                            && !TextUtils.equals(uid, selfUid)) {
                        fetchApplyList();
                    }
                    break;
                }
                // fetchApplyList checks for the host itself, so for non-hosts this call sends
                // nothing.
                case CUSTOM_MESSAGE_AUDIO_HOST_UPDATE: {
                    hostUpdateData = GsonUtils.fromJson(new String(body.data), AudioMsgHostUpdateData.class);
                    adminUid = hostUpdateData.afterUid;
                    notifyEntryChange();
                    fetchApplyList();
                    LiveEventBus.get(RoomHostUpdateMessageEvent.class.getSimpleName(), RoomHostUpdateMessageEvent.class).post(RoomHostUpdateMessageEvent.builder().setUpdateData(hostUpdateData).build());
                    break;
                }
                case CUSTOM_MESSAGE_AUDIO_ROOM_JOIN:{
                    roomJoinData = GsonUtils.fromJson(new String(body.data), AudioMsgRoomJoinData.class);
                    LiveEventBus.get(RoomJoinMessageEvent.class.getSimpleName(), RoomJoinMessageEvent.class).post(RoomJoinMessageEvent.builder().setJoinData(roomJoinData).build());
                    break;
                }
                // Every client takes the new adminUid, but only the denied user resets mic and
                // host state and receives RoomApplyDenyMessageEvent.
                case CUSTOM_MESSAGE_AUDIO_ROOM_DENY_APPLY:{
                    denyApplyData = GsonUtils.fromJson(new String(body.data), AudioMsgDenyApplyData.class);
                    adminUid = denyApplyData.adminUid;
                    notifyEntryChange();
                    String selfUid = AppTool.getUserId();
                    if (TextUtils.equals(selfUid, denyApplyData.uid)) {
                        this.linkState = LinkState.DENY;
                        micState = UserInLink.MIC_CLOSE;
                        hostFlag = UserInLink.HOST_NO_FLAG;
                        canOpenMic = UserInLink.CAN_OPEN_MIC;
                        LiveEventBus.get(RoomApplyDenyMessageEvent.class.getSimpleName(), RoomApplyDenyMessageEvent.class).post(RoomApplyDenyMessageEvent.builder().setDenyData(denyApplyData).build());
                    }
                    break;
                }
                // leaveRoom is called with no callback; the "kick_out_room" event and the server's
                // notice text tell the UI what happened.
                case CUSTOM_MESSAGE_AUDIO_ROOM_KICK_OUT:{
                    AudioMsgKickOutData kickOutData = GsonUtils.fromJson(new String(body.data), AudioMsgKickOutData.class);
                    List<String> uids = kickOutData.uids;
                    if(uids.indexOf(AppTool.getUserId()) >= 0){
                        //踢出房间
                        leaveRoom(null);
                        LiveEventBus.get("kick_out_room").post("kick_out_room");
                        ToastUtils.showToast(kickOutData.notice);
                    }
                    break;
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Renews the RTC token for the current channel. On success the local mic, host and link state
     * drop to defaults and the engine rejoins with the new credentials.
     */
    public void refreshToken(){
        long current = System.currentTimeMillis();
        // At most one refresh per 10000 ms. The timestamp is set before the request, so a failed
        // request also blocks retries for that window. After leaving there is no channel to renew.
        if(channelEntity != null && current - lastTokenRefreshTime > 10000){
            lastTokenRefreshTime = current;
            PostRequest request = Https.post(GlobalConfig.getCurrentActivity());
            request.api(new RefreshAgoraTokenApi(channelEntity.getChannelId()));
            request.request(new HttpCallback<ResponseData<EnterRoomData>>() {
                        @Override
                        public void onSucceed(ResponseData<EnterRoomData> data) {
                            EnterRoomData enterRoomData = data.getData();
                            AgoraProvider agoraProvider = AgoraProvider.getInstance();
                            agoraProvider.micState = UserInLink.MIC_CLOSE;
                            agoraProvider.hostFlag = UserInLink.HOST_NO_FLAG;
                            agoraProvider.linkState = LinkState.IDLE;
                            agoraProvider.adminUid = null;
                            // The new token differs from rtcToken, so joinChannel leaves the
                            // current RTC channel and joins again as a muted audience member.
                            AgoraProvider.this.joinChannel(enterRoomData.getAppId(),enterRoomData.getToken(),enterRoomData.getRtcChannel(),enterRoomData.getRtcUserId());
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            AgoraProvider agoraProvider = AgoraProvider.getInstance();
                            agoraProvider.micState = UserInLink.MIC_CLOSE;
                            agoraProvider.hostFlag = UserInLink.HOST_NO_FLAG;
                            agoraProvider.linkState = LinkState.IDLE;
                            agoraProvider.adminUid = null;
                            ToastUtils.showToast("房间Token失效， 请重新进入房间:" + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Aligns local state and engine role with server room data. rtcEngine must already exist,
     * since it is used without a null check.
     */
    public void applyRoomInfo(RoomInfoData data){
        UserInLink curUser = data.getCurUser();
        // If the current user is not host, the last host found in the list wins. If there is none,
        // adminUid keeps its earlier value.
        if(curUser.getHostFlag() == UserInLink.HOST_FLAG){
            adminUid = curUser.getUserId();
        }else{
            List<UserInLink> linkUsers = data.getList();
            for(UserInLink item: linkUsers){
                if(item.getHostFlag() == UserInLink.HOST_FLAG){
                    adminUid = item.getUserId();
                }
            }
        }

        micState = curUser.getMicState();
        hostFlag = curUser.getHostFlag();
        canOpenMic = curUser.getCanOpenMic();

        // Membership relies on UserInLink equality. If the user is absent, linkState stays as it
        // was, for example APPLYING.
        int index = data.getList().indexOf(curUser);
        linkState = index >= 0 ? LinkState.LINK : linkState;
        // Example: a user in the list with MIC_OPEN becomes a broadcaster with capture enabled and
        // the stream unmuted; a user not in the list with state IDLE stays an audience member with
        // capture off.
        rtcEngine.setClientRole(linkState == LinkState.LINK ? Constants.CLIENT_ROLE_BROADCASTER: Constants.CLIENT_ROLE_AUDIENCE);
        // The engine follows the server's mic state: an open mic captures and publishes.
        rtcEngine.enableLocalAudio(micState == UserInLink.MIC_OPEN);
        rtcEngine.muteLocalAudioStream(micState != UserInLink.MIC_OPEN);
        // Sends a request only if the current user is the admin.
        fetchApplyList();
    }

    public boolean hasEngine(){
        return rtcEngine != null;
    }

    /**
     * Records which channel the room should use. Returns true only when already on the requested
     * channel; otherwise it returns false, including after starting a switch, and does not join
     * the engine itself.
     */
    public boolean joinRoom(Pair<Serializable, Serializable> prev, Semaphore semaphore){
        Serializable entity = prev.first;
        Serializable info = prev.second;
        if(entity instanceof DiscordChannelEntity && info instanceof DiscordInfoEntity){
            DiscordChannelEntity tempEntity = (DiscordChannelEntity)entity;
            // Same channel: the engine is rebuilt from the stored credentials only if it is
            // missing.
            if(channelEntity != null){
                if(TextUtils.equals(tempEntity.getChannelId(), channelEntity.getChannelId())){
                    //仍旧是同一个频道
                    if (rtcEngine == null) {
                        // rtcUserId is turned back into a string because joinChannel parses it
                        // again.
                        joinChannel(appId, rtcToken, rtcChannel, "" + rtcUserId);
                    }
                    return true;
                }else{
                    //先退出之前的频道，竞争锁
                    try {
                        Log.e("AUDIO_ROOM", "joinChannel lock require before");
                        // Blocks the calling thread until a permit is free. The permit is released
                        // in setChannelAndReleaseLock once the old exit request ends, so a second
                        // switch waits for the first exit. If interrupted, the old channel stays
                        // recorded.
                        semaphore.acquire();
                        Log.e("AUDIO_ROOM", "joinChannel lock require after");
                        // leaveRoom clears channelEntity at once, so until the callback runs,
                        // getChannelId returns null.
                        leaveRoom((data)->{
                            setChannelAndReleaseLock(tempEntity, info, semaphore, data);
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //当前没有频道在加入
                this.channelEntity = tempEntity;
                this.infoEntity = (DiscordInfoEntity)info;
            }
        }

        return false;
    }

    /**
     * Marks a pending mic request locally; the server's later mic update or deny message moves it
     * on.
     */
    public void markApplying(){
        micState = UserInLink.MIC_CLOSE;
        hostFlag = UserInLink.HOST_NO_FLAG;
        linkState = LinkState.APPLYING;
    }

    /**
     * Returns the existing engine unchanged, so this configuration, including the default speaker
     * route, applies only when the engine is first built. It does not set rtcEngine; the caller
     * does.
     */
    public final synchronized RtcEngine createEngine() throws Exception {
        RtcEngine engine = rtcEngine;
        if (engine == null) {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = GlobalConfig.getAppContext();
            config.mAppId = appId;
            config.mEventHandler = eventHandler;
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            config.mAudioScenario = 5;
            engine = RtcEngine.create(config);

            int success = engine.setDefaultAudioRoutetoSpeakerphone(speakerphoneOn);
            Log.e("AUDIO_ROOM", "set default speaker :" + success);
            // A 1000 ms interval with smoothing 3 and no voice activity detection drives
            // onAudioVolumeIndication.
            success = engine.enableAudioVolumeIndication(1000, 3, false);
            Log.e("AUDIO_ROOM", "set enableAudioVolumeIndication :" + success);
            engine.setAudioProfile(Constants.AudioProfile.MUSIC_STANDARD.ordinal());
        }
        return engine;
    }

    /**
     * Recomputes hostFlag from adminUid as a side effect and shows the apply entry only to the
     * admin.
     */
    public final void notifyEntryChange(){
        int isHost = hostFlag = TextUtils.equals(AppTool.getUserId(), adminUid) ? UserInLink.HOST_FLAG : UserInLink.HOST_NO_FLAG;
        LiveEventBus.get(RoomApplyEntryChangeMessageEvent.class.getSimpleName(), RoomApplyEntryChangeMessageEvent.class)
                .post(RoomApplyEntryChangeMessageEvent.builder().setShow(isHost != UserInLink.HOST_NO_FLAG).build());
    }

    /**
     * Returns false only when there is no engine. It returns true even if the SDK call failed, in
     * which case speakerphoneOn keeps its old value.
     */
    public boolean toggleSpeakerphone() {
        if (rtcEngine == null) {
            return false;
        }

        int success = rtcEngine.setEnableSpeakerphone(!speakerphoneOn);
        if (success == 0) {
            speakerphoneOn = !speakerphoneOn;
        }

        return true;
    }

    /**
     * Flips capture and publishing together. For example, with MIC_CLOSE, enableLocalAudio(true)
     * returning 0 unmutes the stream and sets MIC_OPEN; a non-zero result leaves everything
     * unchanged but still returns true.
     */
    public boolean toggleLocalAudio() {
        if (rtcEngine == null) {
            return false;
        }

        boolean on = micState == UserInLink.MIC_OPEN;
        int success = rtcEngine.enableLocalAudio(!on);
        if (success == 0) {
            on = !on;
            rtcEngine.muteLocalAudioStream(!on);
            micState = on ? UserInLink.MIC_OPEN : UserInLink.MIC_CLOSE;
        }

        return true;
    }

    /**
     * Demotes only locally and in the engine role; no request is sent.
     */
    public void switchToAudience(){
        micState = UserInLink.MIC_CLOSE;
        hostFlag = UserInLink.HOST_NO_FLAG;
        linkState = LinkState.IDLE;
        if(rtcEngine != null){
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    /**
     * Joins the RTC and IM rooms for channelEntity. A live engine leaves its channel first only
     * when one of the four credentials differs. For example, a refreshed token causes a leave and
     * rejoin, while identical credentials go straight to a repeated join.
     */
    public boolean joinChannel(String appId, String token, String channel, String userId) {
        if(rtcEngine != null){
            if(!TextUtils.equals(appId, this.appId)
                    || !TextUtils.equals(token, this.rtcToken)
                    || !TextUtils.equals(channel, this.rtcChannel)
                    || !TextUtils.equals(userId, ""+this.rtcUserId)){
                rtcEngine.leaveChannel();
            }
        }

        int success;
        try {
            this.appId = appId;
            this.rtcToken = token;
            this.rtcChannel = channel;
            // A non-numeric userId throws here, and the catch below then destroys the engine and
            // clears the credentials.
            this.rtcUserId = Integer.parseInt(userId);
            rtcEngine = createEngine();
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            // These DEFAULT values replace the profile set in createEngine on every join.
            rtcEngine.setAudioProfile(Constants.AudioProfile.DEFAULT.ordinal());
            rtcEngine.setAudioScenario(Constants.AudioScenario.DEFAULT.ordinal());

            //初始禁麦
            rtcEngine.muteLocalAudioStream(true);
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.autoSubscribeAudio = true;
            options.autoSubscribeVideo = false;
            // channelEntity must already be set, normally by joinRoom. If it is null, the
            // exception is caught and the engine is destroyed.
            IMHelper.getInstance().joinRoom(channelEntity.getChannelId());
            success = rtcEngine.joinChannel(rtcToken, rtcChannel, rtcUserId, options);
            rtcEngine.setEnableSpeakerphone(speakerphoneOn);

            logMessage("JOIN Channel:" + channelEntity.getChannelId());
            // Only a result of 0 opens the channel for room messages; IM has already been joined
            // either way.
            if (success != 0) {
                channelClosed = true;
                return false;
            }
            channelClosed = false;
            logMessage("JoinChannel Success: channel:"+rtcChannel + " useId:" + rtcUserId);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            logMessage("Create Agora Engine Error:" +exception.getMessage());
            // Destroys the SDK's shared engine, so the next joinChannel builds a fresh one through
            // createEngine.
            RtcEngine.destroy();
            rtcEngine = null;
            this.appId = null;
            this.rtcToken = null;
            this.rtcChannel = null;
            this.rtcUserId = -1;
            channelClosed = true;
            return false;
        }
    }

    /**
     * Host-only reload of pending link applicants. The channel is captured so that a leave during
     * the call cannot change which channel is queried.
     */
    public final void fetchApplyList(){
        final DiscordChannelEntity tempChannel = channelEntity;
        if(tempChannel != null && TextUtils.equals(adminUid, AppTool.getUserId())){
            PostRequest request = Https.post(GlobalConfig.getCurrentActivity());
            request.api(new ApplyLinkListApi(tempChannel.getChannelId()));
            request.request(new HttpCallback<ResponseData<ApplyLinkData>>() {
                        @Override
                        public void onSucceed(ResponseData<ApplyLinkData> data) {
                            // The list is cleared before it is refilled. A reply that
                            // Cu.hasNonEmptyFirstItem rejects leaves linkUsers empty
                            // and posts no event.
                            linkUsers.clear();
                            List<UserInLink> users = data.getData().getList();
                            if (Cu.hasNonEmptyFirstItem(users)) {
                                for (UserInLink userInLink : users) {
                                    // Every returned applicant is marked APPLYING locally,
                                    // whatever state the server sent.
                                    userInLink.setLinkState(LinkState.APPLYING);
                                    linkUsers.add(userInLink);
                                }
                                LiveEventBus.get(RoomApplyRequestMessageEvent.class.getSimpleName(), RoomApplyRequestMessageEvent.class)
                                        .post(RoomApplyRequestMessageEvent.builder().build());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            ToastUtils.showToast("获取申请列表失败："+e.getMessage());
                        }
                    });
        }
    }



    /**
     * Gives the anonymous event handler a way to reach logMessage on the outer instance.
     */
    public static void logToProvider(AgoraProvider provider, String message){
        provider.logMessage(message);
    }

    public final void logMessage(String message){
        // Logging is disabled.
    }

    /**
     * Reads the field once into a local so the null check and the access see the same value if
     * another thread clears it.
     */
    public String getChannelId() {
        DiscordChannelEntity entity = channelEntity;
        return entity == null ? null :entity.getChannelId();
    }

    public String getDiscordId() {
        DiscordInfoEntity entity = infoEntity;
        return entity == null ? null :entity.getDiscordId();
    }

    public String getAdminUid() {
        return adminUid;
    }

    public DiscordChannelEntity getChannelEntity() {
        return channelEntity;
    }

    public DiscordInfoEntity getInfoEntity() {
        return infoEntity;
    }

    public LinkState getLinkState() {
        return linkState;
    }

    public int getCanOpenMic() {
        return canOpenMic;
    }

    public int getHostFlag() {
        return hostFlag;
    }

    public int getMicState() {
        return micState;
    }

    public List<UserInLink> getLinkUsers() {
        return linkUsers;
    }

    public Set<String> getActiveSpeakers() {
        return activeSpeakers;
    }

    public boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }
}
