package com.pelrotia.imagepreview;

import android.app.Activity;
import android.content.Intent;

import com.pelrotia.imagepreview.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen image preview (GPreviewActivity) over a list of images.
 */
public class GPreviewBuilder {

    /** How the page position is shown: a row of dots or "2/5". */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent;
    private boolean animEnabled;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<? extends IThumbViewInfo> data) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    /** Pinch zoom on the pages; off unless asked for. */
    public GPreviewBuilder setMultiFingerZoom(boolean enabled) {
        intent.putExtra(GPreviewActivity.KEY_ZOOM, enabled);
        return this;
    }

    /** Fades the preview in and out instead of switching at once. */
    public GPreviewBuilder setAnimEnabled(boolean enabled) {
        animEnabled = enabled;
        intent.putExtra(GPreviewActivity.KEY_ANIM, enabled);
        return this;
    }

    /** A screen layout of the caller's with the same views; its image_delete removes a page. */
    public GPreviewBuilder setLayout(int layoutId) {
        intent.putExtra(GPreviewActivity.KEY_LAYOUT, layoutId);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        if (animEnabled) {
            activity.overridePendingTransition(android.R.anim.fade_in, 0);
        } else {
            activity.overridePendingTransition(0, 0);
        }
    }
}
