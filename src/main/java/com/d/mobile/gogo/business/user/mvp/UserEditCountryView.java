/*
 * Adds no members to SimpleListPageView; UserReeditPresenter takes it as its view type.
 */
package com.d.mobile.gogo.business.user.mvp;

import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface UserEditCountryView extends SimpleListPageView {
}
