/*
 * Keeps non-null references to the picture and the two text views of one album-folder row. The
 * Impl subclass finds them in the inflated layout and passes them in, and the int argument goes
 * through to ViewDataBinding as the observable field count.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlbumFolderViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imagePicture;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNum;

    public ItemAlbumFolderViewBinding(Object obj, View view, int i2, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i2);
        this.imagePicture = imageView;
        this.textName = textView;
        this.textNum = textView2;
    }
}
