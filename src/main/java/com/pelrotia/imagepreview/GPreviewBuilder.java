/*
 * Collects preview options as extras on one Intent aimed at GPreviewActivity, then launches it.
 * Each setter writes one extra and returns the builder for chaining; start sends the intent and,
 * when the animation flag was set, swaps in a fade transition. Options left unset fall back to the
 * activity's defaults: index 0, no zoom, dot indicator and the default layout.
 */
package com.pelrotia.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image preview (GPreviewActivity) over a list of IThumbViewInfo entries.
 */
public class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    /**
     * Created with the builder and filled by the setters, so calling a setter twice keeps the last
     * value.
     */
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /** Elements must be IThumbViewInfo. */
    public GPreviewBuilder setData(List<?> data) {
        ArrayList<Parcelable> list = new ArrayList<>();
        for (Object item : data) {
            // The cast throws ClassCastException for any element that is not Parcelable, before
            // anything is put on the intent.
            list.add((Parcelable) item);
        }
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_DATA, list);
        return this;
    }

    /** A layout with view_pager, text_index, layout_indicator and an image_delete button. */
    public GPreviewBuilder layout(int layoutId) {
        intent.putExtra(GPreviewActivity.KEY_LAYOUT, layoutId);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    public GPreviewBuilder setMultiFingerZoom(boolean enabled) {
        intent.putExtra(GPreviewActivity.KEY_ZOOM, enabled);
        return this;
    }

    public GPreviewBuilder setAnimEnabled(boolean enabled) {
        intent.putExtra(GPreviewActivity.KEY_ANIM, enabled);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        // The flag is read back from the intent, and overridePendingTransition has to come right
        // after startActivity for the fade to apply to this launch.
        if (intent.getBooleanExtra(GPreviewActivity.KEY_ANIM, false)) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
