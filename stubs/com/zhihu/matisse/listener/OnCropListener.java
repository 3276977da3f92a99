/*
 * Stand-in for Matisse (com.zhihu.matisse.listener.OnCropListener): the picked image's crop
 * result; a = cropped (the output uri).
 */
package com.zhihu.matisse.listener;

import android.net.Uri;

public interface OnCropListener {
    void a(Uri uri);

    void onError();
}
