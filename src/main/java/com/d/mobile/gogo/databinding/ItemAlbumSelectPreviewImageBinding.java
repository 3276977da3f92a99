/*
 * Keeps the single non-null picture view of an album preview item; the Impl subclass supplies it
 * from its inflated layout.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlbumSelectPreviewImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imagePicture;

    public ItemAlbumSelectPreviewImageBinding(Object obj, View view, int i2, ImageView imageView) {
        super(obj, view, i2);
        this.imagePicture = imageView;
    }
}
