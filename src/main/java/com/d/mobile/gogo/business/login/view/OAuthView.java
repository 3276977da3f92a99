/*
 * Screen contract that OAuthPresenter drives: one-tap state, carrier type, masked number, closing.
 */
package com.d.mobile.gogo.business.login.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface OAuthView extends BaseView {
    boolean isOAuthShown();
    boolean showIspType(int type);
    void showMaskedPhone(String phone);
    void finish();
}
