package com.pelrotia.zhiqiu.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * Image file types, re-encoding and rounded corners.
 */
public class BitmapUtils {

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;

    /** The image's mime type read from its content (e.g. "image/jpeg"), or null when it is no image. */
    public static String getImageType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    /** Re-encodes the image as JPEG into a new cache file; its path, or null on failure. */
    public static String compressImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        String out = FilePathUtils.getCacheDirPath() + "/" + UUID.randomUUID() + ".jpg";
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** True for images that are neither JPEG nor PNG (e.g. WebP, HEIF, GIF). */
    public static boolean needsConversion(String path) {
        String type = getImageType(path);
        return type != null && !"image/jpeg".equals(type) && !"image/png".equals(type);
    }

    /** The image converted to a JPEG file, or the path as given when it can't be converted. */
    public static String convertPath(String path) {
        String out = compressImage(path);
        return out != null ? out : path;
    }

    /** JPEG bytes of the bitmap, lowering the quality until they fit in maxKb kilobytes. */
    public static byte[] compressToBytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        do {
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            quality -= 10;
        } while (os.size() > maxKb * 1024 && quality > 0);
        return os.toByteArray();
    }

    /**
     * A copy with the corners named in the corners bit mask (CORNER_*) rounded by radius px; the
     * others stay square. Null for a null bitmap.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius, int corners) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        if ((corners & CORNER_TOP_LEFT) == 0) canvas.drawRect(0, 0, radius, radius, paint);
        if ((corners & CORNER_TOP_RIGHT) == 0) canvas.drawRect(w - radius, 0, w, radius, paint);
        if ((corners & CORNER_BOTTOM_LEFT) == 0) canvas.drawRect(0, h - radius, radius, h, paint);
        if ((corners & CORNER_BOTTOM_RIGHT) == 0) canvas.drawRect(w - radius, h - radius, w, h, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect rect = new Rect(0, 0, w, h);
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
