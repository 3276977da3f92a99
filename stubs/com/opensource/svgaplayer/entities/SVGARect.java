/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.entities.SVGARect): the movie's view box;
 * names as the callers use them: a = height, b = width.
 */
package com.opensource.svgaplayer.entities;

public class SVGARect {
    private final double width;
    private final double height;

    public SVGARect(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double a() {
        return height;
    }

    public double b() {
        return width;
    }
}
