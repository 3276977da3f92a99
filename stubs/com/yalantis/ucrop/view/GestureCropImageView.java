/*
 * Stand-in for uCrop (com.yalantis.ucrop.view.GestureCropImageView): shows the image under the
 * crop window and crops it to the target aspect ratio (the centred largest area, as the window
 * shows it) into the output uri's file. Scale and rotate gestures are not offered.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop, the scale, rotate and animation setters do nothing, and cropAndSaveImage works on
 * the calling thread and crops the centred area, not the user's scaled and rotated view in a
 * background task.
 */
public class GestureCropImageView extends TransformImageView {

    private float targetAspectRatio;
    OverlayView overlayView;

    public GestureCropImageView(Context context) {
        super(context);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setRotateEnabled(boolean enabled) {
    }

    public void setMaxScaleMultiplier(float multiplier) {
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (overlayView != null) {
            overlayView.setTargetAspectRatio(ratio);
        }
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            if (bitmap == null || outputUri == null) {
                throw new IllegalStateException("No image to crop");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (targetAspectRatio > 0) {
                if (width > height * targetAspectRatio) {
                    width = Math.round(height * targetAspectRatio);
                } else {
                    height = Math.round(width / targetAspectRatio);
                }
            }
            int x = (bitmap.getWidth() - width) / 2;
            int y = (bitmap.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, width, height);
            try (OutputStream out = "file".equals(outputUri.getScheme()) ? new FileOutputStream(outputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(outputUri)) {
                cropped.compress(format, quality, out);
            }
            callback.onBitmapCropped(outputUri, x, y, width, height);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
