/*
 * Shows the media of one feed entry in a swipeable full-screen pager. The entry travels to the
 * activity as a JSON string in the launch bundle and is parsed back in onCreate. Its images list
 * is handed to an AlbumPreviewPagerAdapter, and each page change asks the adapter to pause the
 * videos on the other pages. The "from" extra only decides whether the back button keeps its text.
 */
package com.d.mobile.gogo.tools.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityCommonVideoPlayerBinding;
import com.d.mobile.gogo.tools.preview.AlbumPreviewPagerAdapter;
import com.mm.rifle.Rifle;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.List;

public class CommonVideoPlayerActivity extends BaseMVPCheckActivity<EmptyPresenter, ActivityCommonVideoPlayerBinding> implements ViewPager.OnPageChangeListener {

    public AlbumPreviewPagerAdapter albumAdapter;

    /**
     * Passes a null source, so onCreate clears the back button text.
     */
    public static void launch(ItemCommonFeedEntity data) {
        launchWithSource(data, null);
    }

    public static void launchWithSource(ItemCommonFeedEntity data, String source) {
        Bundle bundle = new Bundle();
        // The entity is sent as JSON under this key, and onCreate reads it back with the same key;
        // the two must stay in step.
        bundle.putString("key_item_feed_data", GsonUtils.toJson(data));
        bundle.putString("from", source);

        NavigationUtils.launchWithBundleFromAppContext(CommonVideoPlayerActivity.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the "from_publish_page" source keeps the back button text; a null or any other
        // source blanks it.
        if (!TextUtils.equals(getIntent().getStringExtra("from"), "from_publish_page")) {
            binding.titleBar.getLeftView().setText("");
        }
        ClickUtils.setClickListener(binding.titleBar.getLeftView(), this::onBackClick);
        albumAdapter = new AlbumPreviewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(albumAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(1);

        // 获取ItemCommonFeedEntity对象
        String itemFeedEntityData = getIntent().getStringExtra("key_item_feed_data");
        ItemCommonFeedEntity itemFeedEntity = GsonUtils.fromJson(itemFeedEntityData, ItemCommonFeedEntity.class);
        // A missing or unparsable extra is reported and the method returns, so the activity stays
        // open with an empty pager.
        if (null == itemFeedEntity) {
            Rifle.reportThrowable(new NullPointerException("CommonVideoPlayerActivity onCreate itemFeedData is null"));
            return;
        }
        List<ItemCommonFeedEntity.ItemMedia> images = itemFeedEntity.getImages();
        albumAdapter.addItems(images);
        albumAdapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        NavigationUtils.finishActivity(this);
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
    public int getLayoutId() {
        return R.layout.activity_common_video_player;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Only the newly selected page is left alone, so at most that page keeps playing after a
        // swipe.
        albumAdapter.pauseOtherVideos(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
