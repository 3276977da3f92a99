// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the answer of an image load (drawable, or null and an error message).
package com.talvetra.mls.provider;

import android.graphics.drawable.Drawable;

public interface DrawableLoadCallback {
    void onLoadResult(Drawable drawable, String errorMsg);
}
