/*
 * Stand-in for Matisse (com.zhihu.matisse.SelectionCreator): maxSelectable, imageEngine,
 * setOnSelectedListener, forResult (opens MatisseActivity), capture and captureStrategy; m, the
 * crop that follows the pick (its listener), is the app's own build's option, under the one name
 * its caller gives. countable, originalEnable, restrictOrientation, showPreview,
 * showSingleMediaType and maxOriginalSize set display options of the original picker's own
 * screens that this picker does not draw.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCropListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public class SelectionCreator {

    /** The request being shown by MatisseActivity. */
    public static SelectionCreator current;

    private final Matisse matisse;
    public final Set<MimeType> mimeTypes;
    public int maxSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public GlideEngine imageEngine = new GlideEngine();
    public OnCropListener cropListener;
    public OnSelectedListener selectedListener;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        imageEngine = engine;
        return this;
    }

    public SelectionCreator maxOriginalSize(int maxOriginalSize) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public SelectionCreator showPreview(boolean enable) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean enable) {
        return this;
    }

    public SelectionCreator m(boolean enable, OnCropListener listener) {
        cropListener = listener;
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }
}
