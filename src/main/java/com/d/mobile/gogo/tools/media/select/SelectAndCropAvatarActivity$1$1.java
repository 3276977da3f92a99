package com.d.mobile.gogo.tools.media.select;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

/**
 * Upload listener for selectAvatarWithBackground. It calls back on the uploader's thread, whereas
 * $2$1 posts to the main thread.
 */
public class SelectAndCropAvatarActivity$1$1 implements OnUpdateListener<ResponseData<UploadResourceEntity>> {
    public final SelectAndCropAvatarActivity$1 this$0;

    public SelectAndCropAvatarActivity$1$1(SelectAndCropAvatarActivity$1 outer) {
        this$0 = outer;
    }

    @Override
    public void onSucceed(ResponseData<UploadResourceEntity> data) {
        this$0.val$guidCallback.onResult(data.getData().getGuid());
    }

    @Override
    public void onFail(Exception e) {
        // Failure still reports back, with a null guid, so guidCallback must accept null.
        ToastUtils.showResToast(R.string.upload_avatar_error_tip);
        this$0.val$guidCallback.onResult(null);
    }
}
