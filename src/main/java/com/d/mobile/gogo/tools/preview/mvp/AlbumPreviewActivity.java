/*
 * Shows a swipeable full-screen preview of one album's media and lets the user build a capped
 * selection that is handed back to the caller as JSON. start() packs the album, the tapped item,
 * the current selection and the parameters into the launch bundle. onCreate restores them, has the
 * presenter rebuild the selection, and fills the pager from SelectImageAlbumActivity.mediaCache or
 * from a cursor load, with both paths meeting in bindAlbumData. Page changes keep currentPosition
 * in step, and each select, remove or data change redraws the controls through updateSelectViews.
 * Sending finishes with the close flag true and back finishes with it false.
 */
package com.d.mobile.gogo.tools.preview.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.common.Limits;
import com.d.mobile.gogo.databinding.ActivityAlbumPreviewBinding;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.AlbumPreviewPagerAdapter;
import com.d.mobile.gogo.tools.preview.SelectImageAlbumActivity;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.preview.mvp.presenter.AlbumPreviewPresenter;
import com.d.mobile.gogo.tools.preview.mvp.view.AlbumPreviewView;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.listener.OnFragmentInteractionListener;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Also serves as the presenter's view, the cursor loader's callback and the pager's listener, so
 * all of these act on the same fields and the presenter's selection list.
 */
public class AlbumPreviewActivity extends BaseMVPCheckActivity<AlbumPreviewPresenter, ActivityAlbumPreviewBinding> implements AlbumPreviewView, AlbumMediaCollection.AlbumMediaCallbacks, OnFragmentInteractionListener, ViewPager.OnPageChangeListener {

    /**
     * Index into mediaList of the page on screen. It is set only by the page-selected listener
     * added in onCreate, and every click handler reads mediaList at this index.
     */
    public int currentPosition;
    public AlbumPreviewPagerAdapter pagerAdapter;
    public SelectImageParam selectParam;
    /**
     * Item the preview was opened on, restored from the intent. Its media type picks the MIME set
     * and the selection cap, and its posInGroup picks the first page.
     */
    public ItemCommonFeedEntity.ItemMedia currentMedia;
    /**
     * Stays null until bindAlbumData runs, which is why updateSelectViews returns early while it
     * is empty.
     */
    public List<ItemCommonFeedEntity.ItemMedia> mediaList;

    public AlbumMediaCollection albumMediaCollection = new AlbumMediaCollection();

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The remove control is the index badge, which updateSelectViews shows only when the current
     * item is in the selection. The lookup is therefore expected to find it. The item is dropped
     * from the list and from the presenter's strip before the controls are redrawn.
     */
    private void onRemoveClick(View view) {
        if (Cu.isNullOrEmpty(presenter.getSelectDataList())) {
            return;
        }
        ItemCommonFeedEntity.ItemMedia currentEntity = mediaList.get(currentPosition);
        int pos = presenter.getItemInSelectDataListPosition(currentEntity, presenter.getSelectDataList());
        presenter.getSelectDataList().remove(pos);
        presenter.removeItemItemSelectPhoto(currentEntity);
        updateSelectViews(currentPosition, presenter.getSelectDataList());
    }

    private void onSelectClick(View view) {
        ItemCommonFeedEntity.ItemMedia currentItem = mediaList.get(currentPosition);
        if (AlbumPhotoUtils.isInvalidMedia(currentItem)){
            return;
        }
        // The cap comes from the type of the opening item, not the page on screen: the video cap
        // if it was a video, otherwise the photo cap. For example, with a photo cap of 9 and 9
        // items already chosen, the toast appears and nothing is added.
        int maxCanSelectCount = currentMedia.getMediaType() == MediaType.VIDEO ? selectParam.getMaxCanSelectVideoCount() : selectParam.getMaxCanSelectCount();
        if (presenter.getSelectDataList().size() == maxCanSelectCount) {
            String tip;
            if (currentMedia.getMediaType() == MediaType.VIDEO) {
                tip = RR.getFormattedString(R.string.text_max_select_video_tip, selectParam.getMaxCanSelectVideoCount());
            } else {
                tip = RR.getFormattedString(R.string.text_max_select_photo_tip, selectParam.getMaxCanSelectCount());
            }

            ToastUtils.showToast(tip);
            return;
        }

        // Videos longer than Limits.FIVE_MINUTES_MILLIS are never added; the dialog can only be
        // closed with its confirm button.
        if (MimeType.isVideo(currentItem.getMimeType()) && currentItem.getDuration() > Limits.FIVE_MINUTES_MILLIS) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(binding.selectButton.getContext());
            builder.setCancelable(false);
            builder.setTitleRes(R.string.album_exceed_duration_video_title);
            builder.setContentRes(R.string.album_exceed_duration_video_content);
            builder.setPositiveTextRes(R.string.text_confirm);
            builder.setPositiveCallback((dialog, which) -> {
                dialog.dismiss();
            });
            Dialog show = builder.create();
            show.show();
            VdsAgent.showDialog(show);
            return;
        }
        // A missing width or height is read from the file before the item is stored, so every
        // selected item carries its dimensions.
        if (currentItem.getWidth() == 0 || currentItem.getHeight() == 0) {
            MediaSizeInfo sizeInfo = AlbumPhotoUtils.getMediaSizeInfo(currentItem.getMediaPath(), currentItem.getMediaType());
            currentItem.updateSizeInfo(sizeInfo.getWidth(), sizeInfo.getHeight());
        }

        presenter.getSelectDataList().add(currentItem);
        presenter.appendItemSelectPhoto(currentItem);
        updateSelectViews(currentPosition, presenter.getSelectDataList());
        // Scrolls the strip to the end, where the new item was just appended.
        binding.selectedListView.scrollToPosition(presenter.getSelectDataList().size() - 1);
    }

    private void onDelayedFinish(List<ItemCommonFeedEntity.ItemMedia> sendImageList) {
        finishWithResult(true, sendImageList);
    }

    /**
     * With nothing selected, sending still returns one item: a new ItemMedia built from the
     * opening item. The views are refreshed with the list being sent, and finishing happens 100 ms
     * later on the main thread with the close flag true.
     */
    private void onConfirmClick(View view) {
        List<ItemCommonFeedEntity.ItemMedia> sendImageList;
        if (Cu.isNullOrEmpty(presenter.getSelectDataList())) {
            sendImageList = Collections.singletonList(new ItemCommonFeedEntity.ItemMedia(currentMedia));
        } else {
            sendImageList = presenter.getSelectDataList();
        }
        presenter.getSelectDataList();
        updateSelectViews(currentPosition, sendImageList);
        MainThreadUtils.postDelayed(() -> onDelayedFinish(sendImageList), 100L);
    }

    /**
     * The album and item travel as Parcelables, while the selection and the parameters travel as
     * Gson JSON strings. These keys must match the ones onCreate and the presenter read. The
     * activity is started for a result with request code 20009.
     */
    public static void start(FragmentActivity activity, Album album, ItemCommonFeedEntity.ItemMedia itemMedia, List<ItemCommonFeedEntity.ItemMedia> selectDataList, SelectImageParam selectImageParam) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_album_folder", album);
        bundle.putParcelable("key_select_item", itemMedia);
        bundle.putString("key_select_data_list", GsonUtils.toJson(selectDataList));
        bundle.putString("key_select_image_param", GsonUtils.toJson(selectImageParam));
        NavigationUtils.launchActivityWithBundle(activity, AlbumPreviewActivity.class, bundle, 20009);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_preview;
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
    public void onSelectDataChanged() {
        updateSelectViews(currentPosition, presenter.getSelectDataList());
    }

    /**
     * The result reuses the key "key_select_data_list", but here it holds a
     * SendImageListMessageEntity that pairs the list with the original-quality flag. closePage is
     * true from the send path and false from back.
     */
    public final void finishWithResult(boolean closePage, List<ItemCommonFeedEntity.ItemMedia> selectDataList) {
        Intent result = new Intent();
        String json = GsonUtils.toJson(new SendImageListMessageEntity(selectDataList, selectParam.isOriginSelect()));
        result.putExtra("key_select_data_list", json);
        result.putExtra("key_notify_close_page", closePage);
        setResult(Activity.RESULT_OK, result);
        NavigationUtils.finishActivity(this);
    }

    /**
     * Example: with 2 images already counted in selectParam and the current item at index 1 of the
     * selection, the badge reads 2 + 1 + 1 = 4 and the select button is hidden. If the item is not
     * in the selection, the badge is hidden and blank and the select button shows. The strip is
     * hidden when the list is empty.
     */
    public final void updateSelectViews(int position, List<ItemCommonFeedEntity.ItemMedia> selectDataList) {
        if (Cu.isNullOrEmpty(mediaList)) {
            return;
        }
        ItemCommonFeedEntity.ItemMedia currentItem = mediaList.get(position);
        int itemInSelectDataListPosition = presenter.getItemInSelectDataListPosition(currentItem, selectDataList);
        binding.selectButton.setVisibility(itemInSelectDataListPosition >= 0 ? View.GONE : View.VISIBLE);
        int selectIndexVisibility = itemInSelectDataListPosition >= 0 ? View.VISIBLE : View.GONE;
        binding.selectIndexText.setVisibility(selectIndexVisibility);
        VdsAgent.onSetViewVisibility(binding.selectIndexText, selectIndexVisibility);
        int baseSelectCount = (selectParam == null ? 0 : selectParam.getSelectedImageCount());
        binding.selectIndexText.setText((itemInSelectDataListPosition >= 0 ? baseSelectCount + itemInSelectDataListPosition + 1 : "") + "");
        int selectedListVisibility = Cu.isNullOrEmpty(selectDataList) ? View.GONE : View.VISIBLE;
        binding.selectedListView.setVisibility(selectedListVisibility);
        VdsAgent.onSetViewVisibility(binding.selectedListView, selectedListVisibility);
    }

    @Override
    public void setProgressVisible(Boolean visible) {
        if (visible == null) {
            boolean isVisible = binding.headerLayout.getVisibility() == View.VISIBLE;
            int toggledVisibility = isVisible ? View.INVISIBLE : View.VISIBLE;
            binding.headerLayout.setVisibility(toggledVisibility);
            VdsAgent.onSetViewVisibility(binding.headerLayout, toggledVisibility);
            return;
        }
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.headerLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.headerLayout, visibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Album album = getIntent().getParcelableExtra("key_album_folder");
        currentMedia = getIntent().getParcelableExtra("key_select_item");
        selectParam = GsonUtils.fromJson(getIntent().getStringExtra("key_select_image_param"), SelectImageParam.class);
        // The bottom bar is hidden only when parameters exist and ask for the simple style.
        int bottomVisibility = selectParam == null || !selectParam.isSimpleStyle() ? View.VISIBLE : View.GONE;
        binding.bottomLayout.setVisibility(bottomVisibility);
        VdsAgent.onSetViewVisibility(binding.bottomLayout, bottomVisibility);
        presenter.initSelectDataList(getIntent());
        int selectedListVisibility = Cu.isNullOrEmpty(presenter.getSelectDataList()) ? View.GONE : View.VISIBLE;
        binding.selectedListView.setVisibility(selectedListVisibility);
        VdsAgent.onSetViewVisibility(binding.selectedListView, selectedListVisibility);
        presenter.initSelectPhotoInRecyclerView(binding.selectedListView, presenter.getSelectDataList());
        pagerAdapter = new AlbumPreviewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Two listeners end up on the pager. This activity's onPageSelected pauses videos on other
        // pages, and the anonymous one below tracks the position and redraws the controls.
        binding.viewPager.setOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateSelectViews(position, presenter.getSelectDataList());
            }
        });
        ClickUtils.setClickListener(binding.backButton, this::onBackClick);
        ClickUtils.setClickListener(binding.selectIndexText, this::onRemoveClick);
        ClickUtils.setClickListener(binding.selectButton, this::onSelectClick);
        binding.sendButton.setText(RR.getString(selectParam.isFromPublishAppend() ? R.string.text_confirm : R.string.text_send));
        ClickUtils.setClickListener(binding.sendButton, this::onConfirmClick);
        // The MIME set is chosen from the opening item's type and also serves as the key for the
        // shared cache lookup.
        Set<MimeType> mimeTypes = currentMedia.getMediaType() == MediaType.VIDEO ? MimeType.ofVideo() : MimeType.ofImage();
        List<ItemCommonFeedEntity.ItemMedia> cache = SelectImageAlbumActivity.mediaCache.get(mimeTypes);
        if (!Cu.isNullOrEmpty(cache)) {
            // 直接返回缓存数据，不用加载CURSOR
            bindAlbumData(currentMedia, cache);
        } else {
            // Without cached data, the album is queried by cursor and onAlbumMediaLoad finishes
            // the setup.
            albumMediaCollection.onCreate(this);
            albumMediaCollection.load(album, false, mimeTypes, this);
        }
    }

    /**
     * The pager starts on page 0, so moving it to page 0 raises no page change and the controls
     * would stay stale. That case is redrawn by hand. setCurrentItem runs without animation so the
     * preview opens straight on the item.
     */
    public final void bindAlbumData(ItemCommonFeedEntity.ItemMedia itemMedia, List<ItemCommonFeedEntity.ItemMedia> cache) {
        this.mediaList = cache;
        pagerAdapter.addItems(cache);
        pagerAdapter.notifyDataSetChanged();
        if (itemMedia.getPosInGroup() == 0) {
            updateSelectViews(0, presenter.getSelectDataList());
        }
        binding.viewPager.setCurrentItem(itemMedia.getPosInGroup(), false);
    }

    @Override
    public void onAlbumMediaReset() {
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // This local currentPosition is separate from the field. It finds the first item whose
        // path matches the opening item, and it stays 0 when none matches, so the preview then
        // opens on the first item.
        mediaList = presenter.getAlbumAllDataList(cursor);
        int currentPosition = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            if (TextUtils.equals(mediaList.get(i).getMediaPath(), currentMedia.getMediaPath())) {
                currentPosition = i;
                break;
            }
        }
        // Stores the found index on the opening item so bindAlbumData positions the pager the same
        // way as on the cache path.
        currentMedia.setPosInGroup(currentPosition);
        bindAlbumData(currentMedia, mediaList);
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false, presenter.getSelectDataList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the cursor loader collection after the base teardown.
        albumMediaCollection.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("AlbumPreview", "onPageSelected:" + position);
        // Called by the pager through the listener set in onCreate, alongside the
        // position-tracking listener.
        pagerAdapter.pauseOtherVideos(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void scrollToMedia(ItemCommonFeedEntity.ItemMedia media) {
        binding.viewPager.setCurrentItem(media.getPosInGroup(), true);
    }
}
