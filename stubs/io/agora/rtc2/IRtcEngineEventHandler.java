/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc2.IRtcEngineEventHandler): the engine's callbacks,
 * each doing nothing unless overridden, and the reports they carry.
 */
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        /** 0 for the local user. */
        public int uid;
        /** 0..255 */
        public int volume;
    }

    public static class LocalAudioStats {
    }

    public static class RemoteAudioStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onRequestToken() {
    }
}
