/*
 * Stand-in for Matisse (com.zhihu.matisse.Matisse), from (the activity that opens the
 * picker), choose (the MIME types to offer).
 */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public class Matisse {

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }
}
