/*
 * Canvas keeps no state; constructing one only writes an error-level "new Canvas()" log entry
 * under TAG.
 */
package com.talvetra.mwc.sdk.modules.canvas;

import android.util.Log;

public class Canvas {

    public static String TAG = "Canvas";

    public Canvas() {
        Log.e(TAG, "new Canvas()");
    }
}
