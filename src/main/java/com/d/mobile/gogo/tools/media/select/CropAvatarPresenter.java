/*
 * Presenter bound to CropPageView for the crop screen, adding nothing of its own.
 */
package com.d.mobile.gogo.tools.media.select;

import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public class CropAvatarPresenter extends BasePresenter<CropPageView> {
}
