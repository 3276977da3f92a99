/*
 * Width, height and duration of one media item, with an aspect-ratio helper and value equality
 * over all three fields.
 */
package com.d.mobile.gogo.tools.media;

public class MediaSizeInfo {
    /**
     * 宽
     */
    public int width;


    /**
     * 高
     */
    public int height;

    /**
     * 时长
     */
    public int duration;

    /**
     * duration is not taken here and stays 0 until the public field is assigned.
     */
    public MediaSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean canEqual(final Object other) {
        return other instanceof MediaSizeInfo;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }


    /**
     * Width over height. Example: 1920 by 1080 gives about 1.778. A zero height returns 0 instead
     * of dividing by zero, and the quotient is computed in float before widening to double.
     */
    public double getAspectRatio() {
        if (height == 0) return 0;
        return width * 1.0f / height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MediaSizeInfo)) return false;
        final MediaSizeInfo other = (MediaSizeInfo) o;
        // Width, height and duration must all match, so two sizes that differ only in duration are
        // unequal.
        if (!other.canEqual(this)) return false;
        if (this.getWidth() != other.getWidth()) return false;
        if (this.getHeight() != other.getHeight()) return false;
        if (this.getDuration() != other.getDuration()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getWidth();
        result = result * PRIME + this.getHeight();
        result = result * PRIME + this.getDuration();
        return result;
    }

    @Override
    public String toString() {
        return "MediaSizeInfo(width=" + this.getWidth() + ", height=" + this.getHeight() + ", duration=" + this.getDuration() + ")";
    }
}
