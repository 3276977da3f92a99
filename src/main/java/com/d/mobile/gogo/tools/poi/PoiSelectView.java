/*
 * Contract the place presenter uses on its dialog: it reads the location and keyword for requests
 * and reports the picked entry back.
 */
package com.d.mobile.gogo.tools.poi;

import com.d.mobile.gogo.business.user.AddressInfoEntity;
import com.d.mobile.gogo.tools.utils.LocationBean;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface PoiSelectView extends SimpleListPageView {
    void onAddressSelected(AddressInfoEntity entity);
    LocationBean getLocation();
    String getSearchKey();
}
