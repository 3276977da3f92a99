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
 * Crop listener for selectAvatar: it uploads the cropped file to the avatar bucket and does not
 * report the local path.
 */
public class SelectAndCropAvatarActivity$2 implements OnCropListener {
    public final Callback val$callback;

    public SelectAndCropAvatarActivity$2(Callback callback) {
        val$callback = callback;
    }

    @Override
    public void a(Uri uri) {
        // A null uri skips the upload, so no guid or toast follows.
        if (uri == null) {
            return;
        }
        Uploader.getInstance().upload2(uri.getPath(), ImageBucket.AVATAR, new SelectAndCropAvatarActivity$2$1(this));
    }

    @Override
    public void onError() {
        ToastUtils.showToast(RR.getString(R.string.crop_failed));
    }
}
