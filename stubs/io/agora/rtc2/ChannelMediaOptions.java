/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc2.ChannelMediaOptions): options of joinChannel.
 */
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
