/*
 * Presenter that keeps a single video player cell in its RecyclerViewAdapter and forwards page
 * lifecycle events to the video manager registered under detailVideoKey. bindFeedVideoPlayerModel
 * either hands a new feed entity to the cell that is already playing, or replaces that cell with a
 * fresh model wired back to this presenter. When that model binds, it calls setDetailVideoKey with
 * its player's key, so delegateOnResume and destroy do nothing until a cell has bound
 * successfully. updatePreviewX supplies the model with the clamped x position of the seek preview
 * frame.
 */
package com.d.mobile.gogo.tools.video;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

public class FeedVideoDetailPresenter extends BasePresenter<ItemFeedNormalStyleView> {
    public RecyclerViewAdapter adapter = new RecyclerViewAdapter();
    private String detailVideoKey;
    private ItemFeedVideoPlayerModel playerDetailModel;
    private boolean fromSecondEdit;

    public void bindFeedVideoPlayerModel(ItemCommonFeedEntity feedEntity, boolean canDoubleClick, boolean previewEnabled) {
        // A running player is kept and only its entity is swapped, so playback isn't restarted;
        // when the call comes from second edit, the cell is always rebuilt.
        if (playerDetailModel != null && playerDetailModel.getPlayer() != null
                && playerDetailModel.getPlayer().isInPlayingState() && !fromSecondEdit) {
            playerDetailModel.setFeedEntity(feedEntity);
        } else {
            if (playerDetailModel != null) {
                // The old cell is removed before the replacement is added, so the adapter holds at
                // most one player model from this presenter.
                this.adapter.removeModel(playerDetailModel);
            }
            // The item count after removal becomes the model's position, which the model later
            // passes to the player as its play position.
            playerDetailModel = new ItemFeedVideoPlayerModel(feedEntity, adapter.getItemCount());
            playerDetailModel.setDoubleClickEnabled(canDoubleClick);
            playerDetailModel.setPreviewEnabled(previewEnabled);
            playerDetailModel.setPresenter(this);
            this.adapter.addModel(playerDetailModel);
        }
    }

    public void delegateOnResume() {
        // The key is set only when a model binds a playable video, so before that there is no
        // manager to resume.
        if (TextUtils.isEmpty(this.detailVideoKey)) {
            return;
        }
        // getManager creates and stores a new manager if none exists for this key yet.
        MultiVideoManager.getManager(this.detailVideoKey).resumeVideo(detailVideoKey);
        if (playerDetailModel != null && playerDetailModel.getPlayer() != null) {
            playerDetailModel.getPlayer().onPageResume();
            playerDetailModel.pausePlayer();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // An empty key means no cell ever registered a manager, so there is nothing to release.
        if (TextUtils.isEmpty(this.detailVideoKey)) {
            return;
        }
        // Releasing fires the listener's onCompletion and frees the media player, but the manager
        // stays in the static map.
        MultiVideoManager.releaseManager(this.detailVideoKey);
    }

    public FragmentActivity getActivity() {
        // Falls back to the app's current activity while no view is attached.
        if (this.view == null) {
            return GlobalConfig.getCurrentActivity();
        } else {
            return this.view.getActivity();
        }
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setDetailVideoKey(String detailVideoKey) {
        this.detailVideoKey = detailVideoKey;
    }

    public void setFromSecondEdit(boolean fromSecondEdit) {
        this.fromSecondEdit = fromSecondEdit;
    }

    public void statisticsVideoPlayTime() {
        try {
            if (playerDetailModel == null) {
                return;
            }
            // The player is null when bindData stopped at an empty video path; the catch only logs
            // the resulting exception.
            playerDetailModel.getPlayer().statisticsPlayTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览框的x坐标,限制在父布局范围内
     */
    public int updatePreviewX(int progress, int max, FrameLayout previewFrameLayout, SeekBar feedSeekBar) {
        // Guards the division by max below.
        if (max == 0){
            return 0;
        }
        ViewGroup videoLayout = (ViewGroup) previewFrameLayout.getParent();
        ViewGroup.MarginLayoutParams frameLayoutParams = (ViewGroup.MarginLayoutParams) previewFrameLayout.getLayoutParams();
        int leftEdge = previewFrameLayout.getLeft();
        // rightEdge is the furthest x the frame's right side may reach inside the parent's padding
        // and the frame's right margin.
        int rightEdge = videoLayout.getWidth() - videoLayout.getPaddingRight() - frameLayoutParams.rightMargin;

        float maxX;
        float thumbOffset = feedSeekBar.getThumbOffset();
        float leftX = feedSeekBar.getLeft();
        float rightX = feedSeekBar.getRight();
        // s and e bound the x range the thumb centre travels along the seek bar.
        float s = leftX + thumbOffset;
        float e = rightX - thumbOffset;

        // Centres the frame over the thumb: bar from 0 to 1000 with thumb offset 20 gives s=20 and
        // e=980, and progress 50 of 100 with a 200-wide frame gives 500-100=400.
        maxX = s + (e - s) * (float)progress/(float) max - previewFrameLayout.getWidth() / 2f;
        float endX = maxX + previewFrameLayout.getWidth();
        // Clamp example: progress 0 gives 20-100=-80, which is raised to leftEdge; progress 100
        // gives 880, whose end 1080 exceeds a rightEdge of 1000, so x becomes 800.
        if (maxX < leftEdge || endX > rightEdge) {
            if (maxX < leftEdge){
                maxX = (float) leftEdge;
            } else {
                maxX = (float) (rightEdge - previewFrameLayout.getWidth());
            }
        }
        return (int) maxX;
    }

}
