package com.d.mobile.gogo.tools.media.select;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

/**
 * Upload listener for selectAvatar. On failure it shows a toast, and the callback is never
 * invoked.
 */
public class SelectAndCropAvatarActivity$2$1 implements OnUpdateListener<ResponseData<UploadResourceEntity>> {
    public final SelectAndCropAvatarActivity$2 this$0;

    public SelectAndCropAvatarActivity$2$1(SelectAndCropAvatarActivity$2 outer) {
        this$0 = outer;
    }

    @Override
    public void onSucceed(ResponseData<UploadResourceEntity> data) {
        Callback callback = this$0.val$callback;
        // Delivers the guid on the main thread whatever thread the uploader used.
        MainThreadUtils.post(() -> callback.onResult(data.getData().getGuid()));
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.showResToast(R.string.upload_avatar_error_tip);
    }
}
