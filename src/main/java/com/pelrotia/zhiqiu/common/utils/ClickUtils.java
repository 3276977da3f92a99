/*
 * Wires click and long-click listeners onto views so that each one hands the clicked view to a
 * Callback. The collection forms call the single-view forms, setOnClick and setOnLongClick, and
 * every other name further down only forwards to one of them. setSingleClickListener and
 * setOnMultiClickListener keep their timing state inside the anonymous listener they create. Each
 * view therefore tracks its own last tap and count, and setting a new listener starts fresh.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.view.View;

import com.pelrotia.zhiqiu.common.Callback;

import java.util.Collection;

/**
 * Click listeners that hand the clicked view to a Callback.
 */
public class ClickUtils {

    /** A second click on the same view within this time is dropped by setSingleClickListener. */
    public static final long SINGLE_CLICK_INTERVAL = 500;
    /** setOnMultiClickListener fires after this many taps, each within MULTI_CLICK_GAP of the last. */
    public static final int MULTI_CLICK_COUNT = 5;
    /**
     * Gaps are measured inclusively, so taps exactly 500 ms apart still count toward the run.
     */
    public static final long MULTI_CLICK_GAP = 500;

    public static void setOnClick(View view, Callback<View> callback) {
        if (view == null) {
            return;
        }
        // A null callback clears any existing listener; otherwise the method reference adapts
        // Callback.onResult to View.OnClickListener.
        view.setOnClickListener(callback == null ? null : callback::onResult);
    }

    public static void setOnClick(Collection<? extends View> views, Callback<View> callback) {
        // setOnClick skips null views in the collection, but the collection itself must not be
        // null.
        for (View view : views) {
            setOnClick(view, callback);
        }
    }

    /** Like setOnClick, but a repeat click within SINGLE_CLICK_INTERVAL ms is ignored. */
    public static void setSingleClickListener(View view, Callback<View> callback) {
        if (view == null) {
            return;
        }
        if (callback == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // It starts at 0, so the first click always passes: the current time minus 0 far
            // exceeds the interval.
            long lastClick;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Example: after an accepted click at t=1000, a click at t=1300 gives 300 < 500
                // and is dropped. A click at t=1600 passes, because dropped clicks leave lastClick
                // at 1000 and the window runs from the last accepted click.
                if (now - lastClick < SINGLE_CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                callback.onResult(v);
            }
        });
    }

    /** Calls back on the MULTI_CLICK_COUNT-th tap in a row, then starts counting again. */
    public static void setOnMultiClickListener(View view, Callback<View> callback) {
        view.setOnClickListener(new View.OnClickListener() {
            long lastClick;
            int count;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // A tap within the gap extends the run, and a slower tap restarts it at 1. Taps at
                // 0, 400, 800, 1200 and 1600 ms reach 5 on the last and fire.
                count = now - lastClick <= MULTI_CLICK_GAP ? count + 1 : 1;
                lastClick = now;
                if (count >= MULTI_CLICK_COUNT) {
                    // Resetting to 0 means the next tap makes the count 1, even a quick one, so a
                    // further run of five is needed to fire again.
                    count = 0;
                    callback.onResult(v);
                }
            }
        });
    }

    /** The long click is consumed. */
    public static void setOnLongClick(View view, Callback<View> callback) {
        if (view == null) {
            return;
        }
        view.setOnLongClickListener(v -> {
            callback.onResult(v);
            // Because true is returned, the view does not also deliver a click for the same press.
            return true;
        });
    }

    public static void setOnLongClick(Collection<? extends View> views, Callback<View> callback) {
        for (View view : views) {
            setOnLongClick(view, callback);
        }
    }

    /**
     * Alias of setOnClick(View, Callback); the single-view and collection names below likewise
     * only forward.
     */
    public static void setOnClickListener(View view, Callback<View> callback) {
        setOnClick(view, callback);
    }

    public static void setClickListener(View view, Callback<View> callback) {
        setOnClick(view, callback);
    }

    public static void bindClick(View view, Callback<View> callback) {
        setOnClick(view, callback);
    }

    public static void onClick(View view, Callback<View> callback) {
        setOnClick(view, callback);
    }

    public static void setClickListeners(Collection<? extends View> views, Callback<View> callback) {
        setOnClick(views, callback);
    }

    public static void setOnClickListeners(Collection<? extends View> views, Callback<View> callback) {
        setOnClick(views, callback);
    }

    public static void bindClicks(Collection<? extends View> views, Callback<View> callback) {
        setOnClick(views, callback);
    }

    public static void onClicks(Collection<? extends View> views, Callback<View> callback) {
        setOnClick(views, callback);
    }

    public static void setOnClickForAll(Collection<? extends View> views, Callback<View> callback) {
        setOnClick(views, callback);
    }

    public static void setOnClickList(Collection<? extends View> views, Callback<View> callback) {
        setOnClick(views, callback);
    }

    public static void onLongClick(View view, Callback<View> callback) {
        setOnLongClick(view, callback);
    }

    public static void setOnLongClickListener(Collection<? extends View> views, Callback<View> callback) {
        setOnLongClick(views, callback);
    }

    public static void setOnLongClickViews(Collection<? extends View> views, Callback<View> callback) {
        setOnLongClick(views, callback);
    }

    public static void bindLongClicks(Collection<? extends View> views, Callback<View> callback) {
        setOnLongClick(views, callback);
    }
}
