package com.d.mobile.gogo.tools.preview.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * The simple photo preview screen; its presenter asks nothing more of it.
 */
public interface SimplePhotoPreviewView extends BaseView {
}
