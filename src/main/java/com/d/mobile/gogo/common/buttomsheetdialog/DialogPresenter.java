/*
 * Presenter for DialogPageView with no members; CommonSheetDialog uses it as its presenter type.
 */
package com.d.mobile.gogo.common.buttomsheetdialog;

import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public class DialogPresenter extends BasePresenter<DialogPageView> {}
