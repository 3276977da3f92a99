/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.entities.SVGARect): the movie's view box
 * (getWidth, getHeight).
 */
package com.opensource.svgaplayer.entities;

public class SVGARect {
    private final double width;
    private final double height;

    public SVGARect(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }
}
