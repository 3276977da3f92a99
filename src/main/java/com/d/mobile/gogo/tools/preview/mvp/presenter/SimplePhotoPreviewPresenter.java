package com.d.mobile.gogo.tools.preview.mvp.presenter;

import com.d.mobile.gogo.tools.preview.mvp.view.SimplePhotoPreviewView;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

/**
 * 简单的图片浏览
 */
public class SimplePhotoPreviewPresenter extends BasePresenter<SimplePhotoPreviewView> {

}
