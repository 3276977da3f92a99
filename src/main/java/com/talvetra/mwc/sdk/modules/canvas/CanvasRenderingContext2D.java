/*
 * Implements an HTML-canvas-style 2D context on top of an Android Canvas that draws into its own
 * ARGB_8888 bitmap, sized when the object is built. Setters turn CSS-like strings into Android
 * values and keep them in paired fields (fillStyle/fillColor, lineCap/cap, lineJoin/join,
 * globalAlpha/alpha). Each draw call copies the fields it needs into the shared paint or textPaint
 * just before drawing. Path calls build up currentPath, and beginPath must create it before
 * moveTo, lineTo, closePath or stroke use it. Transforms go straight to the Android canvas, while
 * save and restore are handed to stateHelp.
 */
package com.talvetra.mwc.sdk.modules.canvas;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.talvetra.mwc.sdk.MWCEngine;
import com.talvetra.mwc.sdk.annotation.CanvasContextStateProperty;
import com.talvetra.mwc.sdk.annotation.JsMethod;
import com.talvetra.mwc.sdk.annotation.JsProperty;
import com.talvetra.mwc.sdk.modules.ImageModule;
import com.talvetra.mwc.sdk.utils.FontParseUtil;
import com.talvetra.mwc.sdk.utils.Tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CanvasRenderingContext2D extends AbstractCanvasRenderingContext2D {
    /**
     * Draws into bitmap. Its matrix and clip carry the effect of every scale, rotate, translate,
     * transform and clip call, because the context keeps no matrix of its own.
     */
    public android.graphics.Canvas canvas = null;
    /**
     * Default size for the no-arg constructor; the two-argument constructor overwrites both with
     * clamped values.
     */
    public int width = 300;
    public int height = 150;

    /**
     * strokeStyle keeps the string exactly as it was set, for reading back. strokeColor holds the
     * parsed ARGB int that paths, rects, arcs and stroked text draw with. setStrokeStyle updates
     * both or neither.
     */
    @CanvasContextStateProperty
    @JsProperty
    public String strokeStyle = "#000000";
    @CanvasContextStateProperty
    public int strokeColor = Color.BLACK;
    /**
     * Same pairing as the stroke fields: fillColor is the int that fill, fillRect and the
     * fill-text methods draw with.
     */
    @CanvasContextStateProperty
    @JsProperty
    public String fillStyle = "#000000";
    @CanvasContextStateProperty
    public int fillColor = Color.BLACK;
    /**
     * globalAlpha scaled to 0–255 and truncated, so 0.5 gives 127. Each draw multiplies it with
     * the colour's own alpha.
     */
    @JsProperty
    @CanvasContextStateProperty
    public int alpha = 255;
    @CanvasContextStateProperty
    public float globalAlpha = 1f;
    /**
     * Changed only after setGlobalCompositeOperation accepts a name, so it matches the mode last
     * put on both paints.
     */
    @JsProperty
    public String globalCompositeOperation = "source-over";
    @JsProperty
    @CanvasContextStateProperty
    public float lineWidth = 1f;

    @CanvasContextStateProperty
    @JsProperty
    public String lineCap = "butt";
    @CanvasContextStateProperty
    public Paint.Cap cap = Paint.Cap.BUTT;

    @CanvasContextStateProperty
    @JsProperty
    public String lineJoin = "miter";
    @CanvasContextStateProperty
    public Paint.Join join = Paint.Join.MITER;

    @CanvasContextStateProperty
    @JsProperty
    public float miterLimit = 10;

    @CanvasContextStateProperty
    @JsProperty
    public float lineDashOffset = 0;

    @CanvasContextStateProperty
    @JsProperty
    public float shadowOffsetX = 0;
    @CanvasContextStateProperty
    @JsProperty
    public float shadowOffsetY = 0;

    @CanvasContextStateProperty
    @JsProperty
    public float shadowBlur = 0;
    @CanvasContextStateProperty
    @JsProperty
    public String shadowColor = "#00000000";
    /**
     * Parsed from shadowColor. The default is fully transparent, so the shadow layers set by
     * fillRect and the text methods show nothing until setShadowColor is called.
     */
    public int shadowColorInt = Color.parseColor("#00000000");

    @CanvasContextStateProperty
    public String fontFamily = "sans-serif,Arial";
    /**
     * setFont sets this together with fontFamily, and only when both parse. Text drawing,
     * measuring and the baseline metrics all use this size.
     */
    @CanvasContextStateProperty
    public float fontSize = 10;

    /**
     * Starts as "10.0px sans-serif,Arial", because %s prints the float 10 as 10.0. setFont later
     * stores the caller's string unchanged.
     */
    @CanvasContextStateProperty
    @JsProperty
    public String font = String.format("%spx %s", fontSize, fontFamily);
    @CanvasContextStateProperty
    @JsProperty
    public String textAlign = "left";
    @CanvasContextStateProperty
    @JsProperty
    public String textBaseline = "alphabetic";
    /**
     * Pixels subtracted from y by the text methods. setTextBaseline computes it from the font
     * metrics at that moment; 0 means y is the alphabetic baseline.
     */
    @CanvasContextStateProperty
    public float textBaselineOffset = 0;

    @SuppressWarnings("unused")
    @CanvasContextStateProperty
    @JsProperty
    public String fontKerning = "inherit";
    @SuppressWarnings("unused")
    @CanvasContextStateProperty
    @JsProperty
    public String direction;
    @CanvasContextStateProperty
    @JsProperty
    public boolean imageSmoothingEnabled = true;

    /**
     * Null until beginPath runs. moveTo, lineTo, closePath and stroke dereference it, whereas fill
     * and clip return early when it is null.
     */
    public Path currentPath;
    /**
     * Shared by path, rect, arc and single-line text draws. Each draw resets style, colour and
     * alpha. Settings a draw does not reset, such as the shadow layer, text size or stroke join,
     * carry over from earlier draws.
     */
    public Paint paint;
    /**
     * Used only by the wrapped-text methods, which copy the anti-alias flag over from paint.
     */
    public TextPaint textPaint;
    public Bitmap bitmap;
    public ContextStateHelp stateHelp;
    /**
     * Bounds of the last rectangle drawn by strokeRect or fillRect. lastRoundRect is written when
     * lineJoin is round and lastRect otherwise; the other one is left as it was.
     */
    public Rect lastRect;
    public RectF lastRoundRect;

    public CanvasRenderingContext2D() {
        this(300, 150);
    }

    public CanvasRenderingContext2D(int width, int height) {
        // Bitmap.createBitmap throws for a zero or negative size, so both sides are clamped to at
        // least 1; (0, -5) gives a 1x1 surface.
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);

        paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.BLACK);

        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setColor(Color.BLACK);

        bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        canvas = new android.graphics.Canvas(bitmap);

        Matrix mTransform = new Matrix();
        // Built after the paints and canvas exist and handed this context, through which save and
        // restore act.
        stateHelp = new ContextStateHelp(this);
    }

    @JsMethod
    public void moveTo(float x, float y) {
        currentPath.moveTo(x, y);
    }

    @JsMethod
    public void lineTo(float x, float y) {
        currentPath.lineTo(x, y);
    }

    @JsMethod
    public void beginPath() {
        // Replaces the old path with an empty one. Shapes already drawn stay on the bitmap.
        currentPath = new Path();
    }

    @JsMethod
    public void closePath() {
        currentPath.close();
    }

    @JsMethod
    public void clip(String rule) {
        // With no path there is nothing to clip to, so the current clip is kept.
        if (currentPath == null) {
            return;
        }

        //如果要判断奇偶 应该是要切除的区域
        if (rule.equals("evenodd")) {
            currentPath.op(new Path(), Path.Op.XOR);
        }

        // clipPath intersects with the existing clip, so each call can only narrow the drawable
        // area.
        canvas.clipPath(currentPath);
    }

    @SuppressWarnings("unused")
    public void setFontKerning(String kerning) {
        //do nothing
    }

    @SuppressWarnings("unused")
    public String getFontKerning() {
        return fontKerning;
    }

    /**
     * Returns the 0–255 int scale, not globalAlpha.
     */
    public float getAlpha() {
        return alpha;
    }

    @SuppressWarnings("unused")
    public void setDirection(String direction) {
        //do nothing
    }

    @SuppressWarnings("unused")
    public String getDirection() {
        return null;
    }

    @JsMethod
    public void scale(float x, float y) {
        canvas.scale(x, y);
    }

    @JsMethod
    public void rotate(float angle) {
        // The angle arrives in radians but Android rotates in degrees, so PI/2 becomes 90.
        canvas.rotate((float) (angle * 180 / Math.PI));
    }

    @JsMethod
    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    @JsMethod
    public void transform(float a, float b, float c, float d, float e, float f) {
        // The six values form the matrix [a c e; b d f; 0 0 1], listed row by row as
        // Matrix.setValues expects. concat multiplies it onto the current matrix, so
        // translate(10,0) followed by transform(2,0,0,2,0,0) scales about the translated origin.
        Matrix mTransform = new Matrix();
        mTransform.setValues(new float[]{a, c, e, b, d, f, 0f, 0f, 1f});
        canvas.concat(mTransform);
    }

    @JsMethod
    public void setTransform(float a, float b, float c, float d, float e, float f) {
        // Uses the same layout as transform, but setMatrix replaces everything built by earlier
        // scale, rotate, translate and transform calls.
        Matrix mTransform = new Matrix();
        mTransform.setValues(new float[]{a, c, e, b, d, f, 0f, 0f, 1f});
        canvas.setMatrix(mTransform);
    }

    @JsMethod
    public void save() {
        stateHelp.save();
    }

    @JsMethod
    public void restore() {
        stateHelp.restore();
    }

    @JsMethod
    public TextMetrics measureText(String text) {
        // The width is measured with paint at the current font size.
        paint.setTextSize(fontSize);
        // Only the advance width is reported. The text size set here stays on paint for later
        // draws.
        return new TextMetrics(paint.measureText(text));
    }

    @JsMethod
    public void clearRect(int x, int y, int width, int height) {
        // A fresh CLEAR paint turns pixels transparent whatever the fill colour, alpha or
        // composite mode is. The rectangle still passes through the canvas transform and clip.
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(x, y, x + width, y + height, clearPaint);
    }

    @JsMethod
    public void stroke() {
        // Draws currentPath without consuming it, so a later stroke or fill draws the same path
        // again.
        strokePath(currentPath);
    }

    @JsMethod
    public void strokePath(Path path) {
        // Style, colour, width, miter, join and cap are copied from the fields here, so changes to
        // those properties take effect at the next stroke.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        // Effective alpha is the colour's alpha times alpha, divided by 255 in integer arithmetic.
        // A colour alpha of 128 with globalAlpha 0.5 (alpha 127) gives 128*127/255 = 63.
        paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeMiter(miterLimit);
        paint.setStrokeJoin(join);
        paint.setStrokeCap(cap);
        canvas.drawPath(path, paint);
    }

    @JsMethod
    public void strokeRect(int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(cap);

        // A round lineJoin draws the rectangle with corners of radius lineWidth; any other join
        // draws a plain rectangle. Miter and join are not set here, so paint keeps the values from
        // the last strokePath.
        if ("round".equals(lineJoin)) {
            lastRoundRect = new RectF(x, y, x + width, y + height);
            canvas.drawRoundRect(lastRoundRect, lineWidth, lineWidth, paint);
        } else {
            lastRect = new Rect(x, y, x + width, y + height);
            canvas.drawRect(lastRect, paint);
        }
    }

    @JsMethod
    public void drawImage(ImageModule.Image image, float dx, float dy) {
        // Zero for sw, sh, dw and dh means "use the image size", so this draws the whole image at
        // its natural size.
        drawImage(image, 0, 0, 0, 0, dx, dy, 0, 0);
    }

    @JsMethod
    public void drawImage(ImageModule.Image image, float dx, float dy, float dw, float dh) {
        // A zero source size selects the whole image. A dw or dh of zero would also fall back to
        // the image size.
        drawImage(image, 0, 0, 0, 0, dx, dy, dw, dh);
    }

    @JsMethod
    public void drawImage(ImageModule.Image image,
                          float sx, float sy, float sw, float sh,
                          float dx, float dy, float dw, float dh) {
        int imgWidth = image.getWidth();
        int imgHeight = image.getHeight();

        // Zero acts as "unset" for all four sizes, so an explicit zero width or height cannot be
        // asked for; it becomes the image dimension.
        sw = (sw == 0) ? imgWidth : sw;
        sh = (sh == 0) ? imgHeight : sh;

        dw = (dw == 0) ? imgWidth : dw;
        dh = (dh == 0) ? imgHeight : dh;

        // The source rect starts at 0,0 because any offset is applied by the crop below. For
        // example, a 200x100 image drawn at (10,20) maps 0,0,200,100 onto 10,20,210,120.
        Rect srcRect = new Rect(0, 0, Math.round(sw), Math.round(sh));
        RectF destRect = new RectF(dx * 1f, dy * 1f, (dw + dx) * 1f, (dh + dy) * 1f);

        // a sub-region of the source is cut from the image's bitmap for this draw only
        Bitmap source = image.getBitmap();
        // Crops only when an offset or a partial size is asked for, and clamps the crop to what
        // lies right of sx and below sy. On a 200x100 image, sx=50 with sw=200 cuts a strip 150 px
        // wide.
        if ((sx != 0 || sy != 0) || (sw != imgWidth || sh != imgHeight)) {
            source = Bitmap.createBitmap(image.getBitmap(), (int) Math.floor(sx), (int) Math.floor(sy),
                (int) Math.min(Math.floor(sw), Math.floor(imgWidth - sx)),
                (int) Math.min(Math.floor(sh), Math.floor(imgHeight - sy)));
        }

        // A null paint makes image draws use default paint settings instead of paint's alpha and
        // composite mode.
        canvas.drawBitmap(source, srcRect, destRect, null);
    }

    @JsMethod
    public void arc(float x, float y, float radius, float startAngle, float endAngle) {
        // Strokes a clockwise arc outline at once in the stroke colour; it does not add anything
        // to currentPath.
        strokeArc(x, y, radius, startAngle, endAngle, false);
    }

    @JsMethod
    public void strokeArc(float x, float y, float radius, float startAngle, float endAngle, boolean anticlockwise) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);

        RectF r = new RectF(x - radius, y - radius, x + radius, y + radius);
        // Angles are in degrees; Android takes a sweep, the turn from start to end in the arc's
        // direction, and a turn of 360 or more is a full circle. Example: 90 to 180 sweeps 90.
        float turn = anticlockwise ? (startAngle - endAngle) : (endAngle - startAngle);
        // A turn of 360 or more becomes a full circle, and any other turn wraps into 0–360.
        // Clockwise from 350 to 10 gives (-340 % 360 + 360) % 360 = 20, and equal angles give a
        // sweep of 0.
        turn = turn >= 360 ? 360 : (turn % 360 + 360) % 360;
        // Anticlockwise sweeps are negative. From 0 to 90 anticlockwise, the turn is -90, which
        // wraps to 270, giving a sweep of -270.
        float sweepAngle = anticlockwise ? (0 - turn) : turn;
        canvas.drawArc(r, startAngle, sweepAngle, false, paint);
    }

    @JsMethod
    public void fill() {
        // There is nothing to fill before the first beginPath.
        if (currentPath == null) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        canvas.drawPath(currentPath, paint);
    }

    @JsMethod
    public void fillRect(int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        paint.setStrokeCap(cap);
        paint.setStrokeWidth(lineWidth);
        // shadowBlur is used as the shadow radius, and a radius of 0 makes Android remove the
        // shadow layer.
        paint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColorInt);

        // A round lineJoin also rounds filled rectangles, with corner radius lineWidth, the same
        // as strokeRect.
        if ("round".equals(lineJoin)) {
            lastRoundRect = new RectF(x, y, x + width, y + height);
            canvas.drawRoundRect(lastRoundRect, lineWidth, lineWidth, paint);
        } else {
            lastRect = new Rect(x, y, x + width, y + height);
            canvas.drawRect(lastRect, paint);
        }
    }

    @JsMethod
    public void fillText(String text, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        paint.setTextSize(fontSize);
        paint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColorInt);
        // Android takes y as the alphabetic baseline, so subtracting textBaselineOffset shifts the
        // text for the chosen textBaseline. Horizontal placement follows paint's text alignment.
        canvas.drawText(text, x, y - textBaselineOffset, paint);
    }

    @JsMethod
    public void strokeText(String text, float x, float y) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
        paint.setStrokeWidth(lineWidth);
        paint.setTextSize(fontSize);
        paint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColorInt);
        canvas.drawText(text, x, y - textBaselineOffset, paint);
    }

    @JsMethod
    public void fillTextWrapped(String text, float x, float y, int maxWidth) {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(fillColor);
        textPaint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        textPaint.setTextSize(fontSize);
        textPaint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColorInt);
        textPaint.setAntiAlias(paint.isAntiAlias());

        // Wraps the text into lines no wider than maxWidth pixels, aligned to the start edge, with
        // normal line spacing and font padding included.
        StaticLayout under = new StaticLayout(text,
            textPaint,
            maxWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0f, true);

        // The layout draws the top of its first line at the origin, so y here is a top edge, not a
        // baseline. The canvas is moved for this draw only and restored, so the move does not stay
        // in the caller's transform.
        canvas.save();
        canvas.translate(x, y - textBaselineOffset);
        under.draw(canvas);
        canvas.restore();
    }

    @JsMethod
    public void strokeTextWrapped(String text, float x, float y, int maxWidth) {
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(strokeColor);
        textPaint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
        textPaint.setStrokeWidth(lineWidth);
        textPaint.setTextSize(fontSize);
        textPaint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColorInt);
        textPaint.setAntiAlias(paint.isAntiAlias());

        StaticLayout under = new StaticLayout(text,
            textPaint,
            maxWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0f, true);

        canvas.save();
        canvas.translate(x, y - textBaselineOffset);
        under.draw(canvas);
        canvas.restore();

    }

    public void setFillStyle(String style) {
        // When Tools.normalizeColor yields nothing, the style is ignored and the previous fill is
        // kept. Otherwise Color.parseColor turns the result into the int that draws use.
        String color = Tools.normalizeColor(style);
        if (TextUtils.isEmpty(color)) {
            return;
        }
        fillColor = Color.parseColor(color);
        // getFillStyle returns the string as given, not the normalized one.
        fillStyle = style;
    }

    public String getFillStyle() {
        return fillStyle;
    }

    public void setStrokeStyle(String style) {
        String color = Tools.normalizeColor(style);
        if (TextUtils.isEmpty(color)) {
            return;
        }

        strokeColor = Color.parseColor(color);
        strokeStyle = style;
    }

    @SuppressWarnings("unused")
    public void setFont(String font) {
        // FontParseUtil splits the font string. Only its size and family are read, and the whole
        // call is ignored unless both are usable.
        FontParseUtil.Font f = FontParseUtil.parseFont(font);

        // Accepts a whole or decimal number with an optional leading + and an optional px. "12px"
        // and "+.5" pass, giving 12 and 0.5, while "12pt" or "1em" fail and leave the font
        // unchanged.
        final Pattern FontSizePattern = Pattern.compile("^\\+?((?:\\d+(?:\\.\\d+)?)|(?:(?:\\d+)?\\.\\d+))(?:px)?$");
        String size = f.size;

        Matcher matcher = FontSizePattern.matcher(size.trim());

        if (matcher.find()) {
            String sizeString = matcher.group(1);

            if (TextUtils.isEmpty(sizeString)) {
                return;
            }

            if (TextUtils.isEmpty(f.family)) {
                return;
            }

            fontSize = Float.parseFloat(sizeString);
            fontFamily = f.family;
            // Stored as given, so getFont returns the caller's text rather than a rebuilt
            // size-and-family string.
            this.font = font;
        }
    }

    public String getFont() {
        return font;
    }

    public String getStrokeStyle() {
        return strokeStyle;
    }

    public void setGlobalAlpha(float alpha) {
        // && binds tighter than ||, so a value is accepted when Tools.isPositiveFinite holds and
        // it is at most 1, or when it is exactly 0. Any other value leaves alpha unchanged.
        if (Tools.isPositiveFinite(alpha) && alpha <= 1f || alpha == 0) {
            this.globalAlpha = alpha;
            // Truncates, so 0.5 gives 127 and 1 gives 255. The paints are set here too, but each
            // draw recomputes paint alpha from the colour anyway.
            this.alpha = (int) (globalAlpha * 0xFF);

            paint.setAlpha(this.alpha);
            textPaint.setAlpha(this.alpha);
        }
    }

    /**
     * The mode goes straight to both paints. Names without a Porter-Duff mode on Android keep the
     * previous operation.
     */
    public void setGlobalCompositeOperation(String operation) {
        PorterDuff.Mode mode;
        switch (operation) {
            case "source-over":
                mode = PorterDuff.Mode.SRC_OVER;
                break;
            case "source-in":
                mode = PorterDuff.Mode.SRC_IN;
                break;
            case "source-out":
                mode = PorterDuff.Mode.SRC_OUT;
                break;
            case "source-atop":
                mode = PorterDuff.Mode.SRC_ATOP;
                break;
            case "destination-over":
                mode = PorterDuff.Mode.DST_OVER;
                break;
            case "destination-in":
                mode = PorterDuff.Mode.DST_IN;
                break;
            case "destination-out":
                mode = PorterDuff.Mode.DST_OUT;
                break;
            case "destination-atop":
                mode = PorterDuff.Mode.DST_ATOP;
                break;
            case "lighter":
                mode = PorterDuff.Mode.ADD;
                break;
            case "copy":
                mode = PorterDuff.Mode.SRC;
                break;
            case "xor":
                mode = PorterDuff.Mode.XOR;
                break;
            case "multiply":
                mode = PorterDuff.Mode.MULTIPLY;
                break;
            case "screen":
                mode = PorterDuff.Mode.SCREEN;
                break;
            case "overlay":
                mode = PorterDuff.Mode.OVERLAY;
                break;
            case "darken":
                mode = PorterDuff.Mode.DARKEN;
                break;
            case "lighten":
                mode = PorterDuff.Mode.LIGHTEN;
                break;
            default:
                return;
        }
        this.globalCompositeOperation = operation;
        // clearRect and drawImage do not draw with these two paints, so this mode does not affect
        // them.
        paint.setXfermode(new PorterDuffXfermode(mode));
        textPaint.setXfermode(new PorterDuffXfermode(mode));
    }

    public String getGlobalCompositeOperation() {
        return globalCompositeOperation;
    }

    public void setLineCap(String style) {
        // Only the three canvas cap names are taken; anything else leaves both lineCap and cap as
        // they were.
        switch (style) {
            case "butt":
                this.lineCap = style;
                this.cap = Paint.Cap.BUTT;
                break;
            case "round":
                this.lineCap = style;
                this.cap = Paint.Cap.ROUND;
                break;
            case "square":
                this.lineCap = style;
                this.cap = Paint.Cap.SQUARE;
                break;

            default:
                break;
        }
    }

    public String getLineCap() {
        return lineCap;
    }

    public void setLineDashOffset(float offset) {
        this.lineDashOffset = offset;

    }

    public float getLineDashOffset() {
        return lineDashOffset;
    }

    public void setLineJoin(String join) {
        // As with caps, unknown join names leave both lineJoin and join unchanged.
        switch (join) {
            case "bevel":
                this.lineJoin = join;
                this.join = Paint.Join.BEVEL;
                break;
            case "miter":
                this.lineJoin = join;
                this.join = Paint.Join.MITER;
                break;
            case "round":
                this.lineJoin = join;
                this.join = Paint.Join.ROUND;
                break;

            default:
                break;
        }
    }

    public String getLineJoin() {
        return lineJoin;
    }

    public void setLineWidth(float width) {
        // Stored without a check; stroke draws pass it straight to the paint.
        this.lineWidth = width;

    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setMiterLimit(float limit) {
        // Only values that Tools.isPositiveFinite accepts replace the limit; any other value keeps
        // the previous one.
        if (Tools.isPositiveFinite(limit)) {
            this.miterLimit = limit;
        }
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setShadowBlur(float sd) {
        // Zero is accepted as well, and once it reaches setShadowLayer it removes the shadow.
        if (Tools.isPositiveFinite(sd) || sd == 0) {
            this.shadowBlur = sd;
        }
    }

    public float getShadowBlur() {
        return shadowBlur;
    }

    public void setShadowColor(String style) {
        String color = Tools.normalizeColor(style);
        if (TextUtils.isEmpty(color)) {
            return;
        }

        // Same scheme as the fill colour: the parsed int is used for drawing and the original
        // string is kept for the getter.
        shadowColorInt = Color.parseColor(color);
        shadowColor = style;

    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowOffsetX(float value) {
        this.shadowOffsetX = value;
    }

    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    public void setShadowOffsetY(float value) {
        this.shadowOffsetY = value;
    }

    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String align) {
        // Only paint's alignment changes. fillText and strokeText follow it, while the wrapped
        // methods keep start alignment from their layout.
        switch (align) {
            case "left":
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case "right":
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            case "center":
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            default:
                // Unknown values are logged, and paint keeps its previous alignment.
                MWCEngine.log("Canvas2dContextModule", null, "not support align value:%1$s", align);
                break;
        }

    }

    public String getTextBaseline() {
        return textBaseline;
    }

    public void setTextBaseline(String baseline) {
        // The metrics use the current font size, so the offset matches the size in effect when
        // this runs, not a later font change.
        paint.setTextSize(fontSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();

        // Android measures font metrics from the baseline with up as negative, so top and ascent
        // are negative, and descent and bottom are positive.
        float topOffset = metrics.top;
        float bottomOffset = metrics.bottom;
        float ascentOffset = metrics.ascent;
        float descentOffset = metrics.descent;

        switch (baseline) {
            case "alphabetic":
                textBaselineOffset = 0;
                break;
            case "top":
                textBaselineOffset = descentOffset + topOffset;
                break;
            case "hanging":
                textBaselineOffset = ascentOffset;
                break;
            case "middle":
                // Uses the centre between top and bottom. With top -10 and bottom 3 the offset is
                // -3.5, so text is drawn 3.5 px lower and its box centre sits on y.
                textBaselineOffset = (topOffset + bottomOffset) / 2;
                break;
            case "ideographic":
                textBaselineOffset = descentOffset;
                break;
            case "bottom":
                // bottom is positive, so the text rises until its lowest extent sits on y.
                textBaselineOffset = bottomOffset;
                break;
            default:
                // Unknown names fall back to alphabetic placement, but they are still stored in
                // textBaseline below.
                textBaselineOffset = 0;
        }

        this.textBaseline = baseline;
    }
}
