/*
 * View contract for the crop screen, adding nothing to BaseView.
 */
package com.d.mobile.gogo.tools.media.select;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface CropPageView extends BaseView {
}
