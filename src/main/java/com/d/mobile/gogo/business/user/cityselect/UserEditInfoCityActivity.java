/*
 * Shows the cities of one province passed in as JSON. openCityList serializes the province into
 * the launch bundle. onCreate decodes it, puts the province name in the title bar and hands the
 * name and city list to the presenter.
 */
package com.d.mobile.gogo.business.user.cityselect;

import android.app.Activity;
import android.os.Bundle;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.entity.UserAreaDataEntity;
import com.d.mobile.gogo.business.user.mvp.UserEditCountryView;
import com.d.mobile.gogo.business.user.mvp.UserReeditPresenter;
import com.d.mobile.gogo.common.BaseSampleListCheckActivity;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

/**
 * 具体省份 对应 的 城市列表
 */
public class UserEditInfoCityActivity extends BaseSampleListCheckActivity<UserReeditPresenter> implements UserEditCountryView {

    /**
     * 启动城市列表 选择界面
     */
    public static void openCityList(Activity activity, UserAreaDataEntity.Province provinceData) {
        Bundle bundle = new Bundle();
        bundle.putString("key_user_select_province_data", GsonUtils.toJson(provinceData));
        // Request code 12292 sets this screen apart from the country and province screens, which
        // both use 12293.
        NavigationUtils.launchActivityWithBundle(activity, UserEditInfoCityActivity.class, bundle, 12292);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load-more is turned off because the whole city list arrives in the bundle.
        finishLoadMore(false);
        //  初始化
        String provinceJsonData = getIntent().getStringExtra("key_user_select_province_data");
        UserAreaDataEntity.Province provinceData = GsonUtils.fromJson(provinceJsonData, UserAreaDataEntity.Province.class);

        binding.titleBar.setLeftTitle(provinceData.getName());

        presenter.bindCityListDataModel(provinceData.getName(), provinceData.getCity());
    }

    @Override
    public int getLeftTitleRes() {
        return R.string.text_in_area;
    }


}
