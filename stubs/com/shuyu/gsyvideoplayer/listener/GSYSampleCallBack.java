/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack): the user's
 * play/pause clicks, each doing nothing unless overridden: onClickStartIcon (play from the start),
 * onClickResume, onClickResumeFullscreen, onClickStartThumb (play), onClickStop (pause),
 * onClickStopFullscreen. Arguments: the url, then the title.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onClickResume(String url, Object... objects) {
    }

    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    public void onClickStartThumb(String url, Object... objects) {
    }

    public void onClickStop(String url, Object... objects) {
    }

    public void onClickStopFullscreen(String url, Object... objects) {
    }
}
