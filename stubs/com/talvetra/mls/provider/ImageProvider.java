// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the app's image loader used by Lua image views.
package com.talvetra.mls.provider;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

public interface ImageProvider {
    /** Pauses loads for a view tree. */
    void a(ViewGroup view, Context context);

    /** Loads a URL into an image view. */
    void b(Context context, ImageView imageView, String url, String placeholder, RectF round, DrawableLoadCallback callback);

    /** A drawable by resource name. */
    Drawable c(Context context, String name);

    /** Loads a URL into an image view, without animation. */
    void d(Context context, ImageView imageView, String url, String placeholder, RectF round, DrawableLoadCallback callback);

    /** Resumes loads for a view tree. */
    void e(ViewGroup view, Context context);

    /** Loads a URL for the callback only. */
    void f(Context context, String url, RectF round, DrawableLoadCallback callback);
}
