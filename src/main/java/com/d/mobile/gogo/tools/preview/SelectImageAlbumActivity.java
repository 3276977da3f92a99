/*
 * Hosts the image/video picker screen. onCreate rebuilds SelectImageParam from the JSON extra
 * written by launch and starts AlbumCollection, whose onAlbumLoad callback builds the pager
 * adapter, tabs, listeners and album drop-down only the first time it runs. Selection changes
 * arrive as SelectChangedEvent over LiveEventBus; they restyle the send button and let the adapter
 * limit the other media tab. Send and append gather the chosen media into a
 * SendImageListMessageEntity, store it as JSON under key_select_data_list with result code 2222,
 * and finish. Results from request 20009 either close the picker too or restore the current page's
 * selection.
 */
package com.d.mobile.gogo.tools.preview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.common.BaseCheckActivity;
import com.d.mobile.gogo.databinding.ActivitySelectImageAlbumBinding;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.preview.mvp.model.ItemAlbumFolderCursorModel;
import com.d.mobile.gogo.tools.utils.AnimUtils;
import com.d.utils.Cu;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.ui.base.ActivityAnim;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.model.AlbumCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectImageAlbumActivity extends BaseCheckActivity implements AlbumCollection.AlbumCallbacks {

    public ActivitySelectImageAlbumBinding   binding;
    public SelectImageParam                  imageParam;
    public AlbumCollection                   albumCollection = new AlbumCollection();
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them
     * until onDestroy clears it; keys are mime-type sets.
     */
    public static final Map<Set<MimeType>, List<ItemCommonFeedEntity.ItemMedia>> mediaCache = new HashMap<>();
    /**
     * Null until the first onAlbumLoad; its non-null value is what stops onAlbumLoad from building
     * the screen twice.
     */
    public SelectAlbumFragmentAdapter        fragmentAdapter;
    /**
     * Stays null when onAlbumLoad receives a null cursor, because initAlbumPopWindow returns
     * before creating it.
     */
    public RecyclerPopWindow                 albumPopWindow;
    /**
     * Index 0 is the image title and index 1 the video title, matching the page order the adapter
     * builds when both pages exist.
     */
    public int[]                             tabTitles = {R.string.album_title_pic, R.string.album_title_vid};

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_image_album;
    }

    /**
     * The param travels as a JSON string under key_select_image_param, and onCreate reads it back
     * from that same key.
     */
    public static void launch(FragmentActivity activity, SelectImageParam param, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_select_image_param", GsonUtils.toJson(param));
        NavigationUtils.launchActivityWithBundle(activity, SelectImageAlbumActivity.class, bundle, requestCode);
    }

    @Override
    public ActivityAnim.IN getEnterAnim() {
        return ActivityAnim.IN.BOTTOM_IN;
    }

    @Override
    public ActivityAnim.OUT getExitAnim() {
        return ActivityAnim.OUT.BOTTOM_OUT;
    }

    @Override
    public boolean isCustomContentView() {
        return true;
    }

    /**
     * Called from onAlbumLoad, which returns early once the adapter exists, so the click listeners
     * and the observer are registered once. The observer is bound to this activity's lifecycle.
     */
    public final void bindListeners() {
        ClickUtils.setOnClickListener(binding.originSelectLayout, this::onSelectOriginClicked);
        ClickUtils.setOnClickListener(binding.backButton, this::onBackClicked);
        ClickUtils.setOnClickListener(binding.albumSpinner, this::onAlbumSpinnerClicked);
        ClickUtils.setOnClickListener(binding.sendButton, this::onSendClicked);
        ClickUtils.setOnClickListener(binding.appendButton, this::onAppendClicked);
        LiveEventBus.get(SelectChangedEvent.class.getSimpleName(), SelectChangedEvent.class).observe(this, new Observer<SelectChangedEvent>() {
            @Override
            public void onChanged(SelectChangedEvent selectChangedEvent) {
                // Builds the button label from the count, e.g. a count of 3 shows the confirm or
                // send text followed by "(3)"; a count of 0 shows the bare text in the dimmed
                // style.
                int count = selectChangedEvent.count;
                String showText = getImageParam(SelectImageAlbumActivity.this).isFromPublishAppend() ? RR.getString(R.string.text_confirm) : RR.getString(R.string.text_send);
                binding.sendButton.setText(count > 0 ? showText + "(" + count + ")" : showText);
                binding.sendButton.setTextColor(RR.getColor(count > 0 ? R.color.black : R.color.black_20));
                binding.sendButton.setBackgroundResource(count > 0 ? R.drawable.shape_canary_yellow_25_radius_bg : R.drawable.shape_color_246_25_radius_bg);
                // The append button shows only in simple style with at least one item selected.
                binding.appendButton.setVisibility(count > 0 && getImageParam(SelectImageAlbumActivity.this) != null && getImageParam(SelectImageAlbumActivity.this).isSimpleStyle() ? View.VISIBLE : View.GONE);
                // Forwards the event so that pages of the other media type get their limit locked
                // to -1, or restored when the count returns to 0.
                getFragmentAdapter(SelectImageAlbumActivity.this).onSelectChanged(selectChangedEvent);
            }
        });
    }

    /**
     * Flips the origin toggle, updates its icon, and copies the new state into imageParam, where
     * onSendClicked and onAppendClicked read it.
     */
    private void onSelectOriginClicked(View view) {
        boolean selected = binding.originSelectIcon.isSelected();
        binding.originSelectIcon.setSelected(!selected);
        binding.originSelectIcon.setImageResource(binding.originSelectIcon.isSelected() ? R.drawable.icon_select_tag : R.drawable.icon_select_normal_black);
        if (imageParam != null) {
            imageParam.setOriginSelect(binding.originSelectIcon.isSelected());
        }
    }

    private void onBackClicked(View view) {
        NavigationUtils.finishActivity(this);
    }

    /**
     * Opens the drop-down only when it is not already showing and turns the arrow from 0 to 180
     * degrees; the dismiss listener turns it on to 360.
     */
    private void onAlbumSpinnerClicked(View view) {
        if (!albumPopWindow.isShowing()) {
            albumPopWindow.showAsDropDown(binding.titleLayout);
            binding.arrowIcon.startAnimation(AnimUtils.createRotateAnimation(0.0F, 180.0F));
        }
    }

    /**
     * Collects the selections of every page, so both image and video picks end up in one list.
     * When nothing is selected the method returns and the screen stays open.
     */
    private void onSendClicked(View view) {
        List<ItemCommonFeedEntity.ItemMedia> list = new ArrayList<>();
        for (int i = 0; i < fragmentAdapter.getItemCount(); i++) {
            SelectImageAlbumFragment currentFragment = fragmentAdapter.getFragment(i);
            if (currentFragment != null) {
                list.addAll(currentFragment.getSelectList());
            }
        }
        if (Cu.isNullOrEmpty(list)) {
            return;
        }
        SendImageListMessageEntity sendImageListMessageEntity = new SendImageListMessageEntity(list, imageParam.isOriginSelect());
        Intent intent = new Intent();
        intent.putExtra("key_select_data_list", GsonUtils.toJson(sendImageListMessageEntity));
        setResult(2222, intent);
        NavigationUtils.finishActivity(this);
    }

    /**
     * Unlike send, this uses only the current page's selection. It also stores that selection in
     * imageParam as the append list before returning the same result format.
     */
    private void onAppendClicked(View view) {
        List<ItemCommonFeedEntity.ItemMedia> list = fragmentAdapter.getFragment(binding.viewPager.getCurrentItem()).getSelectList();
        if (imageParam == null) {
            return;
        }
        if (Cu.isNullOrEmpty(list)) {
            return;
        }
        imageParam.setAppendImageList(list);
        SendImageListMessageEntity sendImageListMessageEntity = new SendImageListMessageEntity(list, imageParam.isOriginSelect());
        Intent intent = new Intent();
        intent.putExtra("key_select_data_list", GsonUtils.toJson(sendImageListMessageEntity));
        setResult(2222, intent);
        NavigationUtils.finishActivity(this);
    }

    /**
     * Shows and loads curAlbum, the album captured for the clicked row in initAlbumPopWindow.
     * Every page reloads, so both tabs switch albums together.
     */
    private void onAlbumSelected(Album curAlbum, Album album) {
        binding.albumName.setText(curAlbum.getDisplayName(this));
        binding.albumRecyclerView.setVisibility(View.GONE);
        fragmentAdapter.setAlbum(curAlbum);
        albumPopWindow.dismiss();
    }

    private void rotateArrowBack() {
        binding.arrowIcon.startAnimation(AnimUtils.createRotateAnimation(180.0F, 360.0F));
    }

    /**
     * Waits 100 ms after the pop-up is dismissed before turning the arrow back.
     */
    private void rotateArrowDelayed() {
        MainThreadUtils.postDelayed(this::rotateArrowBack, 100L);
    }

    /**
     * Inflated without a parent; TabLayout supplies the layout params once the view is set on a
     * tab, which customizeTabs later adjusts.
     */
    public final View createTabView(int index, int[] tabTitles) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_album_tab_title, null);
        ((TextView) view.findViewById(R.id.tab_bar_title)).setText(tabTitles[index]);
        return view;
    }

    @Override
    public void onAlbumReset() {
    }

    @Override
    public void onAlbumLoad(Cursor cursor) {
        if (fragmentAdapter != null) {
            return;
        }
        List<ItemCommonFeedEntity.ItemMedia> list = imageParam.getAppendImageList();
        int maxCanSelectCount = imageParam.getImageCount();
        boolean hasVideo = false;
        if (list != null) {
            // Examples of the initial count shown on the button: an empty list gives 0; two
            // appended items with image count 0 give 2; two items with image count 5 give 5.
            // Without a list the count is -1.
            maxCanSelectCount = (list.size() == 0 || maxCanSelectCount == 0) ? list.size() : maxCanSelectCount;
            for (ItemCommonFeedEntity.ItemMedia itemMedia : list) {
                if (itemMedia.getMediaType() == MediaType.VIDEO) {
                    hasVideo = true;
                    break;
                }
            }
        }
        else {
            maxCanSelectCount = -1;
        }
        // Opens on page 1, the video page when both pages exist, if any appended item is a video.
        int initialPageIndex = hasVideo ? 1 : 0;
        fragmentAdapter = new SelectAlbumFragmentAdapter(this, imageParam, cursor);
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.setCurrentItem(initialPageIndex);

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(createTabView(i, tabTitles));
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tab_bar_title);
                textView.setTextColor(getResources().getColor(R.color.black_90));
                textView.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tab_bar_title);
                textView.setTextColor(getResources().getColor(R.color.black_50));
                textView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so that it runs after the current setup finishes, by which point
        // TabLayoutMediator.attach below has created the tabs it changes.
        binding.tabLayout.post(this::customizeTabs);

        // attach fills the TabLayout from the adapter's page count, and configureTab gives each of
        // those tabs its custom title view.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> configureTab(tab, position)).attach();
        bindListeners();
        initAlbumPopWindow(cursor);
        // Simple style hides the options row, which holds the origin toggle.
        binding.optionLayout.setVisibility(imageParam != null && imageParam.isSimpleStyle() ? View.GONE : View.VISIBLE);
        String showText = imageParam.isFromPublishAppend() ? RR.getString(R.string.text_confirm) : RR.getString(R.string.text_send);
        // Uses a space rather than brackets, e.g. a count of 5 shows the text followed by " 5"; 0
        // or -1 shows the bare text in the dimmed style.
        binding.sendButton.setText(maxCanSelectCount > 0 ? showText + " " + maxCanSelectCount : showText);
        binding.sendButton.setTextColor(RR.getColor(maxCanSelectCount > 0 ? R.color.black : R.color.black_20));
        binding.sendButton.setBackgroundResource(maxCanSelectCount > 0 ? R.drawable.shape_canary_yellow_25_radius_bg : R.drawable.shape_color_246_25_radius_bg);
    }

    /**
     * 去除每个Tab的内边距和自定义View的外边距
     */
    private void customizeTabs() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.view.setPadding(0, 0, 0, 0);
            // Assumes each custom view's params are LinearLayout params, as set by the tab view
            // that holds it.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getCustomView().getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        }
    }

    // custom tab content
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
        tab.setCustomView(createTabView(position, tabTitles));
    }

    /**
     * Fills the drop-down with a 16-pixel spacer row (added only when there are albums) followed
     * by one row per cursor row. Each row's callback keeps the Album read at that row. The loop
     * leaves the cursor on its last row.
     */
    public final void initAlbumPopWindow(Cursor cursor) {
        if (cursor == null) return;
        albumPopWindow = new RecyclerPopWindow(this);
        binding.albumRecyclerView.setItemAnimator(null);
        binding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.albumRecyclerView.setAdapter(new RecyclerViewAdapter());

        if (cursor.getCount() > 0) {
            RecyclerViewAdapter popAdapter = albumPopWindow.getAdapter();
            EmptyViewModel emptyViewModel = EmptyViewModel.create();
            emptyViewModel.setHeight(16);
            emptyViewModel.setTopMargin(0);
            popAdapter.addModel(emptyViewModel);
        }
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            Album album = Album.valueOf(cursor);
            ItemAlbumFolderCursorModel model = new ItemAlbumFolderCursorModel(this, album);
            model.setClickCallback(album1 -> onAlbumSelected(album, album1));
            albumPopWindow.getAdapter().addModel(model);
        }
        albumPopWindow.setOnDismissListener(this::rotateArrowDelayed);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 20009, a true key_notify_close_page passes the returned data on with
        // RESULT_OK and closes the picker. Otherwise, when the returned list has a non-empty first
        // item, an event is posted with the current page's mime types and the returned size so
        // that the button and the other tab update, and the page then restores its selection from
        // the same data.
        if (requestCode == 20009) {
            if (data != null) {
                SendImageListMessageEntity imageListMessageEntity = GsonUtils.fromJson(data.getStringExtra("key_select_data_list"), SendImageListMessageEntity.class);
                if (data.getBooleanExtra("key_notify_close_page", false)) {
                    setResult(Activity.RESULT_OK, data);
                    NavigationUtils.finishActivity(this);
                    return;
                }
                SelectImageAlbumFragment selectImageAlbumFragment = fragmentAdapter.getFragment(binding.viewPager.getCurrentItem());
                if (selectImageAlbumFragment != null && Cu.hasNonEmptyFirstItem(imageListMessageEntity.getMediaList())) {
                    LiveEventBus.get(SelectChangedEvent.class.getSimpleName()).post(new SelectChangedEvent(selectImageAlbumFragment.getMimeTypes(), imageListMessageEntity.getMediaList().size()));
                }
                if (selectImageAlbumFragment != null) {
                    selectImageAlbumFragment.restoreSelectList(data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        NavigationUtils.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageParam and binding are set before loadAlbums, because onAlbumLoad reads both.
        imageParam = GsonUtils.fromJson(getIntent().getStringExtra("key_select_image_param"), SelectImageParam.class);
        binding = ((ActivitySelectImageAlbumBinding) DataBindingUtil.setContentView(this, getLayoutId()));
        albumCollection.onCreate(this, this);
        // State is restored before loadAlbums so that the load starts from any saved album state.
        albumCollection.onRestoreInstanceState(savedInstanceState);
        albumCollection.loadAlbums();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        albumCollection.onDestroy();
        // The cache is static, so it is emptied here or its entries would carry over to the next
        // picker.
        mediaCache.clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        albumCollection.onSaveInstanceState(outState);
    }

    /**
     * Used by the anonymous observer in bindListeners to reach this instance's fields.
     */
    public static SelectImageParam getImageParam(SelectImageAlbumActivity activity) {
        return activity.imageParam;
    }

    public static SelectAlbumFragmentAdapter getFragmentAdapter(SelectImageAlbumActivity activity) {
        return activity.fragmentAdapter;
    }
}
