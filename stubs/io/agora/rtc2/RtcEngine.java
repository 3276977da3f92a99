/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc2.RtcEngine), whose native media engine is absent.
 * Every call is accepted (0); joinChannel reports onJoinChannelSuccess, and while in a channel as
 * a broadcaster with local audio enabled and its stream not muted, the local user (uid 0) is
 * reported speaking at the interval set by enableAudioVolumeIndication, with local audio stats;
 * engines of this process in the same channel report each other's speaking users by uid, with
 * remote audio stats. No audio is captured or sent.
 */
package io.agora.rtc2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine {

    private static final int SPEAKING_VOLUME = 128;
    /** channel -> the engines of this process in it. */
    private static final Map<String, Set<RtcEngine>> CHANNELS = new ConcurrentHashMap<>();
    /** The engine create() made last; destroy() releases it. */
    private static RtcEngine created;

    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService callbacks = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rtc-callbacks");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> reports;
    private int volumeInterval;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private String channel;
    private int uid;

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an event handler");
        }
        created = new RtcEngine(config);
        return created;
    }

    public static synchronized void destroy() {
        if (created != null) {
            created.leaveChannel();
            created.callbacks.shutdownNow();
            created = null;
        }
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speakerphone) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean speakerphone) {
        return 0;
    }

    /**
     * Only interval is kept, and it takes effect at the next joinChannel, where reports are
     * scheduled; smooth and reportVad are ignored, while the SDK uses them for smoothing and voice
     * activity detection.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        return 0;
    }

    public int setAudioProfile(int profile) {
        return 0;
    }

    public int setAudioScenario(int scenario) {
        return 0;
    }

    public synchronized int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    /**
     * Token and options are ignored, and a uid of 0 is reported back as 0, whereas the SDK assigns
     * a nonzero uid and returns it in onJoinChannelSuccess.
     */
    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        leaveChannel();
        channel = channelId;
        this.uid = uid;
        CHANNELS.computeIfAbsent(channelId, k -> ConcurrentHashMap.newKeySet()).add(this);
        long start = System.currentTimeMillis();
        callbacks.execute(() -> handler.onJoinChannelSuccess(channelId, uid, (int) (System.currentTimeMillis() - start)));
        if (volumeInterval > 0) {
            reports = callbacks.scheduleAtFixedRate(this::report, volumeInterval, volumeInterval, TimeUnit.MILLISECONDS);
        }
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel != null) {
            CHANNELS.getOrDefault(channel, ConcurrentHashMap.newKeySet()).remove(this);
            channel = null;
        }
        if (reports != null) {
            reports.cancel(false);
            reports = null;
        }
        return 0;
    }

    private synchronized boolean speaking() {
        return clientRole == Constants.CLIENT_ROLE_BROADCASTER && localAudioEnabled && !localAudioMuted;
    }

    private void report() {
        String in = channel;
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        for (RtcEngine engine : CHANNELS.getOrDefault(in == null ? "" : in, ConcurrentHashMap.newKeySet())) {
            if (engine.speaking()) {
                IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                info.uid = engine == this ? 0 : engine.uid;
                // Volumes are a fixed 128 rather than measured, and the stats passed below are
                // empty objects.
                info.volume = SPEAKING_VOLUME;
                speakers.add(info);
            }
        }
        if (speakers.isEmpty()) {
            return;
        }
        handler.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), SPEAKING_VOLUME);
        for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
            if (info.uid == 0) {
                handler.onLocalAudioStats(new IRtcEngineEventHandler.LocalAudioStats());
            } else {
                handler.onRemoteAudioStats(new IRtcEngineEventHandler.RemoteAudioStats());
            }
        }
    }
}
