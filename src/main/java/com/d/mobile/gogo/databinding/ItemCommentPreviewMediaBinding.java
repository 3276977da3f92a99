/*
 * Exposes four image views and a progress bar for a comment media preview as non-null public
 * fields. A subclass passes the views in through the constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommentPreviewMediaBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * The four ImageView parameters share a type, so only their position decides which view
     * becomes firstImage through fourthImage; a subclass must keep this order.
     */
    public ItemCommentPreviewMediaBinding(Object obj, View view, int i, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ProgressBar progressBar) {
        super(obj, view, i);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.progressBar = progressBar;
    }
}
