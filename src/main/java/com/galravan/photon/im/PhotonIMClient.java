/*
 * Runs the client side of a messaging connection on Android. It wraps a native client
 * (IMClientCross) with login, authentication, heartbeat, reconnect with back-off, and the encoding
 * and decoding of chat packets as protobuf PBPacket messages. Native connection state changes feed
 * connectStateListener: on CONNECTED it posts auth(), and on DISCONNECTED it posts connectRunable
 * with a delay taken from the autoRetryLevelStep table. The network receiver, foreground
 * callbacks, ping and pong timers and server DISCONNECT packets all end in disconnect(), which
 * restarts that loop unless forbiddenAutoConnect is set. Three HandlerThreads split the work: the
 * process thread handles connection state, timers and listener setters, the send thread handles
 * outgoing packets and their callbacks, and the receive thread delivers incoming messages. init
 * must run first in the app's main process, because every handler is null until then and
 * postRunable and sendMessage drop work on a null handler without notice.
 */
package com.galravan.photon.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.galravan.photon.im.core.gen.AuthCallbackCross;
import com.galravan.photon.im.core.gen.ConnectStateCross;
import com.galravan.photon.im.core.gen.ConnectStateListenerCross;
import com.galravan.photon.im.core.gen.DBModeCross;
import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.core.gen.IMDatabaseCross;
import com.galravan.photon.im.core.gen.PacketReceiverCross;
import com.galravan.photon.im.core.gen.ReceivePongListenerCross;
import com.galravan.photon.im.core.gen.SendPacketCallbackCross;
import com.galravan.photon.im.core.gen.SyncEventCross;
import com.galravan.photon.im.core.gen.SyncEventListenerCross;
import com.galravan.photon.im.core.impl.IMTraceLogUtilListenerImpl;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.protocol.AudioMsgData;
import com.galravan.photon.im.protocol.Auth;
import com.galravan.photon.im.protocol.Badge;
import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.CoordinateSystem;
import com.galravan.photon.im.protocol.CustomMsg;
import com.galravan.photon.im.protocol.DelCMsg;
import com.galravan.photon.im.protocol.DelGMsg;
import com.galravan.photon.im.protocol.DelMsg;
import com.galravan.photon.im.protocol.Disconnect;
import com.galravan.photon.im.protocol.FileMsgData;
import com.galravan.photon.im.protocol.GMsg;
import com.galravan.photon.im.protocol.HashAlg;
import com.galravan.photon.im.protocol.ImStatLogConfig;
import com.galravan.photon.im.protocol.ImTraceConfig;
import com.galravan.photon.im.protocol.ImageMsgData;
import com.galravan.photon.im.protocol.IndicatorFilter;
import com.galravan.photon.im.protocol.JoinRoom;
import com.galravan.photon.im.protocol.LocationMsgData;
import com.galravan.photon.im.protocol.Msg;
import com.galravan.photon.im.protocol.MsgRead;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.QuitRoom;
import com.galravan.photon.im.protocol.RawMsgData;
import com.galravan.photon.im.protocol.ReadCMsg;
import com.galravan.photon.im.protocol.RecallCMsg;
import com.galravan.photon.im.protocol.RecallGMsg;
import com.galravan.photon.im.protocol.RecallMsg;
import com.galravan.photon.im.protocol.RoomMsg;
import com.galravan.photon.im.protocol.SyncCHistory;
import com.galravan.photon.im.protocol.TextMsgData;
import com.galravan.photon.im.protocol.VideoMsgData;
import com.galravan.photon.im.statistic.IMEventStatistic;
import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.DeviceIdUtil;
import com.galravan.photon.im.utils.DeviceUtils;
import com.galravan.photon.im.utils.LogUtil;
import com.galravan.photon.im.utils.NetUtil;
import com.galravan.photon.im.utils.ProcessUtil;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single shared instance returned by getInstance. Its fields are read and written from the
 * caller's thread, the three handler threads and native callbacks, so the connection flags are
 * volatile: a write on one thread is then visible on the others.
 */
public final class PhotonIMClient
{
    /**
     * IMExceptionKey 参数为空
     */
    public static final int IM_EXCEPTION_NULL_PARAM    = 0;
    /**
     * IMStateKey 正在建立连接
     */
    public static final int IM_STATE_CONNECTING        = 0;
    /**
     * IMStateKey 连接成功
     */
    public static final int IM_STATE_AUTH_SUCCESS      = 1;
    /**
     * IMStateKey 连接失败
     */
    public static final int IM_STATE_AUTH_FAILED       = 2;
    /**
     * IMStateKey 踢人
     */
    public static final int IM_STATE_KICK              = 3;
    /**
     * IMStateKey 没有网络
     */
    public static final int IM_STATE_NET_UNAVAILABLE   = 4;
    /**
     * 服务器
     */
    public static final int IM_SERVER_TYPE_INLAND      = 0;
    /**
     * Server type values passed to setPhotonIMServerType, which only hands the value to
     * PhotonIMHelper.saveIMServerType; nothing in this class reads it back.
     */
    public static final int IM_SERVER_TYPE_OVERSEAS    = 1;

    /**
     * MessageKey 发送Ping到接收Pong的超时断网
     */
    private static final int CHECK_PONGPACKET          = 2;
    /**
     * MessageKey 发送AUTH到接收AuthCallBack的超时断网
     */
    private static final int CHECK_AUTHPACKET          = 3;
    /**
     * MessageKey 定时Ping
     */
    private static final int SEND_PINGPACKET           = 1;
    /**
     * MessageKey 发送一个探测用的ping包
     */
    private static final int SEND_PROBE_PACKET         = 5;
    /**
     * MessageKey 探测报文没有收到Pong的断网
     */
    private static final int CHECK_PROBE_PACKET        = 6;
    /**
     * MessageKey 状态监听
     */
    private static final int SET_IM_STATE_LISTENER     = 7;
    /**
     * MessageKey SYNC监听
     */
    private static final int SET_IM_SYNC_LISTENER      = 8;
    /**
     * MessageKey 重发回包监听
     */
    private static final int SET_IM_RESEND_CALLBACK    = 9;
    /**
     * MessageKey 消息接收监听
     */
    private static final int SET_IM_MESSAGE_RECEIVER   = 10;
    /**
     * MessageKey 异常监听
     */
    private static final int SET_IM_EXCEPTION_LISTENER = 11;


    /**
     * Database modes accepted by setDBMode, which sends any value other than DB_SYNC or DB_ASYNC
     * to the native layer as NODB. With NO_DB, innersendMessage skips saving outgoing messages and
     * the packet receiver skips saving incoming ones.
     */
    public static final int NO_DB                      = 0;
    public static final int DB_SYNC                    = 1;
    public static final int DB_ASYNC                   = 2;
    /**
     * IMSYNCKey 同步开始
     */
    public static final int SYNC_START                 = 0;
    /**
     * IMSYNCKey 同步结束
     */
    public static final int SYNC_END                   = 1;
    /**
     * IMSYNCKey 同步超时
     */
    public static final int SYNCT_IMEOUT               = 2;

    /**
     * 重连相关
     */
    public static class RETRY_LEVEL {
        /**
         * Seconds to wait before a reconnect made at this level; connectStateListener multiplies
         * it by 1000 to get the handler delay.
         */
        public int waitTime          = 0;
        /**
         * Number of reconnect runs at this level before connectRunable moves up one level. The
         * last level is never left, so its 0 only makes the level check pass on every run.
         */
        public int maxRetryCount     = 0;
        /**
         * Runs made so far at this level; connectRunable increments it, and resetAutoRetryLevel
         * sets it back to 0 on every entry.
         */
        public int currentRetryCount = 0;

        public RETRY_LEVEL(int nWaitTime, int nMaxRetryCount, int nCurrentRetryCount) {
            waitTime          = nWaitTime;
            maxRetryCount     = nMaxRetryCount;
            currentRetryCount = nCurrentRetryCount;
        }
    }

    /**
     * Tracks when the app comes to the foreground by counting started minus stopped activities,
     * and on that change tries a reconnect or sends a probe ping. One instance is registered on
     * the Application in init.
     */
    public final class ActivityLife implements Application.ActivityLifecycleCallbacks {
        /**
         * Started activities minus stopped ones; it goes from 0 to 1 when the first activity
         * starts.
         */
        private int activityResumeCount = 0;
        /**
         * Set only by a start that brings the count to exactly 1. A start that leaves the count
         * above 1 clears it, and the stop that brings the count to 0 clears it too, so
         * onActivityResumed probes only while this flag holds.
         */
        private boolean isForeGround = false;

        private ActivityLife() {}

        /**
         * Resets the back-off first. The isNetAccessible check below then starts from a zero
         * counter, and a reconnect posted here runs at level 0 with no wait.
         */
        private void foregroundProbe() {
            LogUtil.i("PIM_INFO", "Now is foreGround,isAuthSuccess :" + (isAuthSuccess ? "true" : "false") +
                ",isNetAvailable :" + (isNetAvailable ? "true" : "false") + ",forbiddemAutoConnect :" + (forbiddenAutoConnect ? "true" : "false") + ",isOnceAuth :" + (isOnceAuth ? "true" : "false"));

            resetAutoRetryLevel();
            // Reconnects only in the app's main process and only while not authenticated; this is
            // the same process check as in init, outside which no handler exists and postRunable
            // would drop the work.
            if (ProcessUtil.getCurrentProcessName(PhotonIMClient.this.context).equals(PhotonIMClient.this.context.getPackageName()) && !isAuthSuccess) {
                // All of these must hold: the network is reachable; auto reconnect is not
                // forbidden by a kick, an auth failure or logout; a connection has been made at
                // least once (isOnceAuth is set on CONNECTED); the client is not connected; and no
                // connect is in flight. connectRunable is then posted with no delay, and the
                // reason travels in the next auth.
                if (isNetAccessible() && !forbiddenAutoConnect && isOnceAuth && (currentConnectState != ConnectStateCross.CONNECTED) && !isConnecting) {
                    reconnectReason = "enter_foreground";
                    postRunable(PhotonIMClient.this.handler, connectRunable, 0);
                    Trace.getInstance().TraceSpanUser(authUserId, "client_foreground_try_connect", Referee.getInstance().getImAddress().host, Referee.getInstance().getImAddress().port);
                }
            }
            // A probe ping is sent even when already authenticated, to check that the socket still
            // answers; if no pong comes within PROBE_TIMEOUT, the CHECK_PROBE_PACKET handler
            // decides whether to disconnect.
            if (isOnceAuth && !isConnecting) {
                sendProbePacket();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: the app opens, the count goes from 0 to 1, the flag is set and a probe
            // runs. A second activity then starts on top, the count goes from 1 to 2, the flag is
            // cleared and no probe runs.
            activityResumeCount++;
            if (activityResumeCount == 1) {
                isForeGround = true;
            } else {
                isForeGround = false;
            }
            if (isForeGround) {
                foregroundProbe();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (isForeGround) {
                LogUtil.i("PIM_INFO", "onActivityResumed !!!");
                foregroundProbe();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {
            // When the last visible activity stops, the app counts as background. The count is not
            // clamped, so it stays right only if each stop follows a start.
            activityResumeCount--;
            if (activityResumeCount == 0) {
                isForeGround = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }

    /**
     * Looper thread pim_j_proc. The handler below runs on it with handlerCallback, so timers,
     * listener setters, connect, disconnect and auth all run here in posting order.
     */
    private HandlerThread processThread;
    /**
     * 收包消息在当前handler线程中返回
     * */
    private HandlerThread  recvThread;
    /**
     * Delivers incoming messages and read, recall, delete and room notices to
     * photonIMMessageReceiver, away from the native callback thread.
     */
    private Handler        recvHandler;
    /**
     * 发包消息在当前handler线程中返回
     * */
    private HandlerThread  sendThread;
    /**
     * Serial thread for outgoing packets, the sending-message queue and send callbacks.
     * authSuccessReSendMessage also runs here and sleeps between packets, which holds up other
     * sends queued behind it.
     */
    private Handler        sendHandler;
    /**
     * Null until init. Every helper below returns without effect on a null handler, so calls made
     * before init are dropped.
     */
    private Handler        handler;

    /**
     * Why the last connection was lost; it is sent as reconnect_reason in the next Auth extras. On
     * ERRORDISCONNECT a reason that is already set is kept, and the auth callback clears the
     * reason for every result code except -1.
     */
    private volatile String      reconnectReason;
    private String      authUserId;
    private String      appId;
    private String      currentUserId;
    private String      authToken;
    private int         dbMode;
    private Map<String, String> authExtraData;

    /**
     * Address of the current or last connect attempt, used for traces and for Referee success and
     * failure reports. The first run of connect() replaces the initial value.
     */
    private volatile Address     currentAddress = new Address("default_Address", 8001);

    /**
     * True only from a result code 0 in the auth callback until the next disconnect or logout. It
     * gates direct sends in sendPacketResend and sendPacketTimeout and stops the replay loop.
     */
    private volatile boolean           isAuthSuccess      = false;
    /**
     * Set by supportGroup. auth then adds group_switch=true to the Auth extras, so it must be
     * called before login to affect the first auth.
     */
    private volatile boolean           isOpenSupportGroup = false;
    /**
     * Set when connectRunable starts a connect and cleared once the state reaches CONNECTED or
     * DISCONNECTED. While it is set, the foreground and network-change paths do not post a second
     * connect.
     */
    private volatile boolean           isConnecting       = false;

    private PhotonIMMessageReceiver   photonIMMessageReceiver;
    private PhotonIMStateListener     photonIMStateListener;
    private PhotonIMSyncEventListener photonIMSyncEventListener;
    private PhotonIMReSendCallback    photonIMReSendCallback;
    private PhotonIMExceptionListener photonIMExceptionListener;
    private Context                   context;

    /**
     * One reconnect attempt, always posted on handler. It first removes any other pending copy of
     * itself, so overlapping triggers collapse into one run. It then stops the heartbeat so no
     * ping goes out meanwhile, connects, and advances the back-off.
     */
    private final Runnable connectRunable = new Runnable() {
        @Override
        public void run() {
            removeRunable(handler, connectRunable);
            stopPingPacket();
            isConnecting = true;
            connect();

            // The back-off advances after the connect, so the delay for the next attempt comes
            // from the new level. Starting from a reset: the first run at level 0 moves to level
            // 1, then two runs wait 1 s, eight wait 2 s, 32 wait 4 s, 64 wait 8 s and 128 wait 16
            // s. After that every attempt waits 32 s, unless resetAutoRetryLevel runs in between.
            autoRetryLevelStep[currentRetryLevel].currentRetryCount++;
            if (autoRetryLevelStep[currentRetryLevel].currentRetryCount >= autoRetryLevelStep[currentRetryLevel].maxRetryCount) {
                // RETRY_LEVEL_MAX (6) is the index of the last table entry. At that level only the
                // log line repeats on each run.
                if (currentRetryLevel < RETRY_LEVEL_MAX) {
                    currentRetryLevel++;
                    LogUtil.e("PIM_CONN", String.format("Auto Connect retry level increase to %d", currentRetryLevel));
                }
                else {
                    LogUtil.e("PIM_IM", "Auto Connect at highest level");
                }
            }
        }
    };
    /**
     * Receives native connection state changes on the native callback thread. It records the
     * state, reports connect cost, and drives the reconnect loop: CONNECTED posts auth, the error
     * states disconnect, and DISCONNECTED schedules connectRunable with the current back-off
     * delay.
     */
    private final ConnectStateListenerCross connectStateListener       = new ConnectStateListenerCross() {
        @Override
        public void method(ConnectStateCross connectStateCross, long costMillis) {
            currentConnectState = connectStateCross;
            // 非开始连接上报连接
            if(costMillis > 0 && connectStateCross != ConnectStateCross.CONNECTING){
                Report.getInstance().reportConnect(((connectStateCross == ConnectStateCross.CONNECTED) ? "true" : "false"), costMillis);
            }
            switch (connectStateCross) {
                case CONNECTING: {
                    LogUtil.i("PIM_CONN", "CONNECTING");
                    invokePhotonIMStateListener(IM_STATE_CONNECTING, -1, "connecting");
                    break;
                }
                case DISCONNECTING: {
                    LogUtil.i("PIM_CONN", "DISCONNECTING");
                    break;
                }
                case CONNECTFAILED: {
                    LogUtil.i("PIM_CONN", "CONNECTFAILED");
                    reconnectReason = "connect_timeout";
                    break;
                }
                // SERVERCLOSE has no break and falls into ERRORDISCONNECT, which tells the two
                // apart only when choosing the reason.
                case SERVERCLOSE: {
                }
                case ERRORDISCONNECT: {
                    LogUtil.i("PIM_INFO","reconnectReason = "+reconnectReason);
                    LogUtil.i("PIM_INFO", "ERRORDISCONNECT");
                    // A reason set earlier, such as ping_timeout, probe_timeout, auth_timeout or
                    // dis_410, is kept. Only when none is set does this pick io_error, or
                    // close_by_peer for SERVERCLOSE.
                    if (TextUtils.isEmpty(reconnectReason)) {
                        reconnectReason = "io_error";
                        if(connectStateCross == ConnectStateCross.SERVERCLOSE){
                            reconnectReason = "close_by_peer";
                        }
                    }
                    // disconnect 即调用IMClientCross.GetInstance().Disconnect()
                    disconnect();
                    break;
                }
                case CONNECTED: {
                    LogUtil.i("PIM_CONN", "CONNECTED");
                    // Reports the address that just connected to Referee as a success, before auth
                    // is even tried.
                    Referee.getInstance().success(currentAddress);
                    Trace.getInstance().TraceSpanUser(authUserId, "start_auth", currentAddress.host, currentAddress.port);
                    // Marks that a connection has been made at least once. The foreground probe
                    // and the probe timeout act only after this, so neither one reconnects a
                    // client that has never connected.
                    isOnceAuth = true;
                    // auth() is posted to handler instead of being called here, so it runs on the
                    // process thread after work already queued there. For example, the rest of
                    // inLogin, which sets reconnectReason to biz_init after calling connect(),
                    // finishes first.
                    postRunable(handler, new Runnable() {
                        @Override
                        public void run() { auth(); }
                    }, 0);
                    break;
                }
                case DISCONNECTED: {
                    LogUtil.i("PIM_CONN", "DISCONNECTED");
                    Trace.getInstance().TraceSpanUser(authUserId, "connect_failed", currentAddress.host, currentAddress.port);
                    isAuthSuccess = false;
                    // After a kick, a 403 or 404 auth result, or logout, nothing is scheduled; a
                    // new login clears the flag.
                    if(forbiddenAutoConnect){
                        return;
                    }
                    // Drops a pending auth timeout so it cannot fire a second disconnect for the
                    // same loss.
                    removeMessages(handler, CHECK_AUTHPACKET);
                    if (!forbiddenAutoConnect) {
                        Referee.getInstance().failed(currentAddress);
                    }
                    // Without network, isNetAccessible still lets a reconnect through up to four
                    // times after the last reset before pausing. For example, at level 3 the
                    // attempt is posted 4 * 1000 = 4000 ms later.
                    if (isNetAccessible()) {
                        LogUtil.i("PIM_CONN", String.format("Reconnect Delay %d Seconds", autoRetryLevelStep[currentRetryLevel].waitTime));
                        postRunable(handler, connectRunable, autoRetryLevelStep[currentRetryLevel].waitTime * 1000);
                    } else {
                        LogUtil.i("PIM_CONN", "Network Unavailable 1, Pause Reconnect");
                        // A paused reconnect resumes from netChangeReceiver when the network comes
                        // back.
                        pausedNetAvailable = true;
                    }
                    break;
                }
                default:
                    break;
            }
            // isConnecting is cleared only on these two end states, so CONNECTFAILED or an error
            // state leaves it set until CONNECTED or DISCONNECTED arrives.
            if (currentConnectState == ConnectStateCross.CONNECTED || currentConnectState == ConnectStateCross.DISCONNECTED) {
                isConnecting = false;
            }
        }
    };

    /**
     * 重连相关，如重连次数，重连间隔
     */
    private volatile boolean isNetAvailable           = true;
    /**
     * True while a reconnect is held back for lack of network. It is set when the network drops or
     * isNetAccessible refuses, and cleared when the network returns or on logout.
     */
    private volatile boolean pausedNetAvailable       = false;
    /**
     * Blocks every automatic reconnect path. It is set by logout, by a server DISCONNECT with code
     * 409 and by auth codes 403, 404 and 409, and only inLogin clears it.
     */
    private volatile boolean forbiddenAutoConnect     = false;
    /**
     * Index into autoRetryLevelStep, from 0 up to RETRY_LEVEL_MAX.
     */
    private volatile int currentRetryLevel            = 0;
    private static final int  RETRY_LEVEL_MAX         = 6;

    /**
     * Back-off table with one entry per level: wait in seconds, runs before moving up, runs so
     * far. All reconnect paths share it, and resetAutoRetryLevel resets it in place.
     */
    public RETRY_LEVEL        autoRetryLevelStep[] = {
            new RETRY_LEVEL(0,1,0),
            new RETRY_LEVEL(1,2,0),
            new RETRY_LEVEL(2,8,0),
            new RETRY_LEVEL(4,32,0),
            new RETRY_LEVEL(8,64,0),
            new RETRY_LEVEL(16,128,0),
            new RETRY_LEVEL(32,0,0),
    };
    /**
     * Number of reconnects isNetAccessible has allowed while the system reported no network; it is
     * reset together with the back-off.
     */
    private AtomicInteger connectRetryCount  = new AtomicInteger(0);
    /**
     * Network change callback from NetUtil. It does nothing until login has supplied a token and
     * user id, so network changes before login never start a connection.
     */
    private final NetUtil.NetChangeReceiver netChangeReceiver      = new NetUtil.NetChangeReceiver() {
        @Override
        public void onNetworkChanged() {
            if(TextUtils.isEmpty(authToken) || TextUtils.isEmpty(authUserId)){
                LogUtil.i("PIM_CONN","AuthToken Or AuthUserId is Null");
                return;
            }
            isNetAvailable = NetUtil.isNetworkAvailable();
            if(isNetAvailable){
                LogUtil.i("PIM_CONN",String.format("NetworkChanged available pausedNetAvailable %s , forbiddenAutoConnect %s",pausedNetAvailable?"true":"false",forbiddenAutoConnect?"true":"false"));
                // When the network returns, the back-off restarts at level 0 and any pending probe
                // timeout is cancelled, so a probe sent on the old network cannot disconnect the
                // new one.
                resetAutoRetryLevel();
                removeMessages(handler,CHECK_PROBE_PACKET);
                // Reconnects only when a reconnect was held back earlier; if the network was never
                // lost, the existing connection is left alone.
                if (pausedNetAvailable && !forbiddenAutoConnect) {
                    pausedNetAvailable = false;
                    LogUtil.i("PIM_CONN",String.format("Reconnect when network recover,isConnecting %s", isConnecting?"true":"false"));
                    // A connect in flight or a live session means no connect is posted; the pause
                    // flag has still been cleared above.
                    if (!isConnecting && !isAuthSuccess) {
                        reconnectReason = "net_change";
                        postRunable(handler, connectRunable, 0);
                    }
                }
                Trace.getInstance().TraceSpanUser(authUserId, "client_net_available", currentAddress.host, currentAddress.port);
            }else{
                LogUtil.e("PIM_CONN","NetworkChanged Unavailable");
                // The pause is marked first, so the DISCONNECTED and network-return paths treat
                // this as a held reconnect.
                pausedNetAvailable = true;
                disconnect();
                invokePhotonIMStateListener(IM_STATE_NET_UNAVAILABLE,-1,"net unavailable");
                Trace.getInstance().TraceSpanUser(authUserId, "client_net_unavailable", currentAddress.host, currentAddress.port);
            }
        }
    };

    /**
     * 心跳包重试相关，三次没响应即断网
     */
    private volatile int     pongTimeOutRetryCount  = 0;

    /**
     * 探测包超时未收到Pong即断网
     */
    private volatile boolean isSendProbePacket      = false;
    /**
     * Heartbeat period in ms: after auth succeeds, a ping goes out every 50 s.
     */
    private static final int  PING_TIME_INTERVAL     = 50000;
    /**
     * Wait in ms for a pong after each heartbeat ping before CHECK_PONGPACKET fires. It is shorter
     * than the period, so at most one pong check is pending between regular pings.
     */
    private static final int  PING_TIMINT_OUT        = 15000;
    /**
     * Time in ms from sending Auth to its callback; after that the connection is dropped with
     * reason auth_timeout.
     */
    private static final int  AUTH_TIMEOUT           = 5000;
    /**
     * Time in ms a probe ping may go unanswered before CHECK_PROBE_PACKET decides what to do.
     */
    private static final int  PROBE_TIMEOUT          = 3000;
    /**
     * Default deadline in ms for the sendPacketTimeout paths when a caller passes zero or less.
     */
    private static final int  MSG_TIMEOUT_DEFUALT    = 15000;
    /**
     * Deadline in ms for delete requests in sendDeleteMessage.
     */
    private static final int  DEL_TIMEOUT            = 5000;
    /**
     * Any pong, from a heartbeat or a probe, clears the pong check and resets the miss counter. A
     * pong that answers a probe also cancels the probe timeout.
     */
    private final ReceivePongListenerCross pongListener = new ReceivePongListenerCross() {
        @Override
        public void method() {
            removeMessages(handler, CHECK_PONGPACKET);
            pongTimeOutRetryCount = 0;
            if (isSendProbePacket) {
                LogUtil.i("PIM_INFO", "Recv ProbePacket");
                removeMessages(handler, CHECK_PROBE_PACKET);
                isSendProbePacket = false;
            }
        }
    };
    /**
     * Message handler of the process thread. All of these message codes are nonzero, while
     * runnables posted by postRunable carry code 0, so removeMessages with these codes never
     * removes a posted runnable.
     */
    private final Handler.Callback handlerCallback         = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Each heartbeat schedules the next one and its own pong check; stopPingPacket
                // removes both to end the cycle.
                case SEND_PINGPACKET: {
                    IMClientCross.GetInstance().SendPingPacket();
                    sendMessage(handler, SEND_PINGPACKET, null, PING_TIME_INTERVAL);
                    sendMessage(handler, CHECK_PONGPACKET, null, PING_TIMINT_OUT);
                    break;
                }
                case CHECK_PONGPACKET: {
                    LogUtil.i("PIM_INFO", "Ping TimeOut");
                    Trace.getInstance().TraceSpanUser(authUserId, "ping_timeout", currentAddress.host, currentAddress.port);
                    // How the miss counter runs: the first timeout raises it from 0 to 1 and sends
                    // a ping at once, and the second raises it from 1 to 2 and sends another. The
                    // third timeout disconnects, so three unanswered pings in a row end the
                    // connection. Each immediate ping also restarts the 50 s cycle, because the
                    // scheduled ping is removed first.
                    if (pongTimeOutRetryCount < 2) {
                        removeMessages(handler, SEND_PINGPACKET);
                        sendMessage(handler, SEND_PINGPACKET, null, 0);
                        pongTimeOutRetryCount++;
                    } else {
                        LogUtil.i("PIM_INFO","Ping TimeOut Twice，Disconnect");
                        // Both heartbeat messages are removed so no ping goes out on the
                        // connection being dropped, and the counter restarts for the next session.
                        removeMessages(handler,SEND_PINGPACKET);
                        removeMessages(handler,CHECK_PONGPACKET);
                        pongTimeOutRetryCount = 0;
                        reconnectReason = "ping_timeout";
                        disconnect();
                    }
                    break;
                }
                // Fires only if the auth callback has not removed it within AUTH_TIMEOUT.
                case CHECK_AUTHPACKET: {
                    Trace.getInstance().TraceSpanUser(authUserId, "auth_timeout", currentAddress.host, currentAddress.port);
                    LogUtil.i("PIM_CONN","Auth TimeOut, Disconnect");
                    reconnectReason = "auth_timeout";
                    disconnect();
                    break;
                }
                // A probe ping schedules nothing further; pongListener matches its pong through
                // isSendProbePacket.
                case SEND_PROBE_PACKET: {
                    IMClientCross.GetInstance().SendPingPacket();
                    break;
                }
                // The network is re-read here. With no network the probe miss is ignored, leaving
                // a lost network to netChangeReceiver; before any connection (isOnceAuth false),
                // or after a kick or logout, nothing happens either.
                case CHECK_PROBE_PACKET: {
                    LogUtil.i("PIM_INFO", "ProbePacket TimeOut");
                    isSendProbePacket = false;
                    isNetAvailable = NetUtil.isNetworkAvailable();
                    if (isNetAvailable && !forbiddenAutoConnect && isOnceAuth) {
                        LogUtil.i("PIM_INFO", "ProbePacket TimeOut,Disconnect");
                        reconnectReason = "probe_timeout";
                        disconnect();
                    }
                    break;
                }
                // Listener setters arrive as messages, so the listener fields are written on the
                // process thread, in order with the state and sync notifications that also run on
                // this thread.
                case SET_IM_STATE_LISTENER: {
                    photonIMStateListener = (PhotonIMStateListener) msg.obj;
                    break;
                }
                case SET_IM_SYNC_LISTENER: {
                    photonIMSyncEventListener = (PhotonIMSyncEventListener) msg.obj;
                    break;
                }
                case SET_IM_RESEND_CALLBACK: {
                    photonIMReSendCallback = (PhotonIMReSendCallback) msg.obj;
                    break;
                }
                case SET_IM_MESSAGE_RECEIVER: {
                    photonIMMessageReceiver = (PhotonIMMessageReceiver) msg.obj;
                    break;
                }
                case SET_IM_EXCEPTION_LISTENER: {
                    photonIMExceptionListener = (PhotonIMExceptionListener) msg.obj;
                    break;
                }
                default:
                    break;
            }
            // Returning true marks every message as handled, so the Handler's own handleMessage is
            // never called for these.
            return true;
        }
    };

    /**
     * Keys in the interExtra map of message packets. innersendMessage writes them on send and
     * getInterExtraMap reads them on receipt; the values are "0" or "1", except for
     * src_description (free text) and protocol_type (sync or set).
     */
    private static final String INTER_EXTRA_REMAIN_HISTORY     = "remain_history";
    private static final String INTER_EXTRA_HISTORY            = "history";
    private static final String INTER_EXTRA_PUSH               = "push";
    private static final String INTER_EXTRA_AUTO_INC_UNREAD_COUNT = "auto_inc_unread_count";
    private static final String INTER_EXTRA_SAVE_MSG = "save_msg";
    private static final String INTER_EXTRA_SRC_DESCRIPTION = "src_description";
    private static final String INTER_EXTRA_AUTO_UPDATE_SESSION_ORDERID = "auto_update_session_orderid";
    /**
     * Set to 1 on packets replayed by authSuccessReSendMessage and on messages whose resend mark
     * is set.
     */
    private static final String INTER_EXTRA_MARK_RESEND = "is_retry_msg";
    private static final String INTER_EXTRA_PROTOCOL_TYPE = "protocol_type";

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile PhotonIMClient instance;
    /**
     * When set, connect() uses this host instead of asking Referee. It is set by loginTestAddress
     * or by the gogo.im property, and nothing in this class clears it.
     */
    private String testHost;
    private int testPort;
    /**
     * Becomes true on the first CONNECTED state and stays true for the life of the instance;
     * logout does not reset it.
     */
    private boolean isOnceAuth;

    /**
     * Latest native connection state. It starts as CONNECTING, so foregroundProbe treats an
     * instance that has never connected as not connected.
     */
    private ConnectStateCross currentConnectState = ConnectStateCross.CONNECTING;

    /**
     * Private, so all access goes through getInstance.
     */
    private PhotonIMClient() {}

    /**
     * 初始化，场景为一打开app就需要初始化
     */
    public void init(Context context, String appId) {
        // In any process other than the main one this returns before touching anything, so the
        // handlers stay null there and all posted work is dropped.
        String currentProcessName = ProcessUtil.getCurrentProcessName(context);
        if (!currentProcessName.equals(context.getPackageName())) {
            return;
        }
        AppContext.init(context);
        AppContext.setAppId(appId);
        NetUtil.init(context);
        this.context = context;
        this.appId = appId;
        IMEventStatistic.init(context);
        IMTraceLogUtilListenerImpl.init();
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLife());
        // From here on, connection state and pong events from the native client arrive through
        // these two listeners.
        IMClientCross.GetInstance().SetConnectStateChangeListener(connectStateListener);
        IMClientCross.GetInstance().SetReceivePongListener(pongListener);
        NetUtil.registerNetChangeReceiver(netChangeReceiver);
        // Process thread for connection state and timers. handler must exist before login, which
        // posts to it.
        processThread = new HandlerThread("pim_j_proc");
        processThread.start();
        // 委托子线程执行
        handler       = new Handler(processThread.getLooper(), handlerCallback);

        // Receive thread. It is started here so recvHandler exists before the first login
        // registers packet receivers.
        recvThread = new HandlerThread("pim_recv_thread");
        recvThread.start();
        recvHandler = new Handler(recvThread.getLooper());

        // Send thread. innersendMessage and the other send methods treat a null sendHandler as an
        // SDK that is not initialised.
        sendThread = new HandlerThread("pim_send_thread");
        sendThread.start();
        sendHandler = new Handler(sendThread.getLooper());
    }

    public void consumePacket(String packetId, long lv) {
        IMClientCross.GetInstance().ConsumePacketLV(packetId, lv);
    }
    /**
     * Copies the caller's map into a new HashMap before handing it to the native layer, so later
     * changes by the caller do not reach it.
     */
    public void consumePacket(Map<String, Long> packets) {
        IMClientCross.GetInstance().ConsumePacket(new HashMap<>(packets));
    }

    /**
     * Takes effect only at the next auth, which adds group_switch to the Auth extras.
     */
    public void supportGroup() {
        isOpenSupportGroup = true;
    }

    public void setAutoConsumePacket(boolean enable) {
        IMClientCross.GetInstance().SetAutoConsumePacker(enable);
    }

    public void setInsertWithDrawMsg(boolean withDraw) {
        IMClientCross.GetInstance().SetInsertWithDrawMsg(withDraw);
    }

    /**
     * 清除上次 socket 连接的ap
     */
    public void clearCachedAp() {
        // Calls both Referee clearing methods; the next connect() asks Referee for an address
        // again.
        Referee.getInstance().removeLocalApList();
        Referee.getInstance().clearImApList();
    }

    /**
     * Clears the state, sync and message listeners on logout; the resend callback and the
     * exception listener are kept.
     */
    private void removeAllCallback() {
        photonIMStateListener = null;
        photonIMSyncEventListener = null;
        photonIMMessageReceiver = null;
    }

    /**
     * 取IM地址（设置了测试地址时使用测试地址）并连接
     */
    private void connect() {
        // The IM address setting ("host:port" in the system property gogo.im) stands for a test
        // address, as loginTestAddress sets one; read at each connect, so a later setting counts.
        String localAddress = System.getProperty("gogo.im");
        if (!TextUtils.isEmpty(localAddress)) {
            Address address = new Address(localAddress);
            testHost = address.host;
            testPort = address.port;
        }
        // A test host, when set, is used instead of the address Referee returns.
        if(!TextUtils.isEmpty(testHost)){
            currentAddress = new Address(testHost, testPort);
        } else {
            currentAddress = Referee.getInstance().getImAddress();
        }
        int type = 8;
        IMClientCross.GetInstance().Connect(currentAddress.host, currentAddress.port, type);
    }

    /**
     * Connects straight to the given host and port on the process thread, without updating
     * currentAddress or the test host, so traces and Referee reports keep the previous address.
     */
    private void connect(final String host, final int port){
        postRunable(handler, new Runnable() {
            @Override
            public void run() {
                IMClientCross.GetInstance().Connect(host, port, 8);
            }
        }, 0);
    }

    /**
     * Always posted to handler, so callers on any thread share one order with connect and auth.
     * isAuthSuccess is cleared first, which stops new direct sends before the native disconnect.
     */
    private void disconnect(){
        postRunable(handler, new Runnable() {
            @Override
            public void run() {
                isAuthSuccess = false;
                stopPingPacket();
                IMClientCross.GetInstance().Disconnect();
            }
        }, 0);
    }

    /**
     * Builds and sends the Auth packet; it runs on handler after CONNECTED. If the app id, token,
     * user id or device id is missing, it reports IM_EXCEPTION_NULL_PARAM, sends nothing and
     * leaves the connection open without auth.
     */
    private void auth() {

        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(authToken) || TextUtils.isEmpty(authUserId) || TextUtils.isEmpty(DeviceIdUtil.getDeviceId(this.context))){
            LogUtil.e("PIM_CONN", "Check that the AUTH parameter is valid ");
            invokePhotonIMExceptionListener(IM_EXCEPTION_NULL_PARAM,"Check that the AUTH parameter is valid");
            return ;
        }
        final Auth.Builder authBuilder = Auth.newBuilder()
                .setAppId(appId)
                .setToken(authToken)
                .setUserId(authUserId)
                .setDeviceId(DeviceIdUtil.getDeviceId(this.context))
                .setClientType("android@" + DeviceUtils.getManufacturer() + " " + DeviceUtils.getModle())
                .setVersion(2);
        // Caller extras from login go in first, so the fixed keys below (group_switch,
        // inner_version, outer_version, channel_sn, reconnect_reason) overwrite any caller value
        // with the same key.
        if (authExtraData != null && authExtraData.size() > 0) {
            authBuilder.putAllExtra(authExtraData);
        }
        if(isOpenSupportGroup){
            authBuilder.putExtra("group_switch","true");
        }

        //内部版本号
        authBuilder.putExtra("inner_version","2.2.20");
        //外部版本号
        String appVersion = PhotonIMHelper.getAppVersion();
        if(!TextUtils.isEmpty(appVersion)){
            authBuilder.putExtra("outer_version",appVersion);
        }
        // channel_sn is the send time in milliseconds, as a decimal string.
        authBuilder.putExtra("channel_sn",System.currentTimeMillis()+"");
        // The reason tells the server why this is a reconnect; the first auth after login carries
        // biz_init.
        if(!TextUtils.isEmpty(reconnectReason)){
            authBuilder.putExtra("reconnect_reason",reconnectReason);
        }

        final Auth auth = authBuilder.build();

        PBPacket.Builder packetBuilder = PBPacket.newBuilder().setAuth(auth);
        byte[] authbytes = packetBuilder.build().toByteArray();
        // The auth timeout is armed before the native call, so a callback that arrives at once can
        // still remove it.
        sendMessage(handler, CHECK_AUTHPACKET, null, AUTH_TIMEOUT);
        IMClientCross.GetInstance().Auth(authbytes, authbytes.length, new AuthCallbackCross() {
            @Override
            public void method(int ec, String em, String ap, HashMap<String, String> extra, long costMillis) {
                // Any answer, success or failure, cancels the auth timeout.
                removeMessages(handler, CHECK_AUTHPACKET);
                Trace.getInstance().TraceSpanUser(authUserId, "auth_ret", currentAddress.host, currentAddress.port, ec, em);
                Report.getInstance().reportConnect((ec == 0) ? "true" : "false", costMillis);
                // A code of -1 keeps reconnectReason so the next auth repeats it; every other code
                // clears it.
                if (ec != -1) {
                    LogUtil.i("PIM_INFO","reconnectReason = null");
                    reconnectReason = null;
                }
                switch (ec) {
                    case 0: {
                        //处理ap
                        if (!TextUtils.isEmpty(ap)) {
                            // On success the server may name another access point. It is stored
                            // for later connects, and this connection stays up.
                            processAp(ap);
                        }
                        // The heartbeat starts only after auth, with the first ping 50 s later.
                        startPingPacket();
                        isAuthSuccess = true;
                        resetAutoRetryLevel();
                        // Queued messages are replayed on the send thread. isAuthSuccess is
                        // already true by then, which matters because the replay loop stops as
                        // soon as that flag is false.
                        postRunable(sendHandler, new Runnable() {
                            @Override
                            public void run() {
                                authSuccessReSendMessage();
                            }
                        }, 0);
                        invokePhotonIMStateListener(IM_STATE_AUTH_SUCCESS, ec, em);
                        if(ImPreferenceUtils.getTraceReportEnable(false)){
                            Trace.getInstance().upLoadTraceLog();
                        }
                        // Statistics reporting starts only when the server sent extras; public_ip
                        // is null if that key is absent.
                        if(extra != null) {
                            String publicIP = extra.get("public_ip");
                            Report.getInstance().init(authToken, appId, authUserId, publicIP);
                            Report.getInstance().realTimeReport();
                            Report.getInstance().periodicReport();
                        }
                        break;
                    }
                    case 403:
                    case 404: {
                        /*
                        * 停止自动重连并断开连接，后续等待业务触发
                        * */
                        forbiddenAutoConnect = true;
                        // forbiddenAutoConnect is set before disconnecting, so when DISCONNECTED
                        // arrives it schedules nothing, and only a new login reconnects.
                        disconnect();
                        invokePhotonIMStateListener(IM_STATE_AUTH_FAILED, ec, em);
                        break;
                    }
                    // 405 drops the connection without forbidding reconnects, so the normal
                    // back-off reconnects later.
                    case 405: {
                        disconnect();
                        break;
                    }
                    case 409: {
                        /*
                        * 踢端提示
                        * */
                        forbiddenAutoConnect = true;
                        disconnect();
                        invokePhotonIMStateListener(IM_STATE_KICK, ec, em);
                        break;
                    }
                    // 410 first stores the redirect access point, then drops the connection;
                    // reconnecting follows the usual back-off.
                    case 410: {
                        if (!TextUtils.isEmpty(ap)) {
                            processAp(ap);
                        }
                        disconnect();
                        break;
                    }
                    // Any other code only cancels the auth timeout and clears the reason; the
                    // connection stays up with isAuthSuccess false.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Parses an access point of the form host:port and hands it to Referee as the redirect
     * address. A value that does not split into exactly two parts, such as one with no colon or
     * with several, is ignored, and a non-numeric port is logged and dropped.
     */
    private void processAp(String ap) {
        String[] apArray = ap.split(":");
        if (apArray != null && apArray.length == 2) {
            String host = apArray[0];
            try {
                int port = Integer.parseInt(apArray[1]);
                Referee.getInstance().setRedirectAddress(new Address(host, port));
            } catch (Exception e) {
                LogUtil.printErrStackTrace("PIM_INFO", e);
            }

        }
    }

    /**
     * Decides whether a reconnect may be scheduled. A reachable network always passes. Without
     * one, the first four calls after a reset pass while the counter climbs from 0 to 4, and after
     * that it returns false until resetAutoRetryLevel clears the counter.
     */
    private boolean isNetAccessible(){
        // The log line reads the cached isNetAvailable flag, not the live network state checked
        // below.
        LogUtil.i("PIM_CONN", String.format("isNetAccessible : %s (%b, %d)",(!isNetAvailable && (connectRetryCount.get() > 3)) ? "Unavailable" : "Available",  isNetAvailable, connectRetryCount.get()));
        if(NetUtil.isNetworkAvailable()){
            return true;
        }else if(connectRetryCount.get() <= 3){
            connectRetryCount.incrementAndGet();
            return true;
        }else{
            return false;
        }
    }

    /**
     * Puts the back-off at level 0 and sets every per-level count and the no-network counter to
     * zero. It is called on auth success, on entering the foreground, on network return, on logout
     * and on server DISCONNECT packets.
     */
    private void resetAutoRetryLevel(){
        connectRetryCount.set(0);
        currentRetryLevel = 0;
        for (RETRY_LEVEL item:autoRetryLevelStep) {
            item.currentRetryCount = 0;
        }
    }

    /**
     * Only one probe is outstanding at a time; while one is pending, further calls only log. The
     * flag is cleared by the probe's pong or by its timeout.
     */
    private void sendProbePacket(){
        LogUtil.i("PIM_INFO", "Send ProbePacket");
        if (!isSendProbePacket){
            isSendProbePacket = true;
            sendMessage(handler, SEND_PROBE_PACKET, null, 0);
            sendMessage(handler, CHECK_PROBE_PACKET, null, PROBE_TIMEOUT);
        }
    }

    /**
     * Schedules only the first heartbeat; SEND_PINGPACKET keeps the cycle going.
     */
    private final void startPingPacket() {
        sendMessage(handler,SEND_PINGPACKET,null,PING_TIME_INTERVAL);
    }

    /**
     * Cancels the next heartbeat and any pending pong check and clears the miss counter; probe
     * messages are left alone.
     */
    private final void stopPingPacket() {
        removeMessages(handler,SEND_PINGPACKET);
        removeMessages(handler,CHECK_PONGPACKET);
        pongTimeOutRetryCount = 0;
    }


    /**
     * 认证成功 开启重发业务
     * 1.遍历重发缓存池
     * 2.再次发送socket
     */
    private void authSuccessReSendMessage() {
        /**
         *  获取数据库重发消息
         */
        if (PhotonIMHelper.isEmptySendingMessageQueue()) {
            //从数据库读取要重发的消息依次发送
            ArrayList<PhotonIMSendingMessage> results = PhotonIMDatabase.getInstance().findSendingMessages();
            LogUtil.i("PIM_INFO", "Load Resend Msg From DB");
            // Database entries are loaded only when the memory queue is empty, so after a process
            // restart the saved messages come back. Entries without a callback of their own report
            // through photonIMReSendCallback.
            for (PhotonIMSendingMessage result : results) {
                PhotonIMHelper.putSendingMessageQueue(result.id, result);
            }
        }
        if(!PhotonIMHelper.isEmptySendingMessageQueue()){
            Trace.getInstance().TraceSpanUser(authUserId, "resend_msg", PhotonIMHelper.getSendingMessageQueue().size(), isAuthSuccess);
        }

        // Iterates over a copy of the queue, so the remove() below only shrinks the copy. Each
        // entry leaves the real queue when its send callback posts removeSendingMessageQueue.
        Iterator<Map.Entry<String, PhotonIMSendingMessage>> iterator = PhotonIMHelper.cloneSendingMessageQueue().entrySet().iterator();
        // Stops as soon as auth is lost; the remaining entries stay in the queue and the database
        // for the next successful auth.
        while (iterator.hasNext() && isAuthSuccess) {
            final Map.Entry<String, PhotonIMSendingMessage> entry = iterator.next();
            final PhotonIMSendingMessage photonIMSendingMessage = entry.getValue();
            Trace.getInstance().TraceSpanMsg(photonIMSendingMessage.id,"send_msg","msg", isAuthSuccess, true);

            byte[] bytes = null;
            try {
                // The stored bytes are parsed back into a packet so the resend mark can be added.
                // MSG, GMSG and CUSTOMMSG packets get is_retry_msg=1; other packet kinds are sent
                // unchanged.
                PBPacket.Builder builder = PBPacket.parseFrom(photonIMSendingMessage.pbData).toBuilder();
                if (builder.getDataCase() == PBPacket.DataCase.MSG) {
                    Msg.Builder msgBuilder = Msg.newBuilder(builder.getMsg());
                    msgBuilder.putInterExtra(INTER_EXTRA_MARK_RESEND,"1");
                    builder.setMsg(msgBuilder.build());

                } else if (builder.getDataCase() == PBPacket.DataCase.GMSG) {
                    GMsg.Builder msgBuilder = GMsg.newBuilder(builder.getGmsg());
                    msgBuilder.putInterExtra(INTER_EXTRA_MARK_RESEND,"1");
                    builder.setGmsg(msgBuilder.build());

                } else if (builder.getDataCase() == PBPacket.DataCase.CUSTOMMSG) {
                    CustomMsg.Builder msgBuilder = CustomMsg.newBuilder(builder.getCustomMsg());
                    msgBuilder.putInterExtra(INTER_EXTRA_MARK_RESEND,"1");
                    builder.setCustomMsg(msgBuilder.build());
                }
                bytes = builder.build().toByteArray();
            } catch (Exception e) {
                // A packet that fails to parse leaves bytes null; it is logged below and stays in
                // the queue and the database.
                LogUtil.e("PIM_INFO", "resend exption:" + e.toString());
            }

            if (bytes != null && bytes.length > 0) {
                final byte[] finalBytes = bytes;
                // The callback runs on a native thread. It deletes the database copy there and
                // moves the queue removal and the user callbacks to the send thread.
                IMClientCross.GetInstance().SendPacketCallBack(finalBytes, finalBytes.length, photonIMSendingMessage.id, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long timeStamp, long costMillis) {
                        Trace.getInstance().TraceSpanMsg(photonIMSendingMessage.id,"msg_ret",ec,em);
                        PhotonIMDatabase.getInstance().deleteSendingMessage(photonIMSendingMessage.id);
                        // 委托子线程执行
                        postRunable(sendHandler, new Runnable() {
                            @Override
                            public void run() {
                                PhotonIMHelper.removeSendingMessageQueue(photonIMSendingMessage.id);
                            }
                        }, 0);
                        if(sendHandler == null){
                            return;
                        }
                        // A message sent while the app was running still has its own callback.
                        // Only entries without one go to the global resend callback, with
                        // chatType, chatWith and id so the app can find the message; that path
                        // passes the local time, not the server time.
                        if (photonIMSendingMessage.callback != null) {
                            // 委托子线程执行
                            postRunable(sendHandler, new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.i("PIM_INFO", "SendPacketCallBack Memery Msg");
                                    photonIMSendingMessage.callback.onSent(ec, em, timeStamp);
                                }
                            }, 0);
                        }
                        if (photonIMSendingMessage.callback == null && photonIMReSendCallback != null) {
                            // 委托子线程执行
                            postRunable(sendHandler, new Runnable() {
                                @Override
                                public void run() {
                                    if (photonIMReSendCallback != null) {
                                        LogUtil.i("PIM_INFO", "SendPacketCallBack DB Msg");
                                        photonIMReSendCallback.onSent(ec, em, System.currentTimeMillis(), photonIMSendingMessage.chatType, photonIMSendingMessage.chatWith,photonIMSendingMessage.id);
                                    }
                                }
                            }, 0);
                        }
                    }
                });
                iterator.remove();
                try {
                    // Pauses 100 ms between replayed packets. With 50 queued messages the send
                    // thread is held for about 5 s, and new sends wait behind it.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.e("PIM_INFO", "消息构造失败");
            }
        }
    }

    /**
     * 先存入重发队列和数据库，认证成功时发送
     *
     * @param packetId 对应回调的唯一标识
     * @param bytes    上行字节数组
     * @param sendCallback   上行回调
     */
    public void sendPacketResend(final int chatType, final String chatWith, final String packetId, final byte[] bytes,final PhotonIMSendCallback sendCallback) {
        // Everything runs on the send thread, so queue writes and replay stay in one order. The
        // message is kept in memory with its callback and in the database without one, so a
        // process restart can still replay it.
        postRunable(sendHandler, new Runnable() {
            @Override
            public void run() {
                Trace.getInstance().TraceSpanMsg(packetId,"send_msg","msg", isAuthSuccess, false);
                PhotonIMHelper.putSendingMessageQueue(packetId, new PhotonIMSendingMessage(packetId, chatWith,chatType, bytes, bytes.length, sendCallback));
                PhotonIMDatabase.getInstance().saveSendingMessage(new PhotonIMSendingMessage(packetId, chatWith,chatType, bytes, bytes.length));
                // Without auth nothing is sent now; authSuccessReSendMessage sends it after the
                // next successful auth.
                if (isAuthSuccess) {
                    IMClientCross.GetInstance().SendPacketCallBack(bytes, bytes.length, packetId, new SendPacketCallbackCross() {
                        @Override
                        public void method(final int ec, final String em, final long timeStamp, long costMillis) {
                            Trace.getInstance().TraceSpanMsg(packetId,"msg_ret",ec,em);
                            Report.getInstance().reportSendMsg(ec,costMillis);
                            // The database copy is removed on the native callback thread, before
                            // the queue entry and the callback are handled on the send thread.
                            PhotonIMDatabase.getInstance().deleteSendingMessage(packetId);
                            postRunable(sendHandler, new Runnable() {
                                @Override
                                public void run() {
                                    PhotonIMHelper.removeSendingMessageQueue(packetId);
                                    if (sendCallback != null) {
                                        sendCallback.onSent(ec, em, timeStamp);
                                    }
                                }
                            }, 0);
                        }
                    });
                }
            }
        }, 0);
    }

    /**
     * 带超时的上行，超时后回调错误并把消息状态置为待重发
     *
     * @param packetId 对应回调的唯一标识
     * @param bytes    上行字节数组
     * @param sendCallback   上行回调
     * @param timeout   上行超时
     */
    public void sendPacketTimeout(final int chatType, final String chatWith, final String packetId, final long timeout, final byte[] bytes,final PhotonIMSendCallback sendCallback) {
        // Runs when the deadline passes. The message leaves the memory queue, its stored message
        // status is set to 3, and the callback gets -1 with a timestamp of 0. Nothing was written
        // to the sending table, so the database never replays it.
        final Runnable timeOutRunable = new Runnable() {
            @Override
            public void run() {
                PhotonIMHelper.removeSendingMessageQueue(packetId);
                PhotonIMDatabase.getInstance().updateMessageStatus(chatType, chatWith, packetId, 3);
                if (sendCallback != null) {
                    sendCallback.onSent(-1, "sendPacket timeOut", 0);
                }
            }
        };
        // The deadline is armed before the send is queued. Both sit on sendHandler, so with a
        // timeout of 15000 the deadline fires 15 s after this call even if auth never succeeds.
        postRunable(sendHandler, timeOutRunable, timeout);
        // While not authenticated, the entry only waits in the memory queue; if auth succeeds
        // before the deadline, authSuccessReSendMessage replays it.
        postRunable(sendHandler, new Runnable() {
            @Override
            public void run() {
                PhotonIMHelper.putSendingMessageQueue(packetId, new PhotonIMSendingMessage(packetId, chatWith,chatType, bytes, bytes.length, sendCallback));
                if (isAuthSuccess) {
                    IMClientCross.GetInstance().SendPacketCallBack(bytes, bytes.length, packetId, new SendPacketCallbackCross() {

                        @Override
                        public void method(final int ec, final String em, final long timeStamp, long costMillis) {
                            // 已超时则不再回调
                            if(!hasRunable(sendHandler,timeOutRunable)){
                                return;
                            }
                            // A reply that beats the deadline cancels it and completes on the send
                            // thread. A reply after the deadline is dropped by the check above, so
                            // the caller gets the timeout result alone.
                            removeRunable(sendHandler, timeOutRunable);
                            postRunable(sendHandler, new Runnable() {
                                @Override
                                public void run() {
                                    PhotonIMHelper.removeSendingMessageQueue(packetId);
                                    if (sendCallback != null) {
                                        sendCallback.onSent(ec, em, timeStamp);
                                    }
                                }
                            }, 0);
                        }
                    });
                }
            }
        }, 0);
    }

    /**
     * Posts with the runnable itself as the token, at a time based on uptime, so time the device
     * spends in deep sleep does not count toward the delay. A null handler drops the runnable
     * without notice.
     */
    public void postRunable(Handler handler, Runnable runable, long delay) {
        if(handler == null){
            return;
        }
        handler.postAtTime(runable, runable, SystemClock.uptimeMillis() + delay);
    }

    /**
     * Removes every pending post of this runnable object; a runnable created inline cannot be
     * removed this way, since no reference to it is kept.
     */
    public void removeRunable(Handler handler, Runnable runable) {
        if(handler == null){
            return;
        }
        handler.removeCallbacks(runable);
    }

    /**
     * sendPacketTimeout uses this to learn whether its deadline runnable is still pending, which
     * tells a reply before the deadline from one after it.
     */
    public boolean hasRunable(Handler handler, Runnable runnable) {
        // postRunable posts each runnable with itself as the token, so it is found by that token.
        // This call also has no null check for the handler.
        return handler.hasMessages(0, runnable);
    }

    /**
     * Sends a message code to the handler after delay ms. Without an object an empty message is
     * sent; otherwise a pooled Message carries the object in obj. A null handler drops it.
     */
    public void sendMessage(Handler handler, int what, Object object, long delay) {
        if(handler == null){
            return;
        }
        if(object == null){
            handler.sendEmptyMessageDelayed(what, delay);
        }else{
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = object;
            handler.sendMessageDelayed(msg, delay);
        }
    }

    /**
     * Removes every pending message with this code, not only the newest one.
     */
    public void removeMessages(Handler handler, int what) {
        if(handler == null){
            return;
        }
        handler.removeMessages(what);
    }

    /**
     * The login itself runs on the process thread. Before init the handler is null and the call is
     * dropped without notice.
     */
    public void login(final String userId, final String authToken, final Map<String, String> extraData) {
        postRunable(handler, new Runnable() {
            @Override
            public void run() {
                inLogin(userId, authToken, extraData);
            }
        }, 0);
    }

    /**
     * The host and port stay in effect for every later connect, including automatic reconnects,
     * because connect() prefers testHost whenever it is non-empty.
     */
    public void loginTestAddress(String host,int port,String userId, String authToken, Map<String, String> extraData) {
        testHost = host;
        testPort = port;
        login(userId, authToken, extraData);
    }

    /**
     * Order matters here. The credentials and the cleared forbiddenAutoConnect must be in place
     * before connect(), because the CONNECTED handler posts auth(), which reads them; the
     * receivers are registered before any packet can arrive.
     */
    private void inLogin(final String userId, final String token, Map<String, String> authExtraData) {
        this.authUserId = userId;
        this.authToken = token;
        this.authExtraData = authExtraData;
        forbiddenAutoConnect = false;
        PhotonIMHelper.setUserInFo(userId, token, dbMode);
        // Registers one packet receiver object for every handled packet kind; logout removes all
        // receivers again.
        innerPhotonIMMessageReceiver();
        connect();
        Trace.getInstance().init(authToken,appId,authUserId);
        Trace.getInstance().TraceSpanUser(authUserId,"start_login",currentAddress.host,currentAddress.port);
        // Set after connect() returns. auth runs later on this same thread, so it still sees
        // biz_init.
        reconnectReason = "biz_init";
    }

    /**
     * forbiddenAutoConnect is set and the database is closed at once on the caller's thread, so no
     * reconnect is scheduled from here on; the rest of the cleanup runs on the process thread.
     */
    public void logout() {
        forbiddenAutoConnect = true;
        detachUserId();
        postRunable(handler, new Runnable() {
            @Override
            public void run() {
                isAuthSuccess = false;
                isNetAvailable = true;
                pausedNetAvailable = false;
                PhotonIMHelper.clearSendingMessageQueue();
                // disconnect() posts to this same thread, so the native disconnect happens after
                // this runnable finishes.
                disconnect();
                stopPingPacket();
                removeAllCallback();
                resetAutoRetryLevel();
                // Cancels a pending reconnect and auth timeout, which disconnect and
                // stopPingPacket do not cover.
                stopHandlerCallbacksAndMessages();
                IMClientCross.GetInstance().RemoveAllPacketReceiver();
                Trace.getInstance().TraceSpanUser(authUserId,"start_logout",currentAddress.host,currentAddress.port);
            }
        }, 0);
    }

    /**
     * 注册收包回调
     */
    private void innerPhotonIMMessageReceiver() {
        // One receiver handles every registered packet kind on the native callback thread.
        // buildMessageByPBPacket converts the packet and, for control kinds, also acts on it. Only
        // MSG, GMSG, CUSTOMMSG and CHANNELMSG then go on to dedupe, storage and onReceiveMessage.
        final PacketReceiverCross packetReceiverCross = new PacketReceiverCross() {
            @Override
            public void method(byte[] data, long l) {
                try {
                    final PBPacket pbPacket = PBPacket.parseFrom(data);
                    if(pbPacket == null){
                        return;
                    }
                    // Called for every packet kind, so DISCONNECT and the config packets take
                    // effect here even though they never reach onReceiveMessage.
                    final PhotonIMMessage message = buildMessageByPBPacket(pbPacket);
                    PBPacket.DataCase dataCase = pbPacket.getDataCase();
                    if(dataCase == PBPacket.DataCase.GMSG|| dataCase == PBPacket.DataCase.MSG || dataCase == PBPacket.DataCase.CUSTOMMSG || dataCase == PBPacket.DataCase.CHANNELMSG){
                        if(message == null){
                            return;
                        }
                        // Channel messages are not deduplicated. For MSG, GMSG and CUSTOMMSG, an
                        // id that PhotonIMHelper.isRepeat reports as already seen is dropped
                        // before storage and delivery.
                        if(dataCase != PBPacket.DataCase.CHANNELMSG) {
                            if (PhotonIMHelper.isRepeat(message.id)) {
                                return;
                            }
                        }
                        // The received message is stored as the sent ones are, unless no database is
                        // used or its conversation is unknown here (channel and custom packets).
                        if (dbMode != PhotonIMClient.NO_DB && !TextUtils.isEmpty(message.chatWith)) {
                            PhotonIMDatabase.getInstance().saveMessage(message);
                        }
                        Trace.getInstance().TraceSpanMsg(message.id,"callback_biz",currentAddress.host,currentAddress.port);

                        // The receiver is checked here and again on the receive thread, because a
                        // setter or logout can clear it between the two.
                        if (photonIMMessageReceiver == null)
                            return;
                        postRunable(recvHandler, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (photonIMMessageReceiver != null) {
                                        photonIMMessageReceiver.onReceiveMessage(message, pbPacket.getLt(),pbPacket.getLv());
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }, 0);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        };
        // The same receiver instance is registered for fifteen packet kinds, each keyed by its
        // PBPacket data case number.
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.MSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.GMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.MSGREAD.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.RECALLMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.RECALLCMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.RECALLGMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.CUSTOMMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.DISCONNECT.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.IMTRACECONFIG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.DELMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.DELCMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.DELGMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.IMSTATLOGCONFIG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.ROOMMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(PBPacket.DataCase.CHANNELMSG.getNumber(), packetReceiverCross);
    }

    /**
     * Turns a packet into a PhotonIMMessage according to its data case. Content kinds only fill
     * the message. Room, read, recall and delete kinds also post their own receiver call to
     * recvHandler, DISCONNECT acts on the connection, and the config kinds change trace or report
     * settings. Unhandled kinds return an empty message, and null is returned only when a stat
     * config disables reporting.
     */
    public PhotonIMMessage buildMessageByPBPacket(final PBPacket pbPacket){
        final PhotonIMMessage message = new PhotonIMMessage();
        if (pbPacket.getDataCase() == PBPacket.DataCase.MSG){
            Msg msg = pbPacket.getMsg();
            message.id = msg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = msg.getFr();
            message.to = msg.getTo();
            message.time = msg.getTime();
            // messageType is the data case number of the inner oneof, as the protobuf schema
            // defines it; getInterExtraMap compares it with 2 when deciding whether to copy
            // src_description.
            message.messageType = msg.getDataCase().getNumber();
            // chatType values used throughout: 1 for MSG, read, recall and delete packets, 2 for
            // group packets, 3 for CUSTOMMSG, 4 for room and 5 for channel packets.
            message.chatType = 1;
            message.status = 0;
            message.extra = msg.getExtraMap();
            Map<String, String> interExtra = msg.getInterExtraMap();
            Msg.DataCase dataCase = msg.getDataCase();
            if (Msg.DataCase.RAW == dataCase) {
                message.body = buildCustomBody(msg.getRaw());
            }
            if (Msg.DataCase.TEXT == dataCase) {
                message.body = buildTextBody(msg.getText());
            }
            if (Msg.DataCase.IMAGE == dataCase) {
                message.body = buildImageBody(msg.getImage());
            }
            if (Msg.DataCase.AUDIO == dataCase) {
                message.body = buildAudioBody(msg.getAudio());
            }
            if (Msg.DataCase.VIDEO == dataCase) {
                message.body = buildVideoBody(msg.getVideo());
            }
            if (Msg.DataCase.LOCATION == dataCase) {
                message.body = buildLocationBody(msg.getLocation());
            }
            if (Msg.DataCase.FILE == dataCase) {
                message.body = buildFilebody(msg.getFile());
            }
            // The inter extras are read after the body is built, because src_description is stored
            // on the body.
            getInterExtraMap(message, interExtra);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","msg");
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.GMSG){
            GMsg gMsg = pbPacket.getGmsg();
            message.id = gMsg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = gMsg.getFr();
            message.to = gMsg.getTo();
            message.time = gMsg.getTime();
            message.messageType = gMsg.getDataCase().getNumber();
            message.chatType = 2;
            message.status = 0;
            message.extra = gMsg.getExtraMap();
            // Group messages also carry the mention type as its number and the list of mentioned
            // ids.
            message.atType = gMsg.getAtTypeValue();
            message.msgAtList = gMsg.getAtListList();
            Map<String, String> interExtra = gMsg.getInterExtraMap();
            GMsg.DataCase dataCase = gMsg.getDataCase();
            if (GMsg.DataCase.RAW == dataCase) {
                message.body = buildCustomBody(gMsg.getRaw());
            }
            if (GMsg.DataCase.TEXT == dataCase) {
                message.body = buildTextBody(gMsg.getText());
            }
            if (GMsg.DataCase.IMAGE == dataCase) {
                message.body = buildImageBody(gMsg.getImage());
            }
            if (GMsg.DataCase.AUDIO == dataCase) {
                message.body = buildAudioBody(gMsg.getAudio());
            }
            if (GMsg.DataCase.VIDEO == dataCase) {
                message.body = buildVideoBody(gMsg.getVideo());
            }
            if (GMsg.DataCase.LOCATION == dataCase) {
                message.body = buildLocationBody(gMsg.getLocation());
            }
            if (GMsg.DataCase.FILE == dataCase) {
                message.body = buildFilebody(gMsg.getFile());
            }
            getInterExtraMap(message, interExtra);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","gmsg");
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.CHANNELMSG){
            ChannelMsg channelMsg = pbPacket.getChannelMsg();
            message.id = channelMsg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = channelMsg.getFr();
            message.to = channelMsg.getTo();
            message.channelId = channelMsg.getChannelId();
            message.time = channelMsg.getTime();
            message.messageType = channelMsg.getDataCase().getNumber();
            message.chatType = 5;
            message.status = 0;
            message.extra = channelMsg.getExtraMap();
            message.atType = channelMsg.getAtTypeValue();
            message.msgAtList = channelMsg.getAtListList();
            ChannelMsg.DataCase dataCase = channelMsg.getDataCase();
            if (ChannelMsg.DataCase.RAW == dataCase) {
                message.body = buildCustomBody(channelMsg.getRaw());
            }
            if (ChannelMsg.DataCase.TEXT == dataCase) {
                message.body = buildTextBody(channelMsg.getText());
            }
            if (ChannelMsg.DataCase.IMAGE == dataCase) {
                message.body = buildImageBody(channelMsg.getImage());
            }
            if (ChannelMsg.DataCase.AUDIO == dataCase) {
                message.body = buildAudioBody(channelMsg.getAudio());
            }
            if (ChannelMsg.DataCase.VIDEO == dataCase) {
                message.body = buildVideoBody(channelMsg.getVideo());
            }
            if (ChannelMsg.DataCase.LOCATION == dataCase) {
                message.body = buildLocationBody(channelMsg.getLocation());
            }
            if (ChannelMsg.DataCase.FILE == dataCase) {
                message.body = buildFilebody(channelMsg.getFile());
            }
            getInterExtraMap(message, channelMsg.getInterExtraMap());
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","cmsg");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.ROOMMSG){
            RoomMsg roomMsg = pbPacket.getRoomMsg();
            message.id = roomMsg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = roomMsg.getFr();
            message.to = roomMsg.getTo();
            message.time = roomMsg.getTime();
            message.messageType = roomMsg.getDataCase().getNumber();
            message.chatType = 4;
            message.status = 0;
            message.extra = roomMsg.getExtraMap();
            RoomMsg.DataCase dataCase = roomMsg.getDataCase();
            if (RoomMsg.DataCase.RAW == dataCase) {
                message.body = buildCustomBody(roomMsg.getRaw());
            }
            if (RoomMsg.DataCase.TEXT == dataCase) {
                message.body = buildTextBody(roomMsg.getText());
            }
            if (RoomMsg.DataCase.IMAGE == dataCase) {
                message.body = buildImageBody(roomMsg.getImage());
            }
            if (RoomMsg.DataCase.AUDIO == dataCase) {
                message.body = buildAudioBody(roomMsg.getAudio());
            }
            if (RoomMsg.DataCase.VIDEO == dataCase) {
                message.body = buildVideoBody(roomMsg.getVideo());
            }
            if (RoomMsg.DataCase.LOCATION == dataCase) {
                message.body = buildLocationBody(roomMsg.getLocation());
            }
            if (RoomMsg.DataCase.FILE == dataCase) {
                message.body = buildFilebody(roomMsg.getFile());
            }
            // Room messages are delivered from here, not from the receiver's content branch, and
            // they are never stored in the database; dedupe and the receiver check happen on the
            // receive thread.
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (PhotonIMHelper.isRepeat(message.id)) {
                        return;
                    }

                    if (photonIMMessageReceiver == null)
                        return;
                    photonIMMessageReceiver.onReceiveRoomMessage(message);
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","room");
        }
        else if(pbPacket.getDataCase() == PBPacket.DataCase.MSGREAD){
            MsgRead msgRead = pbPacket.getMsgRead();
            message.id = msgRead.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = msgRead.getFr();
            message.to = msgRead.getTo();
            message.time = msgRead.getTime();
            // A read receipt lists the ids it acknowledges in msgIds; status 6 and chatType 1 are
            // fixed for it.
            message.status = 6;
            message.msgIds = msgRead.getMsgIdsList();
            message.chatType = 1;
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (PhotonIMHelper.isRepeat(message.id)) {
                        return;
                    }
                    if (photonIMMessageReceiver == null) {
                        return;
                    }
                    photonIMMessageReceiver.onReceiveReadMessage(message,pbPacket.getLt(),pbPacket.getLv());
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","msgRead");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.RECALLMSG){
            RecallMsg recallMsg = pbPacket.getRecallMsg();
            message.id = recallMsg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = recallMsg.getFr();
            message.to = recallMsg.getTo();
            message.time = recallMsg.getTime();
            message.messageType = pbPacket.getDataCase().getNumber();
            message.status = 1;
            message.chatType = 1;
            message.notic = recallMsg.getNotice();
            // The id of the recalled message is added to msgIds, while message.id holds the recall
            // packet's own id.
            message.msgIds.add(recallMsg.getMsgId());
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (photonIMMessageReceiver == null) {
                        return;
                    }
                    photonIMMessageReceiver.onReceiveRecallMessage(message,pbPacket.getLt(),pbPacket.getLv());
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","recallMsg");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.RECALLCMSG){
            RecallCMsg recallMsg = pbPacket.getRecallCMsg();
            message.id = recallMsg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = recallMsg.getFr();
            message.to = recallMsg.getTo();
            message.time = recallMsg.getTime();
            message.status = 1;
            message.chatType = 5;
            message.notic = recallMsg.getNotice();
            message.msgIds.add(recallMsg.getMsgId());
            message.extra = recallMsg.getExtraMap();
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (photonIMMessageReceiver == null)
                        return;
                    photonIMMessageReceiver.onReceiveRecallMessage(message,pbPacket.getLt(),pbPacket.getLv());
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","recallCMsg");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.RECALLGMSG){
            RecallGMsg recallMsg = pbPacket.getRecallGMsg();
            message.id = recallMsg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = recallMsg.getFr();
            message.to = recallMsg.getTo();
            message.time = recallMsg.getTime();
            message.status = 1;
            message.chatType = 2;
            message.notic = recallMsg.getNotice();
            message.msgIds.add(recallMsg.getMsgId());
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (PhotonIMHelper.isRepeat(message.id)) {
                        return;
                    }
                    if (PhotonIMClient.this.photonIMMessageReceiver == null)
                        return;
                    photonIMMessageReceiver.onReceiveRecallMessage(message,pbPacket.getLt(),pbPacket.getLv());
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","recallGMsg");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.CUSTOMMSG){
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","customMsg");
            CustomMsg customMsg = pbPacket.getCustomMsg();
            final PhotonIMCustomBody photonIMCustomBody = new PhotonIMCustomBody();
            message.chatType = 3;
            message.id = customMsg.getId();
            message.chatWith = getChatWith(pbPacket);
            message.from = customMsg.getFr();
            message.to = customMsg.getTo();
            message.time = customMsg.getTime();
            message.extra = customMsg.getExtraMap();
            photonIMCustomBody.arg1 = customMsg.getData().getArg1();
            photonIMCustomBody.arg2 = customMsg.getData().getArg2();
            photonIMCustomBody.data = customMsg.getData().getData().toByteArray();
            if(customMsg.getData().getData() != null){
                photonIMCustomBody.size = customMsg.getData().getData().size();
            }
            message.body = photonIMCustomBody;
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.DELMSG){
            // Delete notices are dropped when no receiver is set, and the message is returned with
            // only its defaults.
            if(photonIMMessageReceiver == null){
                return message;
            }
            DelMsg delMsg = pbPacket.getDelMsg();
            message.chatType = 1;
            message.id =  delMsg.getId();
            message.from = delMsg.getFr();
            message.to = delMsg.getTo();
            message.time = delMsg.getTime();
            message.msgIds = delMsg.getMsgIdsList();
            // The peer is whichever end is not the logged-in user: when fr equals authUserId the
            // peer is to, otherwise it is fr.
            message.chatWith = TextUtils.equals(authUserId, delMsg.getFr())?delMsg.getTo():delMsg.getFr();
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (PhotonIMHelper.isRepeat(message.id)) {
                        return;
                    }
                    PhotonIMMessageReceiver receiver = photonIMMessageReceiver;
                    if (receiver == null) {
                        return;
                    }
                    receiver.onReceiveDelMessage(message,pbPacket.getLt(),pbPacket.getLv());
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","delMsg");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.DELGMSG){
            if(photonIMMessageReceiver == null){
                return message;
            }
            DelGMsg delGMsg = pbPacket.getDelGMsg();
            message.chatType = 2;
            message.id =  delGMsg.getId();
            message.to = delGMsg.getGroupId();
            // Group delete packets carry the group id, which serves as both to and chatWith.
            message.chatWith = delGMsg.getGroupId();
            message.time = delGMsg.getTime();
            message.msgIds = delGMsg.getMsgIdsList();
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (PhotonIMHelper.isRepeat(message.id)) {
                        return;
                    }
                    PhotonIMMessageReceiver receiver = photonIMMessageReceiver;
                    if (receiver == null) {
                        return;
                    }
                    receiver.onReceiveDelMessage(message,pbPacket.getLt(),pbPacket.getLv());
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","delGmsg");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.DELCMSG){
            if(photonIMMessageReceiver == null){
                return message;
            }
            DelCMsg delCMsg = pbPacket.getDelCMsg();
            message.chatType = 5;
            message.id =  delCMsg.getId();
            message.to = delCMsg.getTo();
            message.chatWith = getChatWith(pbPacket);
            message.time = delCMsg.getTime();
            message.msgIds = delCMsg.getMsgIdsList();
            postRunable(recvHandler, new Runnable() {
                @Override
                public void run() {
                    if (PhotonIMHelper.isRepeat(message.id)) {
                        return;
                    }
                    PhotonIMMessageReceiver receiver = photonIMMessageReceiver;
                    if (receiver == null) {
                        return;
                    }
                    receiver.onReceiveDelMessage(message,pbPacket.getLt(),pbPacket.getLv());
                }
            }, 0);
            Trace.getInstance().TraceSpanMsg(message.id,"recv_msg","delCmsg");
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.DISCONNECT){
            final Disconnect disconnect = pbPacket.getDisconnect();
            // A server DISCONNECT resets the back-off, so the reconnect that follows, unless
            // forbidden, starts at level 0 with no wait.
            resetAutoRetryLevel();
            int erroCode = disconnect.getEc();
            // 409 is a kick: auto reconnect is forbidden before the state listener hears
            // IM_STATE_KICK.
            if(erroCode == 409){
                forbiddenAutoConnect = true;
                invokePhotonIMStateListener(IM_STATE_KICK,409,"be kicked!");
            }else if(erroCode == 410 || erroCode == 411){
                String ap = disconnect.getAp();
                if(!TextUtils.isEmpty(ap)){
                    processAp(ap);
                }
                reconnectReason = "dis_" + erroCode;
            }
            // Every DISCONNECT packet ends the local connection, whatever its code.
            disconnect();
            Trace.getInstance().TraceSpanUser(authUserId,"recv_msg",disconnect.getEc(),disconnect.getEm(),"disconnect");
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.IMTRACECONFIG){
            ImTraceConfig traceConfig = pbPacket.getImTraceConfig();
            // The trace settings are stored first, and the trace log is uploaded at once if
            // tracing is enabled.
            ImPreferenceUtils.saveTraceReportEnable(traceConfig.getEnable());
            ImPreferenceUtils.saveTraceReportInterval(traceConfig.getReportInterval());
            if(ImPreferenceUtils.getTraceReportEnable(false)){
                Trace.getInstance().upLoadTraceLog();
            }else{
                LogUtil.e("PIM_INFO","TraceConfig Enable False");
            }
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.IMSTATLOGCONFIG){
            ImStatLogConfig statLogConfig = pbPacket.getImStatLogConfig();
            Report.getInstance().enable = statLogConfig.getEnable();
            // A disabled stat config returns null and leaves the indicator filter and the report
            // strategy as they were.
            if(!Report.getInstance().enable){
                return null;
            }
            IndicatorFilter filter = statLogConfig.getIndicatorFilter();
            Report.getInstance().indicatorFilter = filter.getIndicatorsList();
            if(statLogConfig.getReportStrategyCase() == ImStatLogConfig.ReportStrategyCase.REALTIMEREPORT){
                Report.getInstance().realtimeReport = true;
                Report.getInstance().realTimeReport();
            }else if (statLogConfig.getReportStrategyCase() == ImStatLogConfig.ReportStrategyCase.PERIODICREPORT){
                Report.getInstance().periodicReport = true;
                int period = statLogConfig.getPeriodicReport().getPeriod();
                // The report period is floored at 60: a server value of 30 becomes 60, and 120
                // stays 120.
                Report.getInstance().period = period>60?period:60;
                Report.getInstance().periodicReport();
            }
        }
        return message;
    }

    /**
     * These setters go through handlerCallback, so the new listener is in place only once the
     * process thread handles the message; before init the handler is null and the listener is
     * dropped.
     */
    public void setPhotonIMReSendCallback(PhotonIMReSendCallback photonIMReSendCallback) {
        sendMessage(handler, SET_IM_RESEND_CALLBACK, photonIMReSendCallback,0);
    }

    public void setPhotonIMMessageReceiver(PhotonIMMessageReceiver photonIMMessageReceiver) {
        sendMessage(handler, SET_IM_MESSAGE_RECEIVER, photonIMMessageReceiver,0);
    }

    public void setPhotonIMStateListener(PhotonIMStateListener photonIMStateListener) {
        sendMessage(handler, SET_IM_STATE_LISTENER, photonIMStateListener,0);
    }

    /**
     * Each call also replaces the native sync listener. Sync events are forwarded only while a
     * sync listener is set: start and end map to SYNC_START and SYNC_END, and any other event
     * sends a probe ping instead.
     */
    public void setPhotonIMSyncEventListener(final PhotonIMSyncEventListener photonIMSyncEventListener) {
        sendMessage(handler, SET_IM_SYNC_LISTENER, photonIMSyncEventListener,0);
        IMClientCross.GetInstance().SetSyncEventListener(new SyncEventListenerCross() {
            @Override
            public void method(SyncEventCross syncEventCross) {
                if(syncEventCross == null){
                    return;
                }
                // The field is written on the process thread, so an event that arrives before the
                // SET_IM_SYNC_LISTENER message is handled is ignored.
                if (PhotonIMClient.this.photonIMSyncEventListener != null) {
                    switch (syncEventCross) {
                        case SYNCSTART:
                            invokePhotonIMSyncListener(SYNC_START);
                            break;
                        case SYNCEND:
                            invokePhotonIMSyncListener(SYNC_END);
                            break;
                        default:
                            sendProbePacket();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Unlike the other setters, this writes the field directly on the caller's thread, and the
     * listener is later called on whatever thread reports the exception.
     */
    public void setPhotonIMExceptionListener(PhotonIMExceptionListener photonIMExceptionListener){
        this.photonIMExceptionListener = photonIMExceptionListener;
    }

    public void setPhotonIMServerType(int type){
        PhotonIMHelper.saveIMServerType(type);
    }

    public void setPhotonIMCommonListener(PhotonIMCommonListener photonIMCommonListener) {
        PhotonIMHelper.setPhotonIMCommonListener(photonIMCommonListener);
    }

    /**
     * Closes the native message database; attachUserId opens one per user.
     */
    public void detachUserId(){
        IMDatabaseCross.GetInstance().Close();
    }

    /**
     * Closes any open database, then opens the per-user file files/cosmos/imdb_<userId>.db, for
     * example imdb_u42.db for user u42. currentUserId, set here, is what getChatWith compares
     * against. A missing user id, app id or init context reports IM_EXCEPTION_NULL_PARAM and
     * leaves no database open.
     */
    public void attachUserId(String userId){
        IMDatabaseCross.GetInstance().Close();
        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId) || context == null)
        {
            invokePhotonIMExceptionListener(IM_EXCEPTION_NULL_PARAM,"attachUserId check : parameter illegal ");
            return;
        }
        this.currentUserId = userId;
        IMClientCross.GetInstance().SetCurrentUserId(userId);
        // The directory is created the first time a user is attached.
        File cosmosDir = new File(context.getFilesDir(), "cosmos");
        if (!cosmosDir.exists()) {
            cosmosDir.mkdirs();
        }
        String savePath = cosmosDir.getAbsolutePath() + File.separator + "imdb_" + userId + ".db";
        IMDatabaseCross.GetInstance().Open(savePath);
        Report.attachUserId();
        IMEventStatistic.Report(context, appId, userId);
    }

    /**
     * Without a deadline the message goes through sendPacketResend, unless it is marked not to be
     * saved.
     */
    public void sendMessage(PhotonIMMessage message, PhotonIMSendCallback callback) {
        innersendMessage(message, 0, callback);
    }

    /**
     * A timeout of 0 or less becomes 15000 ms, so this overload always takes the deadline path.
     */
    public void sendMessage(PhotonIMMessage message, long timeout, PhotonIMSendCallback callback) {
        timeout = timeout>0?timeout:MSG_TIMEOUT_DEFUALT;
        innersendMessage(message, timeout, callback);
    }

    /**
     * Validates the message, stamps its id and chatWith, saves it locally, encodes it for its
     * chatType and hands the bytes to one of the two send paths. Errors go to the callback on the
     * caller's thread: -100 null message, -101 missing from or to, -102 not initialised, and -103
     * when no packet is built for the chatType, for example chatType 3.
     */
    private void innersendMessage(final PhotonIMMessage message, long timeout, final PhotonIMSendCallback callback) {
        if(message == null){
            if(callback != null){
                callback.onSent(-100,"send Msg is Null",0);
            }
            return;
        }

        if(TextUtils.isEmpty(message.from) || TextUtils.isEmpty(message.to)){
            if(callback != null){
                callback.onSent(-101,"Send Msg Param is Null",0);
            }
            return;
        }

        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-102, "IM SDK No init Succ", 0);
            }
            return;
        }

        // A caller-supplied id is kept; otherwise a random UUID string is written into the
        // caller's message object.
        if(TextUtils.isEmpty(message.id)){
            message.id = generateId();
        }

        // For chatType 1 the peer is whichever end is not authUserId; group and room use to, and
        // every other type keeps the caller's chatWith.
        if (message.chatType == 1) {
            message.chatWith = TextUtils.equals(authUserId, message.from) ? message.to : message.from;
        } else if (message.chatType == 2) {
            message.chatWith = message.to;
        } else if (message.chatType == 4) {
            message.chatWith = message.to;
        }

        // Only disabled options are written, each as 0, so a message with default options sends an
        // empty interExtra map. Turning off saveMessage also turns off server history.
        Map<String, String> extra = new HashMap<>();
        if (!message.getSaveMessageOnServerValue()) {
            extra.put(INTER_EXTRA_HISTORY, "0");
        }
        if (!message.getSendPushValue()) {
            extra.put(INTER_EXTRA_PUSH, "0");
        }
        if(!message.getIncreaseUnReadValue()){
            extra.put(INTER_EXTRA_AUTO_INC_UNREAD_COUNT,"0");
        }
        if(!message.getSaveMessageValue()){
            extra.put(INTER_EXTRA_SAVE_MSG,"0");
            extra.put(INTER_EXTRA_HISTORY, "0");
        }

        if(!message.getUpdateSessionOrderIdValue()){
            extra.put(INTER_EXTRA_AUTO_UPDATE_SESSION_ORDERID, "0");
        }

        // src_description is sent for every body type except text (messageType 2), the same rule
        // getInterExtraMap applies on receipt.
        if(message.body != null && !TextUtils.isEmpty(message.body.srcDescription) && message.messageType != 2){
            extra.put(INTER_EXTRA_SRC_DESCRIPTION, message.body.srcDescription);
        }

        if(message.getMarkResendMsgValue()){
            extra.put(INTER_EXTRA_MARK_RESEND, "1");
        }

        // The local copy is saved before encoding, so it exists even if encoding fails below.
        if (dbMode != PhotonIMClient.NO_DB) {
            PhotonIMDatabase.getInstance().saveOrUpdateMessage(message);
        }

        PBPacket pack = null;
        if (message.chatType == 1) {
            Msg.Builder msgBuilder = Msg.newBuilder()
                    .setId(message.id)
                    .setTime(message.time)
                    .setFr(message.from)
                    .setTo(message.to)
                    .putAllExtra(message.extra != null ? message.extra : new HashMap<String, String>())
                    .putAllInterExtra(extra);
            if (message.body != null) {
                // Message types 1 to 7 map to raw, text, image, audio, video, file and location
                // bodies. An unknown type leaves the body unset, and a body of the wrong class
                // throws ClassCastException in the matching get method.
                switch (message.messageType) {
                    case 1:
                        msgBuilder.setRaw(getRawMsgData((message.body)));
                        break;
                    case 2:
                        msgBuilder.setText(getTextMsgData((message.body)));
                        break;
                    case 3:
                        msgBuilder.setImage(getImageMsgData((message.body)));
                        break;
                    case 4:
                        msgBuilder.setAudio(getAudioMsgData((message.body)));
                        break;
                    case 5:
                        msgBuilder.setVideo(getVideoMsgData((message.body)));
                        break;
                    case 7:
                        msgBuilder.setLocation(getLocationMsgData((message.body)));
                        break;
                    case 6:
                        msgBuilder.setFile(getFileMsgData((message.body)));
                        break;
                }
            }
            pack = PBPacket.newBuilder().setMsg(msgBuilder.build()).build();
        } else if (message.chatType == 2) {
            GMsg.Builder gMsgBuilder = GMsg.newBuilder()
                    .setId(message.id)
                    .setTime(message.time)
                    .setFr(message.from)
                    .setTo(message.to)
                    .setAtType(getAtType(message.atType))
                    .putAllExtra(message.extra != null ? message.extra : new HashMap<String, String>())
                    .putAllInterExtra(extra);
            // The mention type is always set through getAtType; mentioned ids are added only when
            // a list is present.
            if (message.msgAtList != null) {
                gMsgBuilder.addAllAtList(message.msgAtList);
            }
            if (message.body != null) {
                switch (message.messageType) {
                    case 1:
                        gMsgBuilder.setRaw((getRawMsgData((message.body))));
                        break;
                    case 2:
                        gMsgBuilder.setText((getTextMsgData((message.body))));
                        break;
                    case 3:
                        gMsgBuilder.setImage((getImageMsgData((message.body))));
                        break;
                    case 4:
                        gMsgBuilder.setAudio((getAudioMsgData((message.body))));
                        break;
                    case 5:
                        gMsgBuilder.setVideo((getVideoMsgData((message.body))));
                        break;
                    case 7:
                        gMsgBuilder.setLocation((getLocationMsgData((message.body))));
                        break;
                    case 6:
                        gMsgBuilder.setFile((getFileMsgData((message.body))));
                        break;
                }
            }
            pack = PBPacket.newBuilder().setGmsg(gMsgBuilder.build()).build();
        } else if(message.chatType == 5){
            // Channel packets come from buildChannelPacket, which uses its own fixed inter extras
            // instead of the map built above.
            pack = buildChannelPacket(message);
        } else if(message.chatType == 4){
            // Room packets carry no interExtra, so the options above never reach the server for
            // rooms.
            RoomMsg.Builder gMsgBuilder = RoomMsg.newBuilder()
                    .setId(message.id)
                    .setTime(message.time)
                    .setFr(message.from)
                    .setTo(message.to)
                    .putAllExtra(message.extra != null ? message.extra : new HashMap<String, String>());

            if (message.body != null) {
                switch (message.messageType) {
                    case 1:
                        gMsgBuilder.setRaw((getRawMsgData((message.body))));
                        break;
                    case 2:
                        gMsgBuilder.setText((getTextMsgData((message.body))));
                        break;
                    case 3:
                        gMsgBuilder.setImage((getImageMsgData((message.body))));
                        break;
                    case 4:
                        gMsgBuilder.setAudio((getAudioMsgData((message.body))));
                        break;
                    case 5:
                        gMsgBuilder.setVideo((getVideoMsgData((message.body))));
                        break;
                    case 7:
                        gMsgBuilder.setLocation((getLocationMsgData((message.body))));
                        break;
                    case 6:
                        gMsgBuilder.setFile((getFileMsgData((message.body))));
                        break;
                }
            }
            pack = PBPacket.newBuilder().setRoomMsg(gMsgBuilder.build()).build();
        }
        if(pack == null){
            if(callback != null){
                callback.onSent(-103,"PB Build Failed",0);
            }
            return;
        }
        final PBPacket finalPack = pack;

        final byte[] bytes  = finalPack.toByteArray();

        // 指定超时或不保存的消息走超时发送
        if (timeout > 0 || !message.getSaveMessageValue()) {
            // A message marked not to be saved always gets a deadline (15000 ms if none was given)
            // and never enters the sending table. Every other message without a timeout is
            // persisted and waits for the server's answer with no deadline.
            timeout = timeout > 0 ? timeout : MSG_TIMEOUT_DEFUALT;
            sendPacketTimeout(message.chatType, message.chatWith, message.id, timeout, bytes, callback);
        } else {
            // 先存, 异步发送
            sendPacketResend(message.chatType, message.chatWith, message.id, bytes, callback);
        }
    }

    /**
     * Encodes a chatType 5 message as a ChannelMsg; any other chatType yields an empty packet, not
     * null.
     */
    public PBPacket buildChannelPacket(PhotonIMMessage message) {
        if (message.chatType != 5) {
            return PBPacket.newBuilder().build();
        }
        // push and save_msg are always 1 here and no time is set; the message's own option flags
        // are not used.
        ChannelMsg.Builder channelMsgBuilder = ChannelMsg.newBuilder()
                .setId(message.id)
                .setFr(message.from)
                .setChannelId(message.channelId)
                .setTo(message.to)
                .setAtType(ChannelMsg.AtType.forNumber(message.atType))
                .putInterExtra(INTER_EXTRA_PUSH, "1")
                .putInterExtra(INTER_EXTRA_SAVE_MSG, "1")
                .putAllExtra(message.extra != null ? message.extra : new HashMap<String, String>());
        if (message.msgAtList != null && message.msgAtList.size() > 0) {
            channelMsgBuilder.addAllAtList(message.msgAtList);
        }
        if (message.body != null) {
            switch (message.messageType) {
                case 1:
                    channelMsgBuilder.setRaw(getRawMsgData(message.body));
                    break;
                case 2:
                    channelMsgBuilder.setText(getTextMsgData(message.body));
                    break;
                case 3:
                    channelMsgBuilder.setImage(getImageMsgData(message.body));
                    break;
                case 4:
                    channelMsgBuilder.setAudio(getAudioMsgData(message.body));
                    break;
                case 5:
                    channelMsgBuilder.setVideo(getVideoMsgData(message.body));
                    break;
                case 6:
                    channelMsgBuilder.setFile(getFileMsgData(message.body));
                    break;
                case 7:
                    channelMsgBuilder.setLocation(getLocationMsgData(message.body));
                    break;
            }
        }
        return PBPacket.newBuilder().setChannelMsg(channelMsgBuilder.build()).build();
    }

    /**
     * Sends a read receipt for msgIds with no queue, no storage and no deadline, so the callback
     * hears only what the native layer reports. Codes: -300 for bad arguments, -301 when not
     * initialised.
     */
    public void sendReadMessage(final String fr, final String to, List<String> msgIds, final PhotonIMSendCallback sendCallback){

        if(TextUtils.isEmpty(fr) || TextUtils.isEmpty(to) || msgIds == null || msgIds.isEmpty()){
            if(sendCallback != null){
                sendCallback.onSent(-300,"send Read Msg Parameter is Null or MsgIds.size()<=0",0);
            }
            return;
        }

        if (sendHandler == null) {
            if (sendCallback != null) {
                sendCallback.onSent(-301, "IM SDK No init Succ", 0);
            }
            return;
        }

        // The receipt gets its own random id, separate from the ids it acknowledges.
        final String packId = generateId();
        MsgRead.Builder msgReadBuilder = MsgRead.newBuilder()
                .setId(packId)
                .setFr(fr)
                .setTo(to);
                msgReadBuilder.addAllMsgIds(msgIds);
        PBPacket packet  = PBPacket.newBuilder().setMsgRead(msgReadBuilder.build()).build();
        if(packet == null){
            if(sendCallback != null){
                sendCallback.onSent(-303,"PB Build Failed",0);
            }
            return;
        }
        final byte[] bytes  = packet.toByteArray();
        postRunable(sendHandler, new Runnable() {
            @Override
            public void run() {
                LogUtil.i("PIM_INFO", "send read Msg ");
                IMClientCross.GetInstance().SendPacketCallBack(bytes, bytes.length, packId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long timeStamp, long costMillis) {
                        if (sendCallback != null) {
                            // 委托子线程执行
                            postRunable(sendHandler, new Runnable() {
                                @Override
                                public void run() {
                                    sendCallback.onSent(ec, em, timeStamp);
                                }
                            }, 0);
                        }
                    }
                });
            }
        }, 0);
    }

    /**
     * Deletes messages from a single (1) or group (2) conversation under a 5 s deadline. It
     * refuses with -400 a missing chat, an empty id list or a chat with the logged-in user; with
     * -401 before init; and with -402 without a current auth. chatType 3 gives -403 Custom No
     * Support, and any other type gives -403 PB Build Failed.
     */
    public void sendDeleteMessage(final int chatType, final String chatWith, final List<String> msgIds, final PhotonIMSendCallback sendCallback)
    {
        if(TextUtils.isEmpty(chatWith) || msgIds == null || msgIds.isEmpty() || TextUtils.equals(chatWith,authUserId)){
            if(sendCallback != null){
                sendCallback.onSent(-400,"send Del Msg Parameter is Null or MsgIds.size()<=0",0);
            }
            return;
        }

        if (sendHandler == null) {
            if (sendCallback != null) {
                sendCallback.onSent(-401, "IM SDK No init Succ", 0);
            }
            return;
        }

        if(!isAuthSuccess){
            if(sendCallback != null){
                sendCallback.onSent(-402,"Auth Not Succ",0);
            }
            return;
        }

        final String packId = generateId();
        PBPacket packet = null;
        // The sender is always authUserId, never a caller-supplied value.
        if(1 == chatType){
            DelMsg delMsg = DelMsg.newBuilder()
                    .setId(packId)
                    .setTime(System.currentTimeMillis())
                    .setFr(authUserId)
                    .setTo(chatWith)
                    .addAllMsgIds(msgIds)
                    .build();
            packet  = PBPacket.newBuilder().setDelMsg(delMsg).build();
        }else if(2 == chatType){
            DelGMsg delGMsg = DelGMsg.newBuilder()
                    .setId(packId)
                    .setTime(System.currentTimeMillis())
                    .setGroupId(chatWith)
                    .addAllMsgIds(msgIds).build();
            packet  = PBPacket.newBuilder().setDelGMsg(delGMsg).build();
        }else if(3 == chatType){
            if(sendCallback != null){
                sendCallback.onSent(-403,"Custom No Support",0);
            }
            return;
        }
        if(packet == null){
            if(sendCallback != null){
                sendCallback.onSent(-403,"PB Build Failed",0);
            }
            return;
        }

        final byte[] bytes  = packet.toByteArray();
        sendPacketTimeout(chatType, chatWith, packId, PhotonIMClient.DEL_TIMEOUT , bytes, sendCallback);
    }

    /**
     * Fire and forget: the badge number is sent on the send thread with no callback, no auth check
     * and no retry.
     */
    public void sendCurrentBadge(int badge){
        if(sendHandler == null){
            return;
        }
        Badge.Builder badgeBuilder = Badge.newBuilder().setCurrentBadge(badge);
        PBPacket packet  = PBPacket.newBuilder().setBadge(badgeBuilder.build()).build();
        if(packet == null){
            return;
        }

        final byte[] bytes  = packet.toByteArray();
        postRunable(sendHandler, new Runnable() {
            @Override
            public void run() {
                IMClientCross.GetInstance().SendPacket(bytes,bytes.length);
            }
        }, 0);
    }

    /**
     * Recalls a channel message under the 15 s default deadline. The callback and the deadline
     * track the recall packet's own id, and message.id goes in as MsgId.
     */
    public void reCallChannelMsg(final String channelId,final PhotonIMMessage message,final PhotonIMSendCallback sendCallback){
        final RecallCMsg.Builder reCallBuilder = RecallCMsg.newBuilder()
                .setId(generateId())
                .setMsgId(message.id)
                .setTo(channelId)
                .setFr(message.from)
                .setOriginMsgTime(message.time)
                .setTime(System.currentTimeMillis());
        PBPacket packet  = PBPacket.newBuilder().setRecallCMsg(reCallBuilder.build()).build();
        byte[] bytes  = packet.toByteArray();
        sendPacketTimeout(5, channelId, reCallBuilder.getId(), PhotonIMClient.MSG_TIMEOUT_DEFUALT, bytes, sendCallback);
    }

    /**
     * Wraps the single id in an immutable one-element list.
     */
    public void deleteChannelMsg(String chatId, String id, PhotonIMSendCallback sendCallback){
        deleteChannelMsg(chatId,Collections.singletonList(id),sendCallback);
    }

    /**
     * A null or empty list returns at once, without calling the callback.
     */
    public void deleteChannelMsg(String chatId, List<String> ids, PhotonIMSendCallback sendCallback){
        if(ids == null || ids.size() == 0){
            return;
        }
        final DelCMsg.Builder delCMsgBuilder = DelCMsg.newBuilder()
                .setId(generateId())
                .setTo(chatId)
                .addAllMsgIds(ids)
                .setTime(System.currentTimeMillis());
        PBPacket packet  = PBPacket.newBuilder().setDelCMsg(delCMsgBuilder.build()).build();
        byte[] bytes  = packet.toByteArray();
        sendPacketTimeout(5, chatId, delCMsgBuilder.getId(), PhotonIMClient.MSG_TIMEOUT_DEFUALT, bytes, sendCallback);
    }

    /**
     * Asks for channel history starting at lastId. The generated id only tracks the callback and
     * the deadline, since SyncCHistory carries no id of its own.
     */
    public void pullChannelMsg(final String lastId, final int direction, final int count,final String chatId,final PhotonIMSendCallback sendCallback){
        SyncCHistory  syncCMsg = SyncCHistory.newBuilder()
                .setLastKey(lastId)
                .setDirection(direction)
                .setCount(count)
                .setTo(chatId).build();
        PBPacket packet  = PBPacket.newBuilder().setSyncCHistory(syncCMsg).build();
        byte[] bytes  = packet.toByteArray();
        sendPacketTimeout(5, chatId, generateId(), PhotonIMClient.MSG_TIMEOUT_DEFUALT, bytes, sendCallback);
    }

    /**
     * Stores the int for this class's NO_DB checks and maps it to the native mode: 1 to DBSYNC, 2
     * to DBASYNC, anything else to NODB.
     */
    public void setDBMode(int mode) {
        dbMode = mode;
        DBModeCross dbMode = DBModeCross.NODB;
        if(mode == PhotonIMClient.DB_SYNC){
            dbMode = DBModeCross.DBSYNC;
        }else if(mode == PhotonIMClient.DB_ASYNC){
            dbMode = DBModeCross.DBASYNC;
        }
        IMClientCross.GetInstance().SetDBMode(dbMode);
    }

    /**
     * Recalls one message in a single (1) or group (2) chat; only the group form sends originTime.
     * It is sent with no queue and no deadline. Codes: -200 for missing ids, -201 when not
     * initialised, -203 for chatType 3 or an unknown type.
     */
    public void recallMessage(final int chatType, final String fromUserId, final String toTargetId, final String messageId,final long originTime,final PhotonIMSendCallback sendCallback) {
        if(TextUtils.isEmpty(fromUserId) || TextUtils.isEmpty(toTargetId) || TextUtils.isEmpty(messageId)) {
            if(sendCallback != null){
                sendCallback.onSent(-200,"Recall Msg Parameter is Null",0);
            }
            return;
        }

        if (sendHandler == null) {
            if (sendCallback != null) {
                sendCallback.onSent(-201, "IM SDK No init Succ", 0);
            }
            return;
        }
        final String packId = generateId();
        PBPacket packet = null;
        if(1 == chatType){
            RecallMsg.Builder recallBuilder = RecallMsg.newBuilder()
                    .setId(packId)
                    .setTime(System.currentTimeMillis())
                    .setFr(fromUserId)
                    .setTo(toTargetId)
                    .setMsgId(messageId);
            packet =  PBPacket.newBuilder().setRecallMsg(recallBuilder.build()).build();
        } else if(2 == chatType) {
            RecallGMsg.Builder recallBuilder = RecallGMsg.newBuilder()
                    .setId(packId)
                    .setTime(System.currentTimeMillis())
                    .setFr(fromUserId)
                    .setTo(toTargetId)
                    .setMsgId(messageId)
                    .setOriginMsgTime(originTime);
            packet = PBPacket.newBuilder().setRecallGMsg(recallBuilder.build()).build();
        }else if(3 == chatType){
            if(sendCallback != null){
                sendCallback.onSent(-203,"Custom No Support",0);
            }
            return;
        }
        if(packet == null){
            if(sendCallback != null){
                sendCallback.onSent(-203,"PB Build Failed",0);
            }
            return;
        }
        final byte[] bytes  = packet.toByteArray();
        postRunable(sendHandler, new Runnable() {
            @Override
            public void run() {
                LogUtil.i("PIM_INFO", "recall Msg ");
                IMClientCross.GetInstance().SendPacketCallBack(bytes, bytes.length, packId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long timeStamp, long costMillis) {
                        if (sendCallback != null) {
                            // 委托子线程执行
                            postRunable(sendHandler, new Runnable() {
                                @Override
                                public void run() {
                                    sendCallback.onSent(ec, em, timeStamp);
                                }
                            }, 0);
                        }
                    }
                });
            }
        }, 0);
    }

    /**
     * Sends a CustomMsg (chatType 3) that carries the body as raw data, and returns its id. It
     * returns null without calling the callback when from, to or body is missing, or when init has
     * not run. The packet is never stored: history and save_msg are 0, push follows the push
     * argument, and protocol_type is sync or set depending on isSync.
     */
    public String sendChannelMessage(String from, String to, boolean isSync, boolean push, long timeout,PhotonIMCustomBody body, final PhotonIMSendCallback sendCallback){
        if(TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || body == null){
            LogUtil.e("PIM_INFO","sendChannelMessage Parameter is Null ");
            return null;
        }

        if (sendHandler == null) {
            LogUtil.e("PIM_INFO", "IM SDK No init Succ");
            return null;
        }

        String msgId = generateId();
        Map<String, String> extra = new HashMap<>();
        extra.put(INTER_EXTRA_HISTORY, "0");
        extra.put(INTER_EXTRA_SAVE_MSG, "0");
        extra.put(INTER_EXTRA_PUSH, push?"1":"0");
        extra.put(INTER_EXTRA_PROTOCOL_TYPE, isSync?"sync":"set");

        RawMsgData rawMsgData = RawMsgData.newBuilder().setArg1(body.arg1).setArg2(body.arg2).setData(ByteString.copyFrom(body.data)).setSize(body.size).build();
        CustomMsg customMsg = CustomMsg.newBuilder().setId(msgId).setFr(from).setTo(to).setTime(System.currentTimeMillis()).setData(rawMsgData).putAllInterExtra(extra).build();
        PBPacket packet  = PBPacket.newBuilder().setCustomMsg(customMsg).build();

        if(packet == null){
            LogUtil.e("PIM_INFO","PB Build Failed");
            return null;
        }

        timeout = timeout>0?timeout:MSG_TIMEOUT_DEFUALT;
        byte[] bytes  = packet.toByteArray();
        sendPacketTimeout(3, to, msgId, timeout, bytes, sendCallback);

        return msgId;
    }

    /**
     * 创建msgId
     */
    private String generateId() {
        // Text of a random version 4 UUID, 36 characters long, used as message and packet ids.
        return UUID.randomUUID().toString();
    }

    /**
     * 单例
     */
    public static PhotonIMClient getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (PhotonIMClient.class) {
                if (instance == null) {
                    instance = new PhotonIMClient();
                }
            }
        }
        return instance;
    }

    /**
     * IM发送层监听
     */
    public interface PhotonIMSendCallback {
        /**
         * 0成功
         * -1 发送超时
         *
         * @param ec
         * @param em
         * @param serverTimeStamp
         */
        void onSent(int ec, String em, long serverTimeStamp);
    }

    /**
     * IM接收层监听
     */
    public static class PhotonIMMessageReceiver {
        /**
         * 收取实体数据消息
         *
         * @param message
         */
        public void onReceiveMessage(PhotonIMMessage message, String logKey, long logValue) {
        }

        /**
         * 收取房间实体数据消息
         *
         * @param message
         */
        public void onReceiveRoomMessage(PhotonIMMessage message) {
        }

        /**
         * 收取已读回执
         *
         * @param message
         */
        public void onReceiveReadMessage(PhotonIMMessage message, String logKey, long logValue) {
        }

        /**
         * 收取撤回指令
         *
         * @param message
         */
        public void onReceiveRecallMessage(PhotonIMMessage message,String logKey, long logValue) {

        }

        /***
         * 收取删除指令
         *
         * @param message
         */
        public void onReceiveDelMessage(PhotonIMMessage message,String logKey, long logValue) {

        }
    }

    /**
     * 同步回调
     */
    public interface PhotonIMSyncEventListener {
        /**
         * Receives SYNC_START or SYNC_END on the process thread.
         */
        void onSyncEvent(@SyncEvent int event);
    }

    /**
     * 重发消息的发送回调
     */
    public interface PhotonIMReSendCallback {
        /**
         * Gets the results of replayed messages that have no callback of their own;
         * serverTimeStamp here is the local time when the callback ran.
         */
        void onSent(int ec, String em, long serverTimeStamp,int chatType,String chatWith,String packetId);
    }

    /**
     * IM状态监听
     */
    public interface PhotonIMStateListener {
        /**
         * Called on the process thread; exceptions it throws are caught and printed.
         */
        void onStateChange(@IMState int iMState, int ec, String em);
    }

    /**
     * IM异常监听
     */
    public interface PhotonIMExceptionListener {
        /**
         * Called synchronously on the thread that hit the error; exceptions it throws are not
         * caught.
         */
        void onException(@IMException int imException, String em);
    }

    /**
     * Cancels the pending reconnect and auth timeout and shuts down the trace and report state for
     * the user. With no handler nothing happens, including the trace and report cleanup.
     */
    private void stopHandlerCallbacksAndMessages(){
        if(handler != null){
            removeRunable(handler, connectRunable);
            removeMessages(handler, CHECK_AUTHPACKET);
            Trace.getInstance().unInit();
            Report.detachUserId();
        }
    }

    /**
     * Posts the notification, so the listener always runs on the process thread, after any
     * listener change queued before it.
     */
    private void invokePhotonIMStateListener(final @IMState int iMState, final int ec, final String em) {
        postRunable(handler, new Runnable() {
            @Override
            public void run() {
                if (photonIMStateListener != null) {
                    try {
                        photonIMStateListener.onStateChange(iMState, ec, em);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }, 0);
    }

    private void invokePhotonIMSyncListener(final @SyncEvent int event){
        postRunable(handler, new Runnable() {
            @Override
            public void run() {
                if (photonIMSyncEventListener != null) {
                    try {
                        photonIMSyncEventListener.onSyncEvent(event);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }, 0);
    }

    private void invokePhotonIMExceptionListener(final @IMException int imException, final String em) {
        if (photonIMExceptionListener != null) {
            photonIMExceptionListener.onException(imException, em);
        }
    }

    /**
     * Callbacks the host app can supply through setPhotonIMCommonListener; the defaults return
     * empty strings and a null domain.
     */
    public static class PhotonIMCommonListener {
        /**
         * 返回HTTP请求地址
         * @return
         */
        public String onHttpReqHost(){
            return "";
        }

        /**
         * 返回IM连接地址
         * @return
         */
        @Deprecated
        public String onConnectHost(){
            return "";
        }

        public String onAppVersion(){
            return "";
        }

        public DefaultDomain getDefaultDomain(){
            return null;
        }
    }

    /**
     * 打开调试日志
     */
    public void openDebugLog(){
        // Turns on debug logging both in the Java logger and on the native client console.
        LogUtil.OpenDebugLog();
        IMClientCross.GetInstance().EnableConsole(true);
    }

    /**
     * Finds the conversation id for an incoming packet. The single-chat kinds (MSG, RECALLMSG,
     * MSGREAD) return the end that is not currentUserId: fr a and to b with current user b gives
     * a. Group, room and channel kinds return to. Any other kind, or a single-chat packet where
     * neither end is the current user, gives an empty string.
     */
    public String getChatWith(final PBPacket pbPacket){
        if (pbPacket.getDataCase() == PBPacket.DataCase.MSG) {
            String fr = pbPacket.getMsg().getFr();
            String to = pbPacket.getMsg().getTo();
            if(TextUtils.equals(fr, currentUserId))
                return to;
            if(TextUtils.equals(to, currentUserId))
                return fr;
        } else if(pbPacket.getDataCase() == PBPacket.DataCase.GMSG) {
            return pbPacket.getGmsg().getTo();
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.ROOMMSG){
            return pbPacket.getRoomMsg().getTo();
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.RECALLMSG){
            String fr = pbPacket.getRecallMsg().getFr();
            String to = pbPacket.getRecallMsg().getTo();
            if(TextUtils.equals(fr, currentUserId))
                return to;
            if(TextUtils.equals(to, currentUserId))
                return fr;
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.RECALLGMSG){
            return pbPacket.getRecallGMsg().getTo();
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.RECALLCMSG){
            return pbPacket.getRecallCMsg().getTo();
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.DELCMSG){
            return pbPacket.getDelCMsg().getTo();
        }else if(pbPacket.getDataCase() == PBPacket.DataCase.MSGREAD){
            String fr = pbPacket.getMsgRead().getFr();
            String to = pbPacket.getMsgRead().getTo();
            if(TextUtils.equals(fr, currentUserId))
                return to;
            if(TextUtils.equals(to, currentUserId))
                return fr;
        }
        return "";
    }

    /**
     * Applies the inter extras of a received message to its option flags. A flag changes only on
     * the exact value checked, 0 to turn an option off and 1 for remain_history and the resend
     * mark; missing keys leave the defaults.
     */
    private void getInterExtraMap(final PhotonIMMessage photonIMMessage,final Map<String, String> interExtra){
        if(interExtra == null){
            return;
        }
        if(interExtra.get(INTER_EXTRA_REMAIN_HISTORY) != null){
            if(interExtra.get(INTER_EXTRA_REMAIN_HISTORY).equals("1"))
                photonIMMessage.remainHistory = true;
        }

        if(interExtra.get(INTER_EXTRA_HISTORY) != null){
            if(interExtra.get(INTER_EXTRA_HISTORY).equals("0"))
                photonIMMessage.unSaveMessageOnServer();
        }

        if(interExtra.get(INTER_EXTRA_PUSH) != null) {
            if(interExtra.get(INTER_EXTRA_PUSH).equals("0"))
                photonIMMessage.unSendPush();
        }

        if(interExtra.get(INTER_EXTRA_AUTO_INC_UNREAD_COUNT) != null) {
            if(interExtra.get(INTER_EXTRA_AUTO_INC_UNREAD_COUNT).equals("0"))
                photonIMMessage.unIncreaseUnRead();
        }

        if(interExtra.get(INTER_EXTRA_SAVE_MSG) != null) {
            if(interExtra.get(INTER_EXTRA_SAVE_MSG).equals("0"))
                photonIMMessage.unSaveMessage();
        }

        // For non-text types src_description is copied even when absent, which sets the body's
        // field to null.
        if(photonIMMessage.messageType != 2){
            if(photonIMMessage.body != null){
                photonIMMessage.body.srcDescription = interExtra.get(INTER_EXTRA_SRC_DESCRIPTION);
            }
        }

        if(interExtra.get(INTER_EXTRA_AUTO_UPDATE_SESSION_ORDERID) != null) {
            if(interExtra.get(INTER_EXTRA_AUTO_UPDATE_SESSION_ORDERID).equals("0"))
                photonIMMessage.unUpdateSessionOrderId();
        }

        if(interExtra.get(INTER_EXTRA_MARK_RESEND) != null) {
            if(interExtra.get(INTER_EXTRA_MARK_RESEND).equals("1"))
                photonIMMessage.markResendMsg();
        }
    }

    /**
     * The body builders copy protobuf fields one to one onto the SDK body classes.
     */
    public PhotonIMTextBody buildTextBody(TextMsgData data){
        PhotonIMTextBody textBody = new PhotonIMTextBody();
        textBody.content = data.getText();
        return textBody;
    }

    public PhotonIMImageBody buildImageBody(ImageMsgData data){
        PhotonIMImageBody imageBody = new PhotonIMImageBody();
        imageBody.url = data.getUrl();
        imageBody.thumbUrl = data.getThumbUrl();
        imageBody.whRatio = data.getWhRatio();
        return imageBody;
    }

    public PhotonIMAudioBody buildAudioBody(AudioMsgData data){
        PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
        audioBody.url = data.getUrl();
        audioBody.audioTime = data.getAudioTime();
        return audioBody;
    }

    public PhotonIMLocationBody buildLocationBody(LocationMsgData data){
        PhotonIMLocationBody locationBody = new PhotonIMLocationBody();
        locationBody.coordinateSystem = data.getCoordinateSystemValue();
        locationBody.lng = data.getLng();
        locationBody.lat = data.getLat();
        locationBody.address = data.getAddress();
        locationBody.detailedAddress = data.getDetailedAddress();
        return locationBody;
    }

    public PhotonIMFileBody buildFilebody(FileMsgData data){
        PhotonIMFileBody fileBody = new PhotonIMFileBody();
        // The file name is kept in localFile on the SDK side.
        fileBody.localFile = data.getName();
        fileBody.size = data.getSize();
        fileBody.hashAlg = data.getHashAlgValue();
        fileBody.hash = data.getHash();
        fileBody.url = data.getUrl();
        return fileBody;
    }

    /**
     * Copies the raw bytes out of the ByteString; size is the sender's stated value, not the array
     * length.
     */
    public PhotonIMCustomBody buildCustomBody(RawMsgData data){
        PhotonIMCustomBody customBody = new PhotonIMCustomBody();
        customBody.arg1 = data.getArg1();
        customBody.arg2 = data.getArg2();
        customBody.data = data.getData().toByteArray();
        customBody.size = data.getSize();
        return customBody;
    }

    public PhotonIMVideoBody buildVideoBody(VideoMsgData data){
        PhotonIMVideoBody videoBody = new PhotonIMVideoBody();
        videoBody.url = data.getUrl();
        videoBody.videoTime = data.getVideoTime();
        videoBody.whRatio = data.getWhRatio();
        videoBody.coverUrl = data.getCoverUrl();
        return videoBody;
    }

    /**
     * These encoders cast the body to the class for its message type and replace null strings in
     * the caller's body with empty strings, because protobuf setters reject null; the body object
     * is changed in place.
     */
    public TextMsgData getTextMsgData(PhotonIMBaseBody photonIMBaseBody){
        PhotonIMTextBody photonIMTextBody = (PhotonIMTextBody)photonIMBaseBody;
        photonIMTextBody.content = photonIMTextBody.content != null?photonIMTextBody.content:"";
        return TextMsgData.newBuilder().setText(photonIMTextBody.content).build();
    }

    public ImageMsgData getImageMsgData(PhotonIMBaseBody photonIMBaseBody){
        PhotonIMImageBody photonIMImageBody = (PhotonIMImageBody) photonIMBaseBody;
        photonIMImageBody.url = photonIMImageBody.url != null ? photonIMImageBody.url : "";
        photonIMImageBody.thumbUrl = photonIMImageBody.thumbUrl != null ? photonIMImageBody.thumbUrl : "";
        return ImageMsgData.newBuilder()
                .setUrl(photonIMImageBody.url)
                .setThumbUrl(photonIMImageBody.thumbUrl)
                .setWhRatio((float) photonIMImageBody.whRatio)
                .build();
    }

    public AudioMsgData getAudioMsgData(PhotonIMBaseBody photonIMBaseBody){
        PhotonIMAudioBody photonIMAudioBody = (PhotonIMAudioBody)photonIMBaseBody;
        photonIMAudioBody.url = photonIMAudioBody.url != null ? photonIMAudioBody.url : "";
        return AudioMsgData.newBuilder()
                .setUrl(photonIMAudioBody.url)
                .setAudioTime(photonIMAudioBody.audioTime)
                .build();
    }

    public LocationMsgData getLocationMsgData(PhotonIMBaseBody photonIMBaseBody){
        PhotonIMLocationBody photonIMLocationBody = (PhotonIMLocationBody) photonIMBaseBody;
        photonIMLocationBody.address = photonIMLocationBody.address != null ? photonIMLocationBody.address : "";
        photonIMLocationBody.detailedAddress = photonIMLocationBody.detailedAddress != null ? photonIMLocationBody.detailedAddress : "";
        return LocationMsgData.newBuilder()
                .setCoordinateSystem(getCoordinateSystem(photonIMLocationBody.coordinateSystem))
                .setLng(photonIMLocationBody.lng)
                .setLat(photonIMLocationBody.lat)
                .setAddress(photonIMLocationBody.address)
                .setDetailedAddress(photonIMLocationBody.detailedAddress)
                .build();
    }

    public FileMsgData getFileMsgData(PhotonIMBaseBody photonIMBaseBody){
        PhotonIMFileBody photonIMFileBody = (PhotonIMFileBody) photonIMBaseBody;
        photonIMFileBody.url = photonIMFileBody.url != null ? photonIMFileBody.url : "";
        photonIMFileBody.hash = photonIMFileBody.hash != null ? photonIMFileBody.hash : "";
        photonIMFileBody.localFile = photonIMFileBody.localFile != null ? photonIMFileBody.localFile : "";
        return FileMsgData.newBuilder()
                .setName(photonIMFileBody.localFile)
                .setSize(photonIMFileBody.size)
                .setHashAlg(getHashAlg(photonIMFileBody.hashAlg))
                .setHash(photonIMFileBody.hash)
                .setUrl(photonIMFileBody.url)
                .build();
    }

    /**
     * copyFrom copies the byte array, so later changes to body.data do not affect the packet.
     */
    public RawMsgData getRawMsgData(PhotonIMBaseBody photonIMBaseBody){
        PhotonIMCustomBody photonIMCustomBody = (PhotonIMCustomBody) photonIMBaseBody;
        RawMsgData rawMsgData = RawMsgData.newBuilder().setArg1(photonIMCustomBody.arg1).setArg2(photonIMCustomBody.arg2).setSize(photonIMCustomBody.size).setData(ByteString.copyFrom(photonIMCustomBody.data)).build();
        return rawMsgData;
    }

    public VideoMsgData getVideoMsgData(PhotonIMBaseBody photonIMBaseBody){
        PhotonIMVideoBody photonIMVideoBody = (PhotonIMVideoBody) photonIMBaseBody;
        photonIMVideoBody.url = photonIMVideoBody.url != null ? photonIMVideoBody.url : "";
        photonIMVideoBody.coverUrl = photonIMVideoBody.coverUrl != null ? photonIMVideoBody.coverUrl : "";
        return VideoMsgData.newBuilder()
                .setUrl(photonIMVideoBody.url)
                .setVideoTime(photonIMVideoBody.videoTime)
                .setWhRatio((float) photonIMVideoBody.whRatio)
                .setCoverUrl(photonIMVideoBody.coverUrl)
                .build();
    }

    /**
     * 0 maps to WGS84, 1 to GCJ02, and any other value to BD09.
     */
    public CoordinateSystem getCoordinateSystem(int coordinateSystem){
        if(coordinateSystem == 0)
            return CoordinateSystem.WGS84;
        else if(coordinateSystem == 1)
            return CoordinateSystem.GCJ02;
        else
            return CoordinateSystem.BD09;
    }

    /**
     * 0 maps to AtTypeDefault, 1 to AtTypeNotAll, and any other value to AtTypeAll.
     */
    public GMsg.AtType getAtType(int atType){
        if(atType == 0)
        {
            return GMsg.AtType.AtTypeDefault;
        }
        else if(atType == 1)
        {
            return GMsg.AtType.AtTypeNotAll;
        }
        else
        {
            return GMsg.AtType.AtTypeAll;
        }
    }

    /**
     * 0, 1 and 2 map to NONE, MD5 and SHA1; every other value, including negatives, gives SHA256.
     */
    public HashAlg getHashAlg(int hashAlg){
        if(hashAlg == 0)
            return HashAlg.NONE;
        else if(hashAlg == 1)
            return HashAlg.MD5;
        else if(hashAlg == 2)
            return HashAlg.SHA1;
        else
            return HashAlg.SHA256;
    }

    /**
     * Joins a room under a deadline (15000 ms when timeout is 0 or less), tracked as chatType 4
     * with roomId as chatWith. Returns -101 for an empty room id and -102 before init.
     */
    public void sendJoinRoom(String roomId,long timeout,final PhotonIMSendCallback callback) {
        if(TextUtils.isEmpty(roomId)){
            if(callback != null){
                callback.onSent(-101,"Send Msg Param is Null",0);
            }
            return;
        }

        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-102, "IM SDK No init Succ", 0);
            }
            return;
        }

        String id = generateId();
        JoinRoom joinRoom = JoinRoom.newBuilder().
            setId(id).
            setRoomId(roomId).
            setTime(System.currentTimeMillis()).
            build();
        PBPacket pack = PBPacket.newBuilder()
           .setJoinRoom(joinRoom)
           .build();

        if(pack == null){
            if(callback != null){
                callback.onSent(-103,"PB Build Failed",0);
            }
            return;
        }

        byte[] bytes  = pack.toByteArray();
        timeout = (timeout > 0)?timeout:MSG_TIMEOUT_DEFUALT;
        sendPacketTimeout(4, roomId, id, timeout, bytes, callback);
    }


    /**
     * Leaves a room the same way as sendJoinRoom; the QuitRoom packet carries no time.
     */
    public void sendQuitRoom(String roomId,long timeout,final PhotonIMSendCallback callback) {
        if(TextUtils.isEmpty(roomId)){
            if(callback != null){
                callback.onSent(-101,"RoomId is Null",0);
            }
            return;
        }

        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-102, "IM SDK No init Succ", 0);
            }
            return;
        }

        String id = generateId();
        QuitRoom quitRoom = QuitRoom.newBuilder().
            setId(id).
            setRoomId(roomId).
            build();
        PBPacket pack = PBPacket.newBuilder()
            .setQuitRoom(quitRoom)
            .build();
        if(pack == null){
            if(callback != null){
                callback.onSent(-103,"PB Build Failed",0);
            }
            return;
        }

        byte[] bytes  = pack.toByteArray();
        timeout = (timeout > 0)?timeout:MSG_TIMEOUT_DEFUALT;
        sendPacketTimeout(4, roomId, id, timeout, bytes, callback);
    }

    /**
     * Sends a channel read cursor the way sendReadMessage sends a receipt, with no queue and no
     * deadline; key may be empty but not null.
     */
    public void sendReadCMsg(final String from,final String to,final String key,final PhotonIMSendCallback sendCallback) {

        if(TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || key == null){
            if(sendCallback != null){
                sendCallback.onSent(-300,"send Read CMsg Parameter is Null",0);
            }
            return;
        }

        if (sendHandler == null) {
            if (sendCallback != null) {
                sendCallback.onSent(-301, "IM SDK No init Succ", 0);
            }
            return;
        }

        final String packId = generateId();
        ReadCMsg.Builder readCMsgBuilder = ReadCMsg.newBuilder()
                .setId(packId)
                .setFr(from)
                .setTo(to)
                .setCursor(key);
        PBPacket packet  = PBPacket.newBuilder().setReadCMsg(readCMsgBuilder.build()).build();
        if(packet == null){
            if(sendCallback != null){
                sendCallback.onSent(-303,"PB Build Failed",0);
            }
            return;
        }
        final byte[] bytes  = packet.toByteArray();
        postRunable(sendHandler, new Runnable() {
            @Override
            public void run() {
                LogUtil.i("PIM_INFO", "send read Msg ");
                IMClientCross.GetInstance().SendPacketCallBack(bytes, bytes.length, packId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long timeStamp, long costMillis) {
                        if (sendCallback != null) {
                            // 委托子线程执行
                            postRunable(sendHandler, new Runnable() {
                                @Override
                                public void run() {
                                    sendCallback.onSent(ec, em, timeStamp);
                                }
                            }, 0);
                        }
                    }
                });
            }
        }, 0);
    }

    /**
     * 当前是否已认证成功
     *
     * @return true已认证，false未认证
     */
    public boolean currentIMLoginStatus(){
        // Reads the volatile flag, which is true only after a successful auth and until the next
        // disconnect or logout.
        return isAuthSuccess;
    }

    /**
     * Marker annotations kept only in source and placed on int parameters; they name no allowed
     * values, so nothing checks the ints passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IMServerType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface IMException {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface IMState {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DBMode {}
}
