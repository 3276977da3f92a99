/*
 * Holds the single preview image of a template row as a typed field, set once through the
 * constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemTemplatePreviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView previewImage;

    /**
     * The class is abstract, so a subclass supplies the mapped ImageView here along with the base
     * binding arguments.
     */
    public ItemTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView previewImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
    }

}
