/*
 * Contract for a step host, which receives the current step view, whether it has edit content, its
 * right icon, and a title.
 */
package com.pelrotia.zhiqiu.common.ui.base;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;

public interface IStepContainer {

    void updateStep(BaseView view, boolean haveEditContent, RightIconEnum rightIcon);

    void setTitle(String title);
}
