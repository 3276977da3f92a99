/*
 * Loads nearby places one page at a time and turns each place into a list row. getApi builds the
 * request from the view's location and search keyword plus the page number. The response callback
 * clears the adapter on refresh pages and adds one row per place, using the name as title and the
 * address as subtitle. It also wires each row's click back to the view's onAddressSelected.
 */
package com.d.mobile.gogo.tools.poi;

import android.widget.ImageView;

import com.d.mobile.gogo.business.discord.create.api.SearchNearbyPOIApi;
import com.d.mobile.gogo.business.discord.entity.NearbyPOIEntity;
import com.d.mobile.gogo.business.user.AddressInfoEntity;
import com.d.mobile.gogo.common.model.CommonItemCellModel;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.List;

public class PoiSelectPresenter extends BaseSimpleListPresenter<PoiSelectView, NearbyPOIEntity, Integer> {

    @Override
    public IRequestApi getApi(Integer inputData) {
        SearchNearbyPOIApi.SearchNearbyPOIApiBuilder builder = SearchNearbyPOIApi.builder();
        // view.getLocation() must be non-null here; the dialog only starts loading after it has
        // stored a location.
        builder.latitude(view.getLocation().getLatitude());
        builder.longitude(view.getLocation().getLongitude());
        builder.keyword(view.getSearchKey());
        // inputData is the page index; the dialog always passes 0.
        builder.page(inputData);
        return builder.build();
    }

    @Override
    public HttpCallback<ResponseData<NearbyPOIEntity>> responseDataHttpCallback(Integer aInt) {
        return new HttpCallback<ResponseData<NearbyPOIEntity>>() {
            private void onAddressClicked(AddressInfoEntity entity, ImageView itemClick) {
                // The view may be gone by the time a click or response arrives; either is then
                // dropped.
                if (view == null) return;
                view.onAddressSelected(entity);
            }

            @Override
            public void onSucceed(ResponseData<NearbyPOIEntity> result) {
                if (view == null) return;
                List<AddressInfoEntity> list = result.getData().getList();
                // Clearing on a refresh page makes a new keyword replace the old rows, while a
                // later page appends to them.
                if (isRefresh(aInt)) {
                    adapter.clearModels();
                }
                // When a refresh returns no entries, one empty-state row is added instead of
                // place rows.
                if (Cu.isNullOrEmpty(list)) {
                    if (isRefresh(aInt)) {
                        adapter.addModel(view.getEmptyModel());
                    }
                } else {
                    // Each row's click lambda captures its own entry, so the entry returned is the
                    // one shown on the tapped row.
                    for (AddressInfoEntity poiSearchInfoModel : list) {
                        CommonItemCellModel model = CommonItemCellModel.create();
                        model.setTitle(poiSearchInfoModel.getName());
                        model.setSubtitle(poiSearchInfoModel.getAddress());
                        model.setItemClickCallback((itemClick) -> {
                            onAddressClicked(poiSearchInfoModel, itemClick);
                        });
                        adapter.addModel(model);
                    }
                }
            }
        };
    }

}
