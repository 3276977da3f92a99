/*
 * Stand-in for Matisse (com.zhihu.matisse.SelectionCreator), under the names its callers use:
 * g = maxSelectable, e = imageEngine, m = crop (listener of the crop that follows the pick),
 * j = setOnSelectedListener, d = forResult (opens MatisseActivity); a(boolean)/b = capture and
 * its strategy. c, h, i, k, l and f set display options of the original picker's own screens
 * (counters, original-size toggle, orientation, preview, size limit) that this picker does not
 * draw.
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

    public SelectionCreator a(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator b(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    public SelectionCreator c(boolean countable) {
        return this;
    }

    public SelectionCreator e(GlideEngine engine) {
        imageEngine = engine;
        return this;
    }

    public SelectionCreator f(int maxOriginalSize) {
        return this;
    }

    public SelectionCreator g(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator h(boolean enable) {
        return this;
    }

    public SelectionCreator i(int orientation) {
        return this;
    }

    public SelectionCreator j(OnSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public SelectionCreator k(boolean enable) {
        return this;
    }

    public SelectionCreator l(boolean enable) {
        return this;
    }

    public SelectionCreator m(boolean enable, OnCropListener listener) {
        cropListener = listener;
        return this;
    }

    public void d(int requestCode) {
        current = this;
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }
}
