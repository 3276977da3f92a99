/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): a parsed movie's header:
 * view box size, frame rate and frame count (the frames themselves are not kept).
 */
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.entities.SVGARect;

public class SVGAVideoEntity {
    private final SVGARect videoSize;
    final int fps;
    final int frames;

    SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.videoSize = new SVGARect(width, height);
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }
}
