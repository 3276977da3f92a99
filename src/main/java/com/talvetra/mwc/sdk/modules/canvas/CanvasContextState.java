/*
 * Holds a snapshot of a CanvasRenderingContext2D's style and text settings. loadFrom copies each
 * field out of a context and returns the snapshot, and applyTo writes each field back, so a
 * snapshot taken before changes can later restore them. Several settings are stored twice: once as
 * the script-facing string and once in a converted form such as strokeColor or cap.
 */
package com.talvetra.mwc.sdk.modules.canvas;

import android.graphics.Paint;

public class CanvasContextState {
    public String strokeStyle;
    /**
     * Paired with strokeStyle; both are copied together in each direction, so the string and the
     * int stay matched through a snapshot.
     */
    public int strokeColor;
    public String fillStyle;
    public int fillColor;
    public int alpha;
    public float globalAlpha;
    public float lineWidth;
    public String lineCap;
    public Paint.Cap cap;
    public String lineJoin;
    public Paint.Join join;
    public float miterLimit;
    public float lineDashOffset;
    public float shadowOffsetX;
    public float shadowOffsetY;
    public float shadowBlur;
    public String shadowColor;
    public int shadowColorInt;
    public String direction;
    public String fontFamily;
    public float fontSize;
    public String font;
    public String textAlign;
    public String textBaseline;
    public float textBaselineOffset;
    public String fontKerning;
    public boolean imageSmoothingEnabled;

    /**
     * Writes all 27 fields into c by plain assignment. Strings and the Paint.Cap and Paint.Join
     * constants are immutable, so sharing them between snapshot and context keeps the copy
     * independent. A field added to this class must be added here and in loadFrom, or it will not
     * survive a round trip.
     */
    public void applyTo(CanvasRenderingContext2D c) {
        c.strokeStyle = this.strokeStyle;
        c.strokeColor = this.strokeColor;
        c.fillStyle = this.fillStyle;
        c.fillColor = this.fillColor;
        c.alpha = this.alpha;
        c.globalAlpha = this.globalAlpha;
        c.lineWidth = this.lineWidth;
        c.lineCap = this.lineCap;
        c.cap = this.cap;
        c.lineJoin = this.lineJoin;
        c.join = this.join;
        c.miterLimit = this.miterLimit;
        c.lineDashOffset = this.lineDashOffset;
        c.shadowOffsetX = this.shadowOffsetX;
        c.shadowOffsetY = this.shadowOffsetY;
        c.shadowBlur = this.shadowBlur;
        c.shadowColor = this.shadowColor;
        c.shadowColorInt = this.shadowColorInt;
        c.direction = this.direction;
        c.fontFamily = this.fontFamily;
        c.fontSize = this.fontSize;
        c.font = this.font;
        c.textAlign = this.textAlign;
        c.textBaseline = this.textBaseline;
        c.textBaselineOffset = this.textBaselineOffset;
        c.fontKerning = this.fontKerning;
        c.imageSmoothingEnabled = this.imageSmoothingEnabled;
    }

    /**
     * Reads the same 27 fields from c and returns this, so a snapshot can be made in one
     * expression such as new CanvasContextState().loadFrom(c).
     */
    public CanvasContextState loadFrom(CanvasRenderingContext2D c) {
        this.strokeStyle = c.strokeStyle;
        this.strokeColor = c.strokeColor;
        this.fillStyle = c.fillStyle;
        this.fillColor = c.fillColor;
        this.alpha = c.alpha;
        this.globalAlpha = c.globalAlpha;
        this.lineWidth = c.lineWidth;
        this.lineCap = c.lineCap;
        this.cap = c.cap;
        this.lineJoin = c.lineJoin;
        this.join = c.join;
        this.miterLimit = c.miterLimit;
        this.lineDashOffset = c.lineDashOffset;
        this.shadowOffsetX = c.shadowOffsetX;
        this.shadowOffsetY = c.shadowOffsetY;
        this.shadowBlur = c.shadowBlur;
        this.shadowColor = c.shadowColor;
        this.shadowColorInt = c.shadowColorInt;
        this.direction = c.direction;
        this.fontFamily = c.fontFamily;
        this.fontSize = c.fontSize;
        this.font = c.font;
        this.textAlign = c.textAlign;
        this.textBaseline = c.textBaseline;
        this.textBaselineOffset = c.textBaselineOffset;
        this.fontKerning = c.fontKerning;
        this.imageSmoothingEnabled = c.imageSmoothingEnabled;
        return this;
    }
}
