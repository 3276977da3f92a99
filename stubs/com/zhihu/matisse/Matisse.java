/*
 * Stand-in for Matisse (com.zhihu.matisse.Matisse), under the names its callers use: b = from
 * (the activity that opens the picker), a = choose (the MIME types to offer).
 */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public class Matisse {

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse b(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator a(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }
}
