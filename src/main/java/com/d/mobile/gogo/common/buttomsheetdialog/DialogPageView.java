/*
 * View contract for DialogPresenter; adds nothing to BaseView.
 */
package com.d.mobile.gogo.common.buttomsheetdialog;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface DialogPageView extends BaseView {}
