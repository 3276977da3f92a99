/*
 * Full-screen pager on a black status bar that previews media passed as JSON in the launch intent
 * and opens at the selected item. onCreate reads the full list from key_all_data_list and the
 * selected item from key_select_item_data, falls back to a list holding only the selected item,
 * and feeds the list to an AlbumPreviewPagerAdapter.
 */
package com.d.mobile.gogo.tools.preview;

import android.os.Bundle;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivitySimplePhotoPreviewBinding;
import com.d.mobile.gogo.tools.preview.mvp.presenter.SimplePhotoPreviewPresenter;
import com.d.mobile.gogo.tools.preview.mvp.view.SimplePhotoPreviewView;
import com.d.utils.Cu;
import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.ui.base.ActivityAnim;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.zhihu.matisse.listener.OnFragmentInteractionListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SimplePhotoPreviewActivity extends BaseMVPCheckActivity<SimplePhotoPreviewPresenter, ActivitySimplePhotoPreviewBinding> implements SimplePhotoPreviewView, OnFragmentInteractionListener {


    /**
     * Whatever argument the presenter passes, this call closes the screen.
     */
    @Override
    public void setProgressVisible(Boolean b) {
        NavigationUtils.finishActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_photo_preview;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String jsonAll = getIntent().getStringExtra("key_all_data_list");

        // The TypeToken keeps the generic element type, so the parsed list holds ItemMedia objects
        // rather than plain maps.
        Type type = new TypeToken<List<ItemCommonFeedEntity.ItemMedia>>() {
        }.getType();
        List<ItemCommonFeedEntity.ItemMedia> mediaList = GsonUtils.fromJsonByType(jsonAll, type);
        // A missing or unparsable list becomes a mutable empty list, so the selected item can
        // still be added below.
        if (mediaList == null) mediaList = new ArrayList<>();

        final String selectJson = getIntent().getStringExtra("key_select_item_data");
        ItemCommonFeedEntity.ItemMedia selectMedia = GsonUtils.fromJson(selectJson, ItemCommonFeedEntity.ItemMedia.class);

        // Without a full list, preview only the selected item
        if (Cu.isNullOrEmpty(mediaList)) mediaList.add(selectMedia);
        final AlbumPreviewPagerAdapter adapter = new AlbumPreviewPagerAdapter(getSupportFragmentManager());
        adapter.addItems(mediaList);
        binding.viewPager.setAdapter(adapter);
        // The start page is found with ItemMedia equality between the parsed selected item and the
        // list entries; false jumps there without the scroll animation.
        binding.viewPager.setCurrentItem(mediaList.indexOf(selectMedia), false);
    }

    @Override
    public ActivityAnim.IN getEnterAnim() {
        return ActivityAnim.IN.FADE_IN;
    }

    @Override
    public ActivityAnim.OUT getExitAnim() {
        return ActivityAnim.OUT.FADE_OUT;
    }
}
