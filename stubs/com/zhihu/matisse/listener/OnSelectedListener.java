/*
 * Stand-in for Matisse (com.zhihu.matisse.listener.OnSelectedListener): told, in the picker
 * activity, which media were picked.
 */
package com.zhihu.matisse.listener;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(Activity activity, List<Uri> uriList, List<String> pathList);
}
