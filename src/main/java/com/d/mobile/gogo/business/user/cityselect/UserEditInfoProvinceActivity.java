/*
 * Lists provinces for selection. They come from a JSON list in the launch bundle, or, when none
 * arrives, they are loaded again through the presenter. The screen shares its bundle key and
 * request code 12293 with the country screen. Like that screen, it passes any returned result data
 * back to its caller before closing.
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
import com.d.mobile.gogo.common.BaseSampleListCheckActivity;
import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 省份列表 其他国家显示
 */
public class UserEditInfoProvinceActivity extends BaseSampleListCheckActivity<UserReeditPresenter> implements UserEditCountryView {

    /**
     * 启动省份列表 选择界面
     */
    public static void openProvinceList(Activity activity, List<UserAreaDataEntity.Province> provinceList) {
        Bundle bundle = new Bundle();
        // A null list leaves the extra out, which makes onCreate fall through to loadData(0).
        if (provinceList != null) {
            bundle.putString("key_other_country_data", GsonUtils.toJson(provinceList));
        }

        NavigationUtils.launchActivityWithBundle(activity, UserEditInfoProvinceActivity.class, bundle, 12293);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only non-null data is relayed as RESULT_OK; otherwise this screen stays open.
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

        Type type = new TypeToken<List<UserAreaDataEntity.Province>>() {
        }.getType();
        List<UserAreaDataEntity.Province> provinceList = GsonUtils.fromJson(countryJsonData, type);
        // An empty list is treated like a missing one, so the presenter reloads instead of binding
        // nothing.
        if (provinceList != null && provinceList.size() > 0) {
            presenter.bindOtherCountryProvinceDataModel(provinceList);
        } else {
            // 重新加载数据
            presenter.loadData(0);
        }
    }

    @Override
    public int getLeftTitleRes() {
        return R.string.text_in_area;
    }
}
