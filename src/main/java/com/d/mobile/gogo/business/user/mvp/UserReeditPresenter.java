/*
 * Drives the area picker used to edit a user's region, fed by one AreaDataApi response. The first
 * list shows China's provinces plus an "other country" placeholder, and a current-location row at
 * the top once a location arrives. Other bind methods build rows for country, province and city
 * lists, and row callbacks open those list activities. Each row's callback either opens the next
 * list or calls handleSelectItemCity, which returns the chosen text in the result Intent under
 * KEY_USER_SELECT_CITY and finishes the activity.
 */
package com.d.mobile.gogo.business.user.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.api.AreaDataApi;
import com.d.mobile.gogo.business.user.cityselect.UserEditInfoCityActivity;
import com.d.mobile.gogo.business.user.cityselect.UserEditInfoCountryActivity;
import com.d.mobile.gogo.business.user.cityselect.UserEditInfoProvinceActivity;
import com.d.mobile.gogo.business.user.entity.UserAreaDataEntity;
import com.d.mobile.gogo.business.user.mvp.model.ItemOtherCountryModel;
import com.d.mobile.gogo.business.user.mvp.model.ItemUserInAreaModel;
import com.d.mobile.gogo.tools.utils.LocationBean;
import com.d.mobile.gogo.tools.utils.LocationUtils;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UserReeditPresenter extends BaseSimpleListPresenter<UserEditCountryView, UserAreaDataEntity, Integer> {

    /**
     * Intent extra key under which handleSelectItemCity returns the chosen area text.
     */
    public static final String KEY_USER_SELECT_CITY = "key_user_select_city";


    /**
     * With no provinces there are no rows and no location request. Otherwise the placeholder is
     * appended to the province list so it becomes the last row, and the location request starts
     * before the rows are added. Whenever the location row is inserted it goes to index 0, so it
     * ends up first either way.
     */
    public void bindChinaProvinceDataModel(UserAreaDataEntity dataEntity) {
        List<UserAreaDataEntity.Province> provinceList = dataEntity.getChinaProvinceList();
        if (Cu.isNullOrEmpty(provinceList)) {
            return;
        }

        //其他国家的占位
        provinceList.add(fakeItemProvince());

        //显示现在位置
        LocationUtils.getInstance().requestLocation(view.getActivity(), this::binCurrentLocationItemModel);

        for (final UserAreaDataEntity.Province province : provinceList) {
            // Each row captures dataEntity so the placeholder can later build the country list
            // from the same response.
            adapter.addModel(new ItemUserInAreaModel(province, false).setCallback((list, aBoolean) -> onChinaProvinceSelected(dataEntity, province, list, aBoolean)));
        }
    }


    private void onChinaProvinceSelected(UserAreaDataEntity dataEntity, UserAreaDataEntity.Province province, List<String> list, Boolean isFake) {
        // The placeholder row reports isFake true and opens the country list without China instead
        // of selecting anything.
        if (isFake != null && isFake) {
            UserEditInfoCountryActivity.openCountryList(view.getActivity(), getOtherCountryDataList(dataEntity));
            return;
        }

        // A single entry means the province has one city, or has no city list and
        // ItemUserInAreaModel passed the province name itself; either way it is selected at once.
        // Example: province "Beijing" with cities ["Beijing"] yields "Beijing".
        if (list.size() == 1) {
            handleSelectItemCity(province.getName(), list);
            return;
        }
        // Two or more cities open a city list for this province.
        UserEditInfoCityActivity.openCityList(view.getActivity(), province);
    }


    /**
     * The placeholder is named with the localized "other country" text, flagged fake and given no
     * cities, so its click passes a one-name list plus isFake true.
     */
    private UserAreaDataEntity.Province fakeItemProvince(){
        UserAreaDataEntity.Province province = new UserAreaDataEntity.Province();
        province.setName(RR.getString(R.string.text_other_country));
        province.setFakeItem(true);
        return province;
    }


    private List<UserAreaDataEntity.Country> getOtherCountryDataList(UserAreaDataEntity dataEntity) {
        // Works on a copy, so removing China leaves the entity's own list unchanged.
        List<UserAreaDataEntity.Country> countryList = new ArrayList<>(dataEntity.getList());
        Iterator<UserAreaDataEntity.Country> iterator = countryList.iterator();
        while (iterator.hasNext()) {
            UserAreaDataEntity.Country next = iterator.next();
            if (isChina(next.getCountry())) {
                iterator.remove();
                // Only the first country matching the localized China name is removed.
                break;
            }
        }
        return countryList;
    }

    /**
     * Exact, case-sensitive comparison with the localized R.string.china text; a null name gives
     * false.
     */
    public boolean isChina(String name) {
        return RR.getString(R.string.china).equals(name);
    }


    /**
     * Builds rows for a province list; unlike the China list, no placeholder or location row is
     * added.
     */
    public void  bindOtherCountryProvinceDataModel(List<UserAreaDataEntity.Province> provinceList) {
        if (Cu.isNullOrEmpty(provinceList)) {
            return;
        }

        for (final UserAreaDataEntity.Province province : provinceList) {
            adapter.addModel(new ItemUserInAreaModel(province, false).setCallback((list, aBoolean) -> onOtherProvinceSelected(province, list, aBoolean)));
        }

    }

    /**
     * isFake is ignored here: one entry selects directly, more open the city list.
     */
    private void onOtherProvinceSelected(UserAreaDataEntity.Province province, List<String> list, Boolean isFake) {
        if (list.size() == 1) {
            handleSelectItemCity(province.getName(), list);
            return;
        }
        UserEditInfoCityActivity.openCityList(view.getActivity(), province);
    }



    /**
     * Each city becomes a name-only Province, so its row has no cities and a click passes a
     * one-item list holding the city name.
     */
    public void bindCityListDataModel(String province, List<String> cityList) {
        for (String cityName : cityList) {
            UserAreaDataEntity.Province provinceItem = new UserAreaDataEntity.Province();
            provinceItem.setName(cityName);

            // The province argument is captured so a selection yields "province·city"; e.g.
            // province "Hubei" and city "Wuhan" give "Hubei·Wuhan".
            adapter.addModel(new ItemUserInAreaModel(provinceItem, false).setCallback((list, aBoolean) -> onCityItemSelected(province, list, aBoolean)));

        }
    }

    private void onCityItemSelected(String province, List<String> list, Boolean isFake) {
        handleSelectItemCity(province, list);
    }


    /**
     * One ItemOtherCountryModel row per country; a null or empty list adds nothing.
     */
    public void  bindOtherCountryDataModel(List<UserAreaDataEntity.Country> dataList) {
        if (Cu.isNullOrEmpty(dataList)) {
            return;
        }

        for (UserAreaDataEntity.Country country : dataList) {
            adapter.addModel(new ItemOtherCountryModel(country).setCallback(
                    (list, countryName) -> onCountryItemSelected(list, countryName)
            ));
        }
    }


    private void onCountryItemSelected(List<UserAreaDataEntity.Province> list, String countryName) {
        // 只有一个地区时直接选中，否则进入省份列表
        if (list.size() == 1) {
            UserAreaDataEntity.Province province = list.get(0);
            // Passing the name as both province and city makes the result the bare name, e.g. a
            // country "Singapore" with no provinces yields "Singapore".
            handleSelectItemCity(province.getName(), Collections.singletonList(province.getName()));
            return;
        }

        // Opening the province list needs both a view and its activity; without them the click is
        // dropped.
        if (view == null || view.getActivity() == null) {
            return;
        }
        UserEditInfoProvinceActivity.openProvinceList(view.getActivity(), list);
    }


    public void binCurrentLocationItemModel(LocationBean locationBean){
        // A location with neither city nor province adds no row.
        if (TextUtils.isEmpty(locationBean.getCity()) && TextUtils.isEmpty(locationBean.getProvince())){
            return;
        }
        // Keeps at most one current-location row, even if the location callback fires again.
        if (hasItemFromGpsModel()){
            return;
        }
        // The city is preferred; the province is used only when the city is empty.
        String location = TextUtils.isEmpty(locationBean.getCity()) ? locationBean.getProvince() : locationBean.getCity();

        UserAreaDataEntity.Province province = new UserAreaDataEntity.Province();
        // Every occurrence of the localized text_town string is removed from the name.
        province.setName(location.replace(RR.getString(R.string.text_town),""));

        // Index 0 puts the row first. The true flag marks it as the current location, which hides
        // its arrow and shows the tip and divider.
        adapter.insertModel(0, new ItemUserInAreaModel(province, true).setCallback((list, aBoolean) -> onProvinceItemSelected(province, list, aBoolean)));
    }

    /**
     * Scans every adapter model in turn for an ItemUserInAreaModel flagged as the current
     * location.
     */
    private boolean hasItemFromGpsModel() {
        for (int index=0; index<adapter.getItemCount(); ++index) {
            CementModel model = adapter.getModel(index);
            if (model instanceof ItemUserInAreaModel) {
                ItemUserInAreaModel itemUserInAreaModel = (ItemUserInAreaModel) model;
                if (itemUserInAreaModel.isCurrentLocation()){
                    return true;
                }
            }
        }
        return false;
    }

    private void onProvinceItemSelected(UserAreaDataEntity.Province province, List<String> list, Boolean isFake) {
        // The location row has no cities, so list holds only its own name and the result is that
        // name alone.
        handleSelectItemCity(province.getName(), list);
    }

    /**
     * Result text is the first city, prefixed with "province·" when province is non-empty and
     * different. E.g. province="Hubei", first city "Wuhan" gives "Hubei·Wuhan"; province="Beijing" with city "Beijing" gives
     * "Beijing".
     */
    private void handleSelectItemCity(String province, List<String> cityList) {
        // With the view gone there is no activity to finish, so the selection is dropped.
        if (view == null) {
            return;
        }
        String city = Cu.getFirst(cityList);
        if (!TextUtils.isEmpty(province) && !TextUtils.equals(province, city)) {
            city = province + "·" + city;
        }


        Activity activity = view.getActivity();
        // An empty result finishes the screen without setting a result.
        if (TextUtils.isEmpty(city)) {
            activity.finish();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(KEY_USER_SELECT_CITY, city);
        // RESULT_OK and the text under KEY_USER_SELECT_CITY are set before finish(), so the caller
        // receives them.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * A response feeds only bindChinaProvinceDataModel.
     */
    public void onRequestSuccess(UserAreaDataEntity dataEntity) {
        bindChinaProvinceDataModel(dataEntity);
    }


    @Override
    public IRequestApi getApi(Integer param) {
        return new AreaDataApi();
    }

    @Override
    public HttpCallback<ResponseData<UserAreaDataEntity>> responseDataHttpCallback(Integer param) {
        return new HttpCallback<ResponseData<UserAreaDataEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<UserAreaDataEntity> data) {
                // Null data is ignored silently, without calling doFail().
                if (data == null || data.getData() == null) {
                    return;
                }
                // The refresh runs before the view check and before binding.
                if (isRefresh(param.intValue())) {
                    refresh();
                }

                if (view == null) {
                    return;
                }
                onRequestSuccess(data.getData());
            }
        };
    }
}
