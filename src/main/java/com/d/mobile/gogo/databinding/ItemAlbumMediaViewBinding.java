/*
 * Keeps non-null references to the pieces of one album media cell: the GIF icon, the picture, the
 * selection tag, the video duration text and a mask view. The Impl subclass pulls them from its
 * inflated layout and passes them in constructor order, which differs from their slot order in the
 * layout.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemAlbumMediaViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconGif;
    @NonNull
    public final ImageView imagePicture;
    @NonNull
    public final ImageView imageSelectTag;
    @NonNull
    public final LargerSizeTextView textVideoDuration;
    @NonNull
    public final View viewMask;

    /**
     * The three ImageView arguments are told apart only by position: the first becomes iconGif,
     * the second imagePicture and the third imageSelectTag.
     */
    public ItemAlbumMediaViewBinding(Object obj, View view, int i2, ImageView imageView, ImageView imageView2, ImageView imageView3, LargerSizeTextView largerSizeTextView, View view2) {
        super(obj, view, i2);
        this.iconGif = imageView;
        this.imagePicture = imageView2;
        this.imageSelectTag = imageView3;
        this.textVideoDuration = largerSizeTextView;
        this.viewMask = view2;
    }
}
