/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc2.Constants): the constants the app passes.
 */
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    /** Passed by ordinal, so the order is the SDK's. */
    public enum AudioProfile {
        DEFAULT, SPEECH_STANDARD, MUSIC_STANDARD
    }

    public enum AudioScenario {
        DEFAULT
    }
}
