/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener): what
 * the video manager tells the player view that shows its video.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();
}
