/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGACallback): what SVGAImageView tells its
 * callback; the stand-in calls onFinished when a movie with a loop count has played its loops.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
