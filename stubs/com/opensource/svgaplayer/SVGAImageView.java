/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView). It does not draw the movie's
 * frames: it keeps the play state of the movie set with setVideoItem, "playing" for its length
 * (frames / fps) times the loop count (0 = until stopped), and is cleared when it stops if
 * clearsAfterStop is set; when the loops end it calls the callback's onFinished.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    public enum FillMode {
        Backward, Forward, Clear
    }

    private SVGAVideoEntity videoItem;
    private int loops;
    private boolean clearsAfterStop = true;
    private FillMode fillMode = FillMode.Forward;
    private boolean animating;
    private SVGACallback callback;
    private final Runnable stopTask = () -> {
        stopAnimation();
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SVGAParser shared = SVGAParser.Companion.shareParser();
        if (shared.context == null) {
            shared.context = context.getApplicationContext();
        }
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        removeCallbacks(stopTask);
        animating = true;
        if (loops > 0 && videoItem != null && videoItem.fps > 0) {
            postDelayed(stopTask, 1000L * videoItem.frames * loops / videoItem.fps);
        }
    }

    /** Shows the given frame; andPlay plays on from it. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        } else {
            stopAnimation(false);
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(stopTask);
        animating = false;
        if (clear || fillMode == FillMode.Clear) {
            setImageDrawable(null);
        }
    }
}
