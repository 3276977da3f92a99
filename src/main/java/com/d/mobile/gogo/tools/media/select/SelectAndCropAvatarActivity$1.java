package com.d.mobile.gogo.tools.media.select;

import android.net.Uri;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.zhihu.matisse.listener.OnCropListener;

/**
 * Crop listener for backgrounds: it reports the local path, then uploads the file to the avatar
 * bucket.
 */
public class SelectAndCropAvatarActivity$1 implements OnCropListener {
    public final Callback val$pathCallback;
    public final Callback val$guidCallback;

    public SelectAndCropAvatarActivity$1(Callback pathCallback, Callback guidCallback) {
        val$pathCallback = pathCallback;
        val$guidCallback = guidCallback;
    }

    @Override
    public void a(Uri uri) {
        // A null uri ends here, and neither callback is invoked.
        if (uri == null) {
            return;
        }
        // The path is reported before the upload starts, so it always arrives before the guid.
        val$pathCallback.onResult(uri.getPath());
        Uploader.getInstance().upload2(uri.getPath(), ImageBucket.AVATAR, new SelectAndCropAvatarActivity$1$1(this));
    }

    @Override
    public void onError() {
        ToastUtils.showToast(RR.getString(R.string.crop_failed));
    }
}
