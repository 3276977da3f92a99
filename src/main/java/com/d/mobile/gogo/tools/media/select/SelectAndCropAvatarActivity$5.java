package com.d.mobile.gogo.tools.media.select;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;

/**
 * Crop result handler. It returns the cropped uri as RESULT_OK (-1).
 */
public class SelectAndCropAvatarActivity$5 implements BitmapCropCallback {
    public final SelectAndCropAvatarActivity val$activity;

    public SelectAndCropAvatarActivity$5(SelectAndCropAvatarActivity activity) {
        val$activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int dx, int dy, int imageWidth, int imageHeight) {
        val$activity.setResult(-1, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", resultUri));
        if (!val$activity.isFinishing()) {
            val$activity.hideLoading();
            // Removing the timeout stops it from later replacing this result with the source
            // image.
            MainThreadUtils.removeCallbacks(SelectAndCropAvatarActivity.finishRunnableOf(val$activity));
            val$activity.finish();
        }
    }

    /**
     * Crop errors are ignored here. The ten-second timeout then finishes with the source image.
     */
    @Override
    public void onCropFailure(@NonNull Throwable t) {}
}
