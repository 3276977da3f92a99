/*
 * Holds non-null references to a banner item's background image and name text so callers can set
 * them directly, while the root container is kept by the subclass.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final LargerSizeTextView textName;

    public ItemBannerBinding(Object obj, View view, int i, ImageView imageBg, LargerSizeTextView textName) {
        super(obj, view, i);
        this.imageBg = imageBg;
        this.textName = textName;
    }
}
