/*
 * Lists several countries, or the provinces of a single country, from a JSON list passed in the
 * launch bundle. openCountryList serializes the list, and onCreate decodes it and chooses which
 * model the presenter binds. When a deeper selection screen returns data, this screen forwards
 * that data to its own caller and closes. That way the chosen area travels back up the chain of
 * screens.
 */
package com.d.mobile.gogo.business.user.cityselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.entity.UserAreaDataEntity;
import com.d.mobile.gogo.business.user.mvp.UserEditCountryView;
import com.d.mobile.gogo.business.user.mvp.UserReeditPresenter;
import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.base.simplepage.activity.BaseSimpleListActivity;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 国家列表，其他国家
 */
public class UserEditInfoCountryActivity extends BaseSimpleListActivity<UserReeditPresenter> implements UserEditCountryView {

    /**
     * 启动国家列表 选择界面
     */
    public static void openCountryList(Activity activity, List<UserAreaDataEntity.Country> list) {
        Bundle bundle = new Bundle();
        bundle.putString("key_other_country_data", GsonUtils.toJson(list));
        NavigationUtils.launchActivityWithBundle(activity, UserEditInfoCountryActivity.class, bundle, 12293);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is nothing to pass back, so the screen stays open; requestCode
        // and resultCode are not checked.
        if (data == null) {
            return;
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishLoadMore(false);
        String countryJsonData = getIntent().getStringExtra("key_other_country_data");

        // An anonymous TypeToken keeps the generic element type so that Gson can rebuild a List of
        // Country.
        Type type = new TypeToken<List<UserAreaDataEntity.Country>>() {
        }.getType();
        List<UserAreaDataEntity.Country> countryList = GsonUtils.fromJson(countryJsonData, type);
        if (countryList == null) {
            return;
        }
        // Example: with two countries the country list is shown under the other-country title.
        // With one country that level is skipped: its provinces are shown and its own name becomes
        // the title.
        if (countryList.size() > 1) {
            presenter.bindOtherCountryDataModel(countryList);
        } else {
            UserAreaDataEntity.Country country = countryList.get(0);
            presenter.bindOtherCountryProvinceDataModel(country.getProvince());
        }
        binding.titleBar.setLeftTitle(countryList.size() > 1 ?
                RR.getString(R.string.text_other_country) : countryList.get(0).getCountry());
    }

    @Override
    public int getLeftTitleRes() {
        return R.string.text_in_area;
    }
}
