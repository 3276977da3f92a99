/*
 * Drives an audio room screen: it joins the voice channel, loads seat and link state from the
 * server, handles raise-hand, mic, kick-off, invite and report actions, and keeps the talking
 * marks on seats current. init subscribes to room events on LiveEventBus and ties work to the
 * lifecycle: ON_CREATE enters the room, ON_RESUME reloads room info and starts a two-second talker
 * poll, and ON_PAUSE stops the poll. Room state lives in the shared AgoraProvider instance; each
 * action reads it, sends a request through Https.post, and on success updates the provider and the
 * AudioRoomView. A one-permit semaphore makes a room-info reload wait, for up to eight seconds,
 * for a running entry request. Talker changes flow from the provider's active speaker list through
 * collectTalkingSeats to targeted redraws in the seat adapter.
 */
package com.d.mobile.gogo.business.discord.live.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.live.AgoraProvider;
import com.d.mobile.gogo.business.discord.live.api.ApplyLinkApi;
import com.d.mobile.gogo.business.discord.live.api.ChannelInfoApi;
import com.d.mobile.gogo.business.discord.live.api.CloseLinkMicApi;
import com.d.mobile.gogo.business.discord.live.api.CloseLinkSelfApi;
import com.d.mobile.gogo.business.discord.live.api.EnterRoomApi;
import com.d.mobile.gogo.business.discord.live.api.FetchAllChannelInDiscordApi;
import com.d.mobile.gogo.business.discord.live.api.InviteJoinAudioRoomApi;
import com.d.mobile.gogo.business.discord.live.api.KickoffLinkApi;
import com.d.mobile.gogo.business.discord.live.api.OpenLinkMicApi;
import com.d.mobile.gogo.business.discord.live.api.ProcessApplyApi;
import com.d.mobile.gogo.business.discord.live.data.ChannelInfoData;
import com.d.mobile.gogo.business.discord.live.data.EnterRoomData;
import com.d.mobile.gogo.business.discord.live.data.FetchedChannelData;
import com.d.mobile.gogo.business.discord.live.data.RoomInfoData;
import com.d.mobile.gogo.business.discord.live.data.UserInLink;
import com.d.mobile.gogo.business.discord.live.messages.RoomApplyDenyMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomApplyEntryChangeMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomApplyRequestMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomAudioWaveMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomHostUpdateMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomJoinMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.RoomMicUpdateMessageEvent;
import com.d.mobile.gogo.business.discord.live.messages.UpdateLiveMessageEvent;
import com.d.mobile.gogo.business.discord.live.model.InviteItemModel;
import com.d.mobile.gogo.business.discord.live.model.RoomApplyItemModel;
import com.d.mobile.gogo.business.discord.live.model.RoomSeatModel;
import com.d.mobile.gogo.business.discord.live.view.AudioRoomView;
import com.d.mobile.gogo.business.discord.user.UserPanelDialog;
import com.d.mobile.gogo.business.im.IMChatMsgActivity;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.d.utils.WorkPool;
import com.talvetra.framework.cement.CementModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.exception.ResultException;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.actionsheet.ActionSheet;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AudioRoomPresenter extends BasePresenter<AudioRoomView> {

    public static final String TAG = "AUDIO_ROOM";

    /**
     * Event key for a String channel on LiveEventBus; any value posted under it makes this
     * presenter leave the room through handleKickOutEvent, and the string itself is not read.
     */
    public static final String KICK_OUT_MSG = "kick_out_room";

    /**
     * Seat list adapter: showUserInLink replaces its models with one RoomSeatModel per seat, and
     * every talker poll tick reads those models to decide which seats to redraw.
     */
    private RecyclerViewAdapter seatAdapter = new RecyclerViewAdapter();

    /**
     * Non-null from when showInviteJoinDialog builds it until its dismiss listener clears it; the
     * channel-list callback and inviteChannel both check it before touching the sheet.
     */
    public ActionSheet inviteActionSheet;
    /**
     * Same lifetime rule for the applicant sheet: set in showApplyList, cleared by
     * onApplyListDismissed, and processApplyLink leaves the list alone while it is null.
     */
    public ActionSheet applyListActionSheet;

    /**
     * Handle of the running talker poll; it is null whenever the poll is stopped, which lets
     * startRefreshTalkerInterval dispose an old poll before starting a new one.
     */
    private Disposable refreshTalkerDispose;
    /**
     * RTC user ids reported as speaking during the last poll tick. It starts as an immutable empty
     * list and is replaced, not modified, by collectTalkingSeats; showUserInLink reads it to mark
     * rebuilt seats as talking.
     */
    private List<String> talkingUserIds = Collections.emptyList();

    /**
     * One permit shared by room entry and room-info reload. enterRoomIfNeeded holds it from before
     * the enter request until that request ends, and refreshRoom waits for it so room info is read
     * after the entry. The same object is also handed to AgoraProvider.joinRoom.
     */
    public Semaphore firstEnterOrderLock;

    /**
     * Every observer is registered with this presenter as the owner, so LiveEventBus delivers
     * events only while that lifecycle is active and drops the observers when it is destroyed.
     */
    @Override
    public void init(AudioRoomView view, Lifecycle lifecycle) {
        super.init(view, lifecycle);

        LiveEventBus.get(RoomApplyRequestMessageEvent.class.getSimpleName(), RoomApplyRequestMessageEvent.class)
                .observe(this, this::handleRoomApplyRequestMessageEvent);
        LiveEventBus.get(RoomMicUpdateMessageEvent.class.getSimpleName(), RoomMicUpdateMessageEvent.class)
                .observe(this, this::handleRoomMicUpdateMessageEvent);
        LiveEventBus.get(RoomHostUpdateMessageEvent.class.getSimpleName(), RoomHostUpdateMessageEvent.class)
                .observe(this, this::handleRoomHostUpdateMessageEvent);
        LiveEventBus.get(RoomJoinMessageEvent.class.getSimpleName(), RoomJoinMessageEvent.class)
                .observe(this, this::handleRoomJoinMessageEvent);
        LiveEventBus.get(RoomAudioWaveMessageEvent.class.getSimpleName(), RoomAudioWaveMessageEvent.class)
                .observe(this, this::handleAudioWaveEvent);
        LiveEventBus.get(RoomApplyDenyMessageEvent.class.getSimpleName(), RoomApplyDenyMessageEvent.class)
                .observe(this, this::handleApplyDenyEvent);
        LiveEventBus.get(KICK_OUT_MSG, String.class)
                .observe(this, this::handleKickOutEvent);
        LiveEventBus.get(RoomApplyEntryChangeMessageEvent.class.getSimpleName(), RoomApplyEntryChangeMessageEvent.class)
                .observe(this, this::changeApplyEntryView);

        // Created before the lifecycle observer is added: adding an observer to a lifecycle that
        // is already created replays the missed events at once, and those handlers need the
        // semaphore in place.
        firstEnterOrderLock = new Semaphore(1);

        lifecycle.addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                // Entry happens once per create; later resumes only reload room info.
                enterRoomIfNeeded();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                // Each resume reloads room info, so seat and link changes made while paused are
                // picked up, and restarts the talker poll that onPause stopped.
                refreshRoom();
                startRefreshTalkerInterval();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                // Polling stops while the screen is not in front; talkingUserIds keeps its last
                // snapshot until the next tick.
                stopRefreshTalkerInterval();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
            }
        });
    }

    private void changeApplyEntryView(RoomApplyEntryChangeMessageEvent eventEntity) {
        // The event's show flag goes straight to setSpeaking, the same view call refreshRoom makes
        // with whether this user is the room admin.
        view.setSpeaking(eventEntity.show);
    }


    private void handleKickOutEvent(String s) {
        // The kick-out payload is ignored; leaving takes the same path as every other exit.
        exitRoom();
    }


    /**
     * Joins the room unless the provider reports this screen is already in it. A needed join moves
     * to a WorkPool thread that takes the entry permit, posts EnterRoomApi for the current discord
     * and channel ids, and on success passes the returned app id, token, RTC channel and RTC user
     * id to provider.joinChannel. A missing channel, a failed request and a failed RTC join all
     * end in exitRoom.
     */
    private void enterRoomIfNeeded() {

        AgoraProvider provider = AgoraProvider.getInstance();

        // joinRoom gets the view's seat info and the entry semaphore; a true result means the room
        // is already joined, so no enter request is sent and the permit is not taken.
        boolean isAlreadyInRoom = provider.joinRoom(view.getSeatInfo(), firstEnterOrderLock);

        if (isAlreadyInRoom) {
            return;
        }
        WorkPool.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "enterRoomIfNeeded lock require before");
                    // The blocking acquire runs off the main thread and waits for any earlier
                    // holder of the permit to give it back.
                    firstEnterOrderLock.acquire();
                    Log.e(TAG, "enterRoomIfNeeded lock require after");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                // The channel has to be set on the provider before entry; without one there is
                // nothing to enter.
                DiscordChannelEntity channelEntity = provider.getChannelEntity();

                // The permit taken above is given back, so a waiting refreshRoom is not left
                // blocked.
                if (channelEntity == null) {
                    firstEnterOrderLock.release();
                    exitRoom();
                    return;
                }
                PostRequest request = Https.post(AudioRoomPresenter.this);
                request.api(new EnterRoomApi(channelEntity.getDiscordId(), channelEntity.getChannelId()));
                request.request(new HttpCallback<ResponseData<EnterRoomData>>() {

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        //保证后面第二个线程在第一个线程结束之后
                        firstEnterOrderLock.release();
                        Log.e(TAG, "enterRoomIfNeeded lock release after");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        Log.d(TAG, "Enter Room Error:" + e.getMessage());
                        // A failed enter request leaves the room and switches the view to its
                        // empty state.
                        exitRoom();
                    }

                    @Override
                    public void onSucceed(ResponseData<EnterRoomData> data) {
                        EnterRoomData enterRoomData = data.getData();
                        // The RTC join uses only values from the server response; a false result
                        // means the engine did not join, and the room is left.
                        boolean joinSuccess = provider.joinChannel(enterRoomData.getAppId(), enterRoomData.getToken(), enterRoomData.getRtcChannel(), enterRoomData.getRtcUserId());
                        if (!joinSuccess) {
                            exitRoom();
                        }
                    }
                });
            }
        });
    }


    /**
     * Reloads room info for the provider's current channel on a WorkPool thread and pushes it to
     * the provider and the view: seat rows, whether this user is admin, link state and hand state,
     * then broadcasts this user's live state. It runs on every resume, after each successful mic
     * change and on every mic update event.
     */
    public void refreshRoom() {
        WorkPool.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {

                // wait for a running room entry before loading the room info
                boolean acquired = false;
                try {
                    // Waits at most 8 seconds for a running entry. After the timeout the room info
                    // is loaded even without the permit.
                    acquired = firstEnterOrderLock.tryAcquire(8, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                AgoraProvider provider = AgoraProvider.getInstance();

                // With no channel set, no request is sent; the room is left and a toast says it
                // cannot be entered.
                DiscordChannelEntity entity = provider.getChannelEntity();
                if (entity != null) {
                    PostRequest request = Https.post(AudioRoomPresenter.this);
                    request.api(new ChannelInfoApi(entity.getChannelId()));
                    request.request(new HttpCallback<ResponseData<RoomInfoData>>() {

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // The toast has a fixed prefix, with the server message appended only
                            // for a ResultException; other errors, including the engine-not-ready
                            // case below, show the prefix alone.
                            StringBuilder builder = new StringBuilder();
                            builder.append("房间信息有误，无法进入该房间:");
                            if (e instanceof ResultException) {
                                builder.append(((ResultException) e).getMessage());
                            }
                            ToastUtils.show(builder.toString());
                            exitRoom();
                        }

                        @Override
                        public void onSucceed(ResponseData<RoomInfoData> data) {
                            // Room info is not applied until the RTC engine exists; without it the
                            // success is turned into a failure, which toasts and leaves the room.
                            if (!provider.hasEngine()) {
                                onFail(new RuntimeException("Agora Not Ready"));
                                return;
                            }
                            RoomInfoData roomInfoData = data.getData();
                            view.showToast(entity.getChannelName());
                            // applyRoomInfo runs before any of the getters below, so the admin id,
                            // link state and mic state read afterwards come from this response.
                            provider.applyRoomInfo(roomInfoData);
                            // When Cu.hasNonEmptyFirstItem accepts the list the seat rows are
                            // rebuilt; otherwise the old rows stay and the view's dialog is
                            // dismissed.
                            if (Cu.hasNonEmptyFirstItem(roomInfoData.getList())) {
                                showUserInLink(roomInfoData.getList());
                            } else {
                                view.dismissDialog();
                            }
                            // The speaking control is turned on only for the user whose id equals
                            // the room admin id.
                            view.setSpeaking(TextUtils.equals(AppTool.getUserId(), provider.getAdminUid()));
                            view.updateLinkState(provider.getLinkState());
                            // The hand shows raised exactly when the provider's mic state is
                            // MIC_OPEN.
                            view.setHandRaised(provider.getMicState() == UserInLink.MIC_OPEN);
                            // Other screens learn the refreshed link and mic state through the
                            // UpdateLiveMessageEvent this sends.
                            sendMeLiveState();
                        }
                    });
                } else {
                    exitRoom();
                    ToastUtils.show("房间信息有误，无法进入该房间");
                }
                // Released (when taken) whether or not the request succeeds. The request itself runs
                // on its own callback after this release.
                if (acquired) {
                    firstEnterOrderLock.release();
                }

            }
        });
    }

    /**
     * Leaves the RTC room through the provider with a callback that does nothing, then switches
     * the view to its empty state. It is reached from the entry, reload and kick-out paths alike.
     */
    public void exitRoom() {
        AgoraProvider.getInstance().leaveRoom(data -> {
            //NotImpl
        });

        view.showEmptyState();
    }

    /**
     * Toggles the speakerphone; the view is updated only when the toggle returns true, and then
     * shows the new speakerphone state through setMicEnabled.
     */
    public void changeReceiver() {
        AgoraProvider provider = AgoraProvider.getInstance();
        if (provider.toggleSpeakerphone()) {
            view.setMicEnabled(provider.isSpeakerphoneOn());
        }
    }

    /**
     * Acts on this user's own link state: from LINK it leaves the mic, from IDLE, DENY or UNKNOWN
     * it applies to join, and any other state sends no request. View updates wait for the server
     * to accept.
     */
    public void applyLinkOrDisLink() {
        AgoraProvider provider = AgoraProvider.getInstance();
        DiscordChannelEntity entity = provider.getChannelEntity();
        AgoraProvider.LinkState linkState = provider.getLinkState();
        if (linkState == AgoraProvider.LinkState.LINK) {
            PostRequest request = Https.post(this);
            request.api(new CloseLinkSelfApi(entity.getChannelId()));
            request.request(new HttpCallback<ResponseData>() {

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    ToastUtils.show("下麦失败:" + e.getMessage());
                }

                @Override
                public void onSucceed(ResponseData data) {
                    // The provider is switched first so that getLinkState on the next line hands
                    // the view the audience state.
                    provider.switchToAudience();
                    view.updateLinkState(provider.getLinkState());
                    view.setHandRaised(false);
                }
            });
        } else if (linkState == AgoraProvider.LinkState.IDLE || linkState == AgoraProvider.LinkState.DENY || linkState == AgoraProvider.LinkState.UNKNOWN) {
            PostRequest request = Https.post(this);
            request.api(new ApplyLinkApi(entity.getChannelId()));
            request.request(new HttpCallback<ResponseData<RoomInfoData>>() {

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    ToastUtils.show("申请失败:" + e.getMessage());
                }

                @Override
                public void onSucceed(ResponseData<RoomInfoData> data) {
                    // Marked as applying before the state is read, so the view shows the pending
                    // application.
                    provider.markApplying();
                    view.updateLinkState(provider.getLinkState());
                }
            });
        }
    }

    /**
     * Admin only; other users get a no-permission toast and nothing opens. Builds one
     * RoomApplyItemModel per linked user from the provider, each holding this presenter, and shows
     * them in a bottom sheet under a text header.
     */
    public void showApplyList() {


        AgoraProvider provider = AgoraProvider.getInstance();

        if (!TextUtils.equals(provider.getAdminUid(), AppTool.getUserId())) {
            ToastUtils.showRes(R.string.text_live_room_apply_list_no_permission);
            return;
        }

        // Opening the list clears the flag that handleRoomApplyRequestMessageEvent sets when an
        // application arrives.
        view.setVideoEnabled(false);

        List<UserInLink> applyList = provider.getLinkUsers();

        List<CementModel> applyUserList = new ArrayList<>();
        if (Cu.hasNonEmptyFirstItem(applyList)) {
            RoomApplyItemModel model;
            for (UserInLink user : applyList) {
                model = new RoomApplyItemModel(user);
                model.setPresenter(AudioRoomPresenter.this);
                applyUserList.add(model);
            }
        }


        // The header is built in code with the same size, color and padding as the invite sheet's
        // header.
        TextView headView = new TextView(GlobalConfig.getCurrentActivity());
        headView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        headView.setText(R.string.text_live_room_apply);
        headView.setTextColor(RR.getColor(R.color.white_60));
        headView.setPadding(Metrics.DP_20, Metrics.DP_26, 0, Metrics.DP_4);


        ActionSheet.Builder builder = new ActionSheet
                .Builder(GlobalConfig.getCurrentActivity());

        builder.setCustomView(headView, ViewGroup.LayoutParams.WRAP_CONTENT);

        builder.setHeaderBgColor(RR.getColor(R.color.color_live_room_dialog_bg));
        // More than one applicant opens the sheet at 0.8 of its height, otherwise at 0.3: for
        // example 2 applicants give 0.8, while 1 or 0 give 0.3.
        builder.setPeekRatio(applyUserList.size() > 1 ? 0.8f : 0.3f);

        builder.setItems(applyUserList);


        builder.setOnDismissListener(this::onApplyListDismissed);
        applyListActionSheet = builder.build();

        applyListActionSheet.show();
    }

    /**
     * Clearing the field is how processApplyLink tells that the sheet is gone.
     */
    private void onApplyListDismissed(DialogInterface dialog) {
        applyListActionSheet = null;
    }


    /**
     * Sends the channel-list request first, then shows the sheet in a loading state right away;
     * the response fills the sheet later. The callback therefore checks the field again when it
     * runs.
     */
    public void showInviteJoinDialog() {

        DiscordInfoEntity entity = AgoraProvider.getInstance().getInfoEntity();

        PostRequest request = Https.post(this);
        request.api(new FetchAllChannelInDiscordApi(entity.getDiscordId()));
        request.request(new HttpCallback<ResponseData<FetchedChannelData>>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtils.show("获取群聊列表失败:" + e.getMessage());
            }

            @Override
            public void onSucceed(ResponseData<FetchedChannelData> data) {
                // A response without data leaves the sheet in its loading state.
                if (data.getData() == null) {
                    return;
                }

                List<CementModel> entities = new ArrayList<>();
                // Items are built only while the sheet is still showing; a sheet that exists but
                // is hidden receives an empty list.
                if (inviteActionSheet != null && inviteActionSheet.isShowing()) {
                    for (ChannelInfoData e : data.getData().getList()) {
                        InviteItemModel itemModel = new InviteItemModel(e);
                        itemModel.setPresenter(AudioRoomPresenter.this);
                        entities.add(itemModel);
                    }
                }

                // A sheet dismissed before the response arrived has already cleared the field, so
                // the response is dropped.
                if (inviteActionSheet == null) {
                    return;
                }
                // Same peek rule as the applicant sheet: more than one channel gives 0.8,
                // otherwise 0.3.
                inviteActionSheet.setPeekRatio(entities.size() > 1 ? 0.8f : 0.3f);
                inviteActionSheet.setItems(entities);
            }
        });


        TextView headView = new TextView(GlobalConfig.getCurrentActivity());
        headView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        headView.setText(R.string.text_live_room_invite_group);
        headView.setTextColor(RR.getColor(R.color.white_60));
        headView.setPadding(Metrics.DP_20, Metrics.DP_26, 0, Metrics.DP_4);


        ActionSheet.Builder builder = new ActionSheet
                .Builder(GlobalConfig.getCurrentActivity());

        builder.setCustomView(headView, ViewGroup.LayoutParams.WRAP_CONTENT);

        builder.setHeaderBgColor(RR.getColor(R.color.color_live_room_dialog_bg));

        builder.setLoading(true);

        builder.setOnDismissListener(this::onInviteDismissed);

        inviteActionSheet = builder.build();
        inviteActionSheet.show();
    }

    private void onInviteDismissed(DialogInterface dialog) {
        inviteActionSheet = null;
    }

    /**
     * Invites the chosen group channel to the current audio room; the request carries the target
     * channel id and the room's channel id from the provider. On success a toast confirms and the
     * invite sheet closes if still open; a failure toasts the error message.
     */
    public void inviteChannel(ChannelInfoData info) {
        PostRequest request = Https.post(this);
        request.api(new InviteJoinAudioRoomApi(info.getChannelId(), AgoraProvider.getInstance().getChannelId()));
        request.request(new HttpCallback<ResponseData>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtils.show("分享遇到了问题：" + e.getMessage());
            }

            @Override
            public void onSucceed(ResponseData data) {
                ToastUtils.show(RR.getString(R.string.text_live_room_invite_group_success));
                if (inviteActionSheet != null && inviteActionSheet.isShowing()) {
                    inviteActionSheet.dismiss();
                }
            }
        });
    }


    /**
     * Opens the report web page for this room's channel, with the URL built by
     * Constants.getReportUrl from the type "channel" and the channel id.
     */
    public void reportUser() {
        DiscordChannelEntity entity = AgoraProvider.getInstance().getChannelEntity();
        MKWebActivity.start(GlobalConfig.getCurrentActivity(),
                Constants.getReportUrl("channel", entity.getChannelId()), "", null);
    }

    /**
     * An applicant row always opens the limited panel with chat, whoever taps it.
     */
    public void onClickPetitioner(UserInLink entity) {
        showNoAccessUserDialog(entity);

    }

    /**
     * Chooses one of three panels: your own seat opens a plain panel with no image option, no more
     * button and no callbacks; the admin tapping someone else gets kick-off on the left and a mute
     * toggle on the right; anyone else gets the chat panel. The own-seat check comes first, so an
     * admin tapping their own seat also gets the plain panel.
     */
    public void onSeatClick(UserInLink entity) {
        AgoraProvider provider = AgoraProvider.getInstance();
        String adminId = provider.getAdminUid();
        String myId = AppTool.getUserId();
        if (TextUtils.equals(myId, entity.getUserId())) {

            UserPanelDialog.UserPanelDialogBuilder builder = UserPanelDialog.newBuilder();
            builder.discordId(provider.getDiscordId());

            builder.userInfo(entity.buildSimpleUserInfo());

            builder.darkEdge(true);

            builder.userInfoColor(RR.getColor(R.color.white_40));
            builder.nickNameColor(RR.getColor(R.color.white_80));
            builder.bgColor(RR.getColor(R.color.color_live_room_dialog_bg));

            builder.showImageOptions(false);
            builder.showMoreBtn(false);

            builder.avatarBgColor(RR.getColor(R.color.color_live_room_dialog_bg));

            UserPanelDialog dialog = builder.build();
            dialog.show(GlobalConfig.getCurrentActivity().getSupportFragmentManager(), "");
        } else if (TextUtils.equals(adminId, myId)) {
            UserPanelDialog.UserPanelDialogBuilder builder = UserPanelDialog.newBuilder();
            builder.discordId(provider.getDiscordId());
            builder.userInfo(entity.buildSimpleUserInfo());
            builder.darkEdge(true);
            builder.userInfoColor(RR.getColor(R.color.white_40));
            builder.nickNameColor(RR.getColor(R.color.white_80));
            builder.showImageOptions(true);
            builder.imageOptionsDrawableId(R.drawable.ic_live_room_dialog_report);
            builder.bgColor(RR.getColor(R.color.color_live_room_dialog_bg));
            builder.avatarBgColor(RR.getColor(R.color.color_live_room_dialog_bg));
            builder.leftBtnBgColor(RR.getColor(R.color.color_live_room_dialog_nagetive));
            builder.leftBtnTextColor(RR.getColor(R.color.white_80));
            builder.leftBtnText(RR.getString(R.string.text_live_room_idle));
            builder.leftBtnDrawable(RR.getDrawable(R.drawable.ic_live_room_close_link));
            builder.rightBtnBgColor(RR.getColor(R.color.color_live_room_dialog_nagetive));
            builder.rightBtnTextColor(RR.getColor(R.color.white_80));
            // The right button's label and icon follow the target's current mic state: MIC_OPEN
            // shows the mute action, any other state the muted one.
            builder.rightBtnText(entity.getMicState() == UserInLink.MIC_OPEN ? RR.getString(R.string.text_live_room_mute) : RR.getString(R.string.text_live_room_muted));
            builder.rightBtnDrawable(entity.getMicState() == UserInLink.MIC_OPEN ? RR.getDrawable(R.drawable.ic_live_room_mute) :
                    RR.getDrawable(R.drawable.ic_live_room_muted));

            // Both handlers dismiss the dialog first, then act on the tapped seat's UserInLink
            // rather than on the user info the callback passes.
            builder.leftClickCallback((d, e) -> kickOffLink(entity, provider, d, e));
            builder.rightClickCallback((d, e) -> dismissAndChangeMic(entity, d, e));
            UserPanelDialog dialog = builder.build();
            dialog.show(GlobalConfig.getCurrentActivity().getSupportFragmentManager(), "");

        } else {
            showNoAccessUserDialog(entity);
        }

    }

    /**
     * The user info argument is unused; changeMic picks close or open from the entity's own mic
     * state.
     */
    private void dismissAndChangeMic(UserInLink entity, UserPanelDialog dialog, DiscordMemberListEntity.DiscordUserInfo simpleUserInfo) {
        dialog.dismiss();
        changeMic(entity);
    }

    /**
     * Removes the user from the mic through KickoffLinkApi with their user id and the room's
     * channel id; the outcome is reported only by a toast naming the user, and no seats are
     * reloaded here.
     */
    private void kickOffLink(UserInLink entity, AgoraProvider provider, UserPanelDialog dialog, DiscordMemberListEntity.DiscordUserInfo simpleUserInfo) {
        dialog.dismiss();
        PostRequest request = Https.post(this);
        request.api(new KickoffLinkApi(entity.getUserId(), provider.getChannelEntity().getChannelId()));
        request.request(new HttpCallback<ResponseData>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtils.show(String.format(RR.getString(R.string.text_live_room_kickoff_fai), entity.getNickname()));
            }

            @Override
            public void onSucceed(ResponseData data) {
                ToastUtils.show(String.format(RR.getString(R.string.text_live_room_kickoff_suc), entity.getNickname()));
            }
        });
    }

    /**
     * Panel for users the viewer cannot manage: a report image option, a left button with no
     * callback set here, and a right chat button that closes the panel and opens IM chat for the
     * callback's user info.
     */
    private void showNoAccessUserDialog(UserInLink entity) {
        UserPanelDialog.UserPanelDialogBuilder builder = UserPanelDialog.newBuilder();
        builder.discordId(AgoraProvider.getInstance().getDiscordId());
        builder.userInfo(entity.buildSimpleUserInfo());
        builder.userInfoColor(RR.getColor(R.color.white_40));
        builder.nickNameColor(RR.getColor(R.color.white_80));
        builder.bgColor(RR.getColor(R.color.color_live_room_dialog_bg));
        builder.showImageOptions(true);
        builder.showMoreBtn(false);
        builder.darkEdge(true);
        builder.imageOptionsDrawableId(R.drawable.ic_live_room_dialog_report);
        builder.avatarBgColor(RR.getColor(R.color.color_live_room_dialog_bg));
        builder.leftBtnBgColor(RR.getColor(R.color.color_live_room_dialog_nagetive));
        builder.leftBtnTextColor(RR.getColor(R.color.white_80));
        builder.leftBtnText(RR.getString(R.string.text_more));
        builder.rightBtnBgColor(RR.getColor(R.color.color_main_1));
        builder.rightBtnTextColor(RR.getColor(R.color.white));
        builder.rightBtnText(RR.getString(R.string.text_chat));
        builder.rightClickCallback((d, item) -> {
            d.dismiss();
            IMChatMsgActivity.start(item, null, null);
        });
        UserPanelDialog dialog = builder.build();
        dialog.show(GlobalConfig.getCurrentActivity().getSupportFragmentManager(), "");
    }

    /**
     * Accepts, sent as 1, or rejects, sent as 2, one applicant in the current channel. On success,
     * if the applicant sheet is still open, that applicant's row is marked LINK or DENY and moved
     * to the bottom.
     */
    public void processApplyLink(UserInLink entity, boolean link) {
        DiscordChannelEntity channelEntity = AgoraProvider.getInstance().getChannelEntity();
        // Without a channel no request is sent and no toast appears.
        if (channelEntity == null) {
            return;
        }
        PostRequest request = Https.post(this);
        request.api(new ProcessApplyApi(entity.getUserId(), link ? 1 : 2, channelEntity.getChannelId()));
        request.request(new HttpCallback<ResponseData>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ResponseData data) {

                // When the sheet has closed or has no adapter, the success changes nothing, not
                // even the applicant's link state.
                if (applyListActionSheet == null || applyListActionSheet.getAdapter() == null) {
                    return;
                }

                RecyclerViewAdapter adapter = applyListActionSheet.getAdapter();
                List<CementModel> models = adapter.getModels();

                // move the processed applicant to the end of the list
                RoomApplyItemModel currItem = null;
                // Iterator.remove lets the matching row be dropped during the loop without a
                // ConcurrentModificationException.
                for (Iterator<CementModel> iterator = models.iterator(); iterator.hasNext(); ) {
                    CementModel model = iterator.next();
                    if (!(model instanceof RoomApplyItemModel)) {
                        continue;
                    }

                    RoomApplyItemModel applyItemModel = (RoomApplyItemModel) model;
                    // Matched by identity, so entity must be the very UserInLink object the row
                    // holds; an equal copy would not match.
                    if (applyItemModel.getUserLink() == entity) {
                        applyItemModel.getUserLink().setLinkState(link ? AgoraProvider.LinkState.LINK : AgoraProvider.LinkState.DENY);
                        iterator.remove();

                        currItem = applyItemModel;
                    }
                }


                if (currItem != null) {
                    // Appends at the end: with rows A, B and C and B processed, the order becomes
                    // A, C, B, and notifyDataSetChanged redraws all rows because positions
                    // shifted.
                    models.add(models.size(), currItem);
                    adapter.notifyDataSetChanged();
                }


            }
        });
        // This toast shows as soon as the request is sent, before the server has answered.
        ToastUtils.showRes(link ? R.string.text_live_room_apply_submitted : R.string.text_live_room_apply_ignored);
    }

    /**
     * Toggles this user's own mic: builds a UserInLink from the current user's info and copies mic
     * state, host flag and can-open-mic from the provider, so changeMic decides from the state the
     * provider last applied.
     */
    public void changeMic() {
        UserInLink link = UserInLink.buildFromSimpleUserInfo(AppTool.getUserInfo());
        AgoraProvider provider = AgoraProvider.getInstance();
        link.setMicState(provider.getMicState());
        link.setHostFlag(provider.getHostFlag());
        link.setCanOpenMic(provider.getCanOpenMic());
        changeMic(link);
    }

    /**
     * Closes the mic when the entity's state is MIC_OPEN and opens it otherwise, for the entity's
     * user in the provider's channel. Either path, on success, reloads the room and broadcasts
     * this user's live state; failures are only logged.
     */
    public void changeMic(UserInLink entity) {
        DiscordChannelEntity channelEntity = AgoraProvider.getInstance().getChannelEntity();

        if (entity.getMicState() == UserInLink.MIC_OPEN) {
            PostRequest request = Https.post(this);
            request.api(new CloseLinkMicApi(entity.getUserId(), channelEntity.getChannelId()));
            request.request(new HttpCallback<ResponseData<UserInLink>>() {

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    Log.d(TAG, "Close Mic Error:" + e.getMessage());
                }

                @Override
                public void onSucceed(ResponseData<UserInLink> data) {
                    refreshRoom();
                    sendMeLiveState();
                }
            });
        } else {
            PostRequest request = Https.post(this);
            request.api(new OpenLinkMicApi(entity.getUserId(), channelEntity.getChannelId()));
            request.request(new HttpCallback<ResponseData<UserInLink>>() {

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    Log.d(TAG, "Open Mic Error:" + e.getMessage());
                }

                @Override
                public void onSucceed(ResponseData<UserInLink> data) {
                    refreshRoom();
                    sendMeLiveState();
                }
            });
        }
    }

    /**
     * Broadcasts this user's info with the provider's link state, mic state and host flag, posted
     * under the event's simple class name like the room events init subscribes to.
     */
    public void sendMeLiveState() {
        AgoraProvider provider = AgoraProvider.getInstance();

        LiveEventBus.get(UpdateLiveMessageEvent.class.getSimpleName(), UpdateLiveMessageEvent.class)
                .post(new UpdateLiveMessageEvent(AppTool.getUserInfo(), provider.getLinkState(), provider.getMicState(), provider.getHostFlag()));


    }


    /**
     * Subscribed in init; a join event changes nothing here.
     */
    private void handleRoomJoinMessageEvent(RoomJoinMessageEvent event) {
        //Nothing
    }

    private void handleRoomApplyRequestMessageEvent(RoomApplyRequestMessageEvent event) {
        // A new application sets the flag that showApplyList clears.
        view.setVideoEnabled(true);
    }

    private void handleRoomMicUpdateMessageEvent(RoomMicUpdateMessageEvent event) {
        // A mic change reloads the whole room rather than patching one seat.
        refreshRoom();
    }

    private void handleRoomHostUpdateMessageEvent(RoomHostUpdateMessageEvent event) {
        // After a host change, a user who is not the admin loses the application flag.
        if (!TextUtils.equals(AgoraProvider.getInstance().getAdminUid(), AppTool.getUserId())) {
            view.setVideoEnabled(false);
        }
    }

    private void handleAudioWaveEvent(RoomAudioWaveMessageEvent event) {
        // The event's loopCount is what the view shows as the online count.
        view.showOnlineCount(event.loopCount);
    }

    private void handleApplyDenyEvent(RoomApplyDenyMessageEvent event) {
        // Only the view is updated, from the provider's link state; nothing is sent to the server.
        view.updateLinkState(AgoraProvider.getInstance().getLinkState());
    }

    /**
     * Rebuilds every seat row: the view's room info refreshes, old seat models are cleared, and
     * each UserInLink becomes a RoomSeatModel in list order. A seat whose RTC user id is in the
     * last talker snapshot is set talking; any other keeps whatever talking flag it already
     * carries.
     */
    private void showUserInLink(List<UserInLink> links) {
        view.refreshRoomInfo();
        seatAdapter.clearModels();

        RoomSeatModel model;
        List<CementModel> seatList = new ArrayList<>(links.size());
        Log.e(TAG, "showUserInLink talking size:" + talkingUserIds.size());
        for (UserInLink link : links) {
            if (talkingUserIds.indexOf(link.getRtcUserId()) >= 0) {
                link.setTalking(true);
            }
            model = new RoomSeatModel(link);
            model.setPresenter(AudioRoomPresenter.this);
            seatList.add(model);
        }
        seatAdapter.addModels(seatList);
    }

    /**
     * Restarts the talker poll, disposing a running one first so repeated resumes leave one
     * subscription. A tick fires every 2 seconds, the first 2 seconds after start; because
     * observeOn comes before map, both collectTalkingSeats and updateTalkingSeats run on the main
     * thread, where the seat adapter is used.
     */
    private void startRefreshTalkerInterval() {
        stopRefreshTalkerInterval();
        refreshTalkerDispose = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::collectTalkingSeats)
                .subscribe(this::updateTalkingSeats);
    }

    // collects the seats whose talking state changed since the last tick
    private Map collectTalkingSeats(Long aLong) throws Exception {
        // Copies the provider's active speakers into talkingUserIds, then clears the provider's
        // collection, so the next tick sees only speakers reported since this one. The map ends up
        // holding only seats whose flag flips: seat A talking before and reported now is put then
        // removed; seat B silent before and reported is added; seat C talking before and not
        // reported stays and is set false; seat D in neither is skipped.
        AgoraProvider provider = AgoraProvider.getInstance();
        talkingUserIds = new ArrayList<>(provider.getActiveSpeakers());
        provider.getActiveSpeakers().clear();
        Map<String, CementModel> seatMap = new HashMap<>();


        for (CementModel model : seatAdapter.getModels()) {
            if (model instanceof RoomSeatModel) {
                RoomSeatModel seatModel = (RoomSeatModel) model;
                UserInLink curr = seatModel.getUserLink();
                String rtcUserId = curr.getRtcUserId();
                if (curr.isTalking()) {
                    seatMap.put(rtcUserId, model);
                }

                if (talkingUserIds.indexOf(rtcUserId) >= 0) {
                    curr.setTalking(true);
                    if (seatMap.containsKey(rtcUserId)) {
                        seatMap.remove(rtcUserId);
                    } else {
                        seatMap.put(rtcUserId, model);
                    }

                } else {
                    curr.setTalking(false);
                    if (seatMap.containsKey(rtcUserId)) {
                        seatMap.put(rtcUserId, model);
                    }
                }
            }
        }
        Log.e(TAG, "need update Seat size:" + seatMap.size());
        return seatMap;
    }

    /**
     * Redraws only the changed seats, passing each seat's UserInLink to notifyModelChanged; an
     * empty map redraws nothing. The cast holds because collectTalkingSeats puts only
     * RoomSeatModel instances into the map.
     */
    private void updateTalkingSeats(Map seatMap) throws Exception {
        for (RoomSeatModel model : ((Map<String, RoomSeatModel>) seatMap).values()) {
            seatAdapter.notifyModelChanged(model, model.getUserLink());
        }
    }

    /**
     * Nulling after dispose marks the poll as stopped, so a second stop does nothing.
     */
    private void stopRefreshTalkerInterval() {
        if (refreshTalkerDispose != null) {
            refreshTalkerDispose.dispose();
            refreshTalkerDispose = null;
        }
    }

    /**
     * The same semaphore used by entry and reload; it stays null until init runs.
     */
    public Semaphore getFirstEnterOrderLock() {
        return firstEnterOrderLock;
    }

    public ActionSheet getInviteActionSheet() {
        return inviteActionSheet;
    }

    public Disposable getRefreshTalkerDispose() {
        return refreshTalkerDispose;
    }

    public RecyclerViewAdapter getSeatAdapter() {
        return seatAdapter;
    }

    /**
     * Returns the current snapshot; each tick replaces the field with a new list, so a list
     * already handed out is not changed by later ticks.
     */
    public List<String> getTalkingUserIds() {
        return talkingUserIds;
    }

    public ActionSheet getApplyListActionSheet() {
        return applyListActionSheet;
    }

}
