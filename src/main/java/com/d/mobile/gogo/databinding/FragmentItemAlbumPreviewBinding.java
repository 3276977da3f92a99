/*
 * Exposes one view of a preview layout to callers; the subclass finds it and passes it to the
 * constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * The zoomable image view, alone in the layout's root frame.
 */
public abstract class FragmentItemAlbumPreviewBinding extends androidx.databinding.ViewDataBinding {


    @NonNull
    public final ImageViewTouch imageView;

    /**
     * The field is set once here and never reassigned.
     */
    public FragmentItemAlbumPreviewBinding(
       Object _bindingComponent,
       View _root,
       int _localFieldCount,
         ImageViewTouch imageView
     ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.imageView = imageView;
    }




}
