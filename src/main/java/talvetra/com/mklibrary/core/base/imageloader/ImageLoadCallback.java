/*
 * Receives an image load's outcome: the bitmap on success, otherwise just the URL.
 */
package talvetra.com.mklibrary.core.base.imageloader;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoadSuccess(String url, Bitmap bitmap);

    void onLoadFailed(String url);
}
