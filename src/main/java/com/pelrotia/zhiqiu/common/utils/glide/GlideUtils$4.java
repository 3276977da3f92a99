package com.pelrotia.zhiqiu.common.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes the downloaded file and sets it as the view's background, as a nine-patch when the
 * bitmap carries a chunk.
 */
public class GlideUtils$4 extends CustomTarget<File> {
    public View view;

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        try (FileInputStream inputStream = new FileInputStream(resource)) {
            // Returns null for data that cannot be decoded, and setNinePatchBackground ignores a
            // null bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            GlideUtils.setNinePatchBackground(view, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
