/*
 * Stand-in for Matisse (com.zhihu.matisse.internal.model.AlbumMediaCollection), under the names
 * its callers use: b/c = onCreate for a fragment / an activity, a = load, f = reload, d =
 * onDestroy. The media cursor (see MediaQuery.MEDIA_COLUMNS) reaches the callbacks on the main
 * thread; m0 = loaded, Z0 = reset.
 */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;

import java.util.Set;

public class AlbumMediaCollection {

    public interface AlbumMediaCallbacks {
        void m0(Cursor cursor);

        default void Z0() {
        }
    }

    private Context context;
    private AlbumMediaCallbacks callbacks;

    public void b(Fragment fragment) {
        context = fragment.requireContext().getApplicationContext();
    }

    public void c(Context activity) {
        context = activity.getApplicationContext();
    }

    /** The capture flag asks for a camera cell, which this stand-in does not offer. */
    public void a(Album album, boolean enableCapture, Set<MimeType> mimeTypes, AlbumMediaCallbacks callbacks) {
        this.callbacks = callbacks;
        MediaQuery.MAIN.post(() -> {
            if (this.callbacks == callbacks && context != null) {
                callbacks.m0(MediaQuery.media(context, album, mimeTypes));
            }
        });
    }

    public void f(Album album, boolean enableCapture, Set<MimeType> mimeTypes, AlbumMediaCallbacks callbacks) {
        a(album, enableCapture, mimeTypes, callbacks);
    }

    public void d() {
        if (callbacks != null) {
            callbacks.Z0();
        }
        callbacks = null;
    }
}
