/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack): the user's
 * play/pause clicks, each doing nothing unless overridden; names as the callers use them:
 * y = start icon clicked (play from the start), o1 = resume clicked, g0 = resume clicked in
 * full screen, e0 = thumb clicked (play), V = stop (pause) clicked, r1 = stop clicked in full
 * screen. Arguments: the url, then the title.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void y(String url, Object... objects) {
    }

    public void o1(String url, Object... objects) {
    }

    public void g0(String url, Object... objects) {
    }

    public void e0(String url, Object... objects) {
    }

    public void V(String url, Object... objects) {
    }

    public void r1(String url, Object... objects) {
    }
}
