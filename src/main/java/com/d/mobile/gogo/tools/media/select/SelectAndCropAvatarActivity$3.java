package com.d.mobile.gogo.tools.media.select;

import android.net.Uri;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.zhihu.matisse.listener.OnCropListener;

/**
 * Reports only the local cropped path, with no upload. The callback field must be assigned before
 * a() is called.
 */
public class SelectAndCropAvatarActivity$3 implements OnCropListener {
    public Callback callback;

    @Override
    public void a(Uri uri) {
        if (uri == null) {
            return;
        }
        callback.onResult(uri.getPath());
    }

    @Override
    public void onError() {
        ToastUtils.showToast(RR.getString(R.string.crop_failed));
    }
}
