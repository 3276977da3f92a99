/*
 * Keeps feed buttons on screen in step with a feed item's state through LiveEventBus. notify posts
 * an entity under the type's observeKey. registerObserve subscribes one button under the same key,
 * bound to the lifecycle of the current activity, so every post redraws each registered button. A
 * button whose own feed id matches the posted one redraws from the posted entity and copies its
 * like state into its own entity. Any other button just redraws from its own entity.
 */
package com.d.mobile.gogo.business.discord.detail.feed.entity;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import java.lang.ref.WeakReference;

public enum ImageTextButtonType {

    /**
     * Uses icon_small_like as the normal image and icon_small_like_clicked as the selected one.
     */
    LIKE("observe_feed_like", R.drawable.icon_small_like, R.drawable.icon_small_like_clicked) {
        @Override
        public void notify(ItemCommonFeedEntity entity) {
            LiveEventBus.get(observeKey).post(entity);
        }

        @Override
        public void registerObserve(ItemCommonFeedEntity entity, WeakReference<ImageTextButtonView> view) {
            observe(this, entity, view);
        }
    },
    ;

    public abstract void notify(ItemCommonFeedEntity entity);

    public abstract void registerObserve(ItemCommonFeedEntity entity, WeakReference<ImageTextButtonView> view);

    /**
     * The view is a raw WeakReference; once the button has been collected, the update is silently
     * skipped.
     */
    private void updateView(WeakReference view, ItemCommonFeedEntity localFeed, ImageTextButtonType type, ItemCommonFeedEntity entity) {
        if (view.get() == null) return;
        // 不是同一条时，按本地数据刷新按钮
        if (!TextUtils.equals(localFeed.getFeedId(), entity.getFeedId())) {
            ((ImageTextButtonView) view.get()).setImageResource(getDrawableResId(type, localFeed));
            ((ImageTextButtonView) view.get()).setText(getButtonUpdateText(type, localFeed));
            return;
        }

        ((ImageTextButtonView) view.get()).setImageResource(getDrawableResId(type, entity));
        ((ImageTextButtonView) view.get()).setText(getButtonUpdateText(type, entity));

        // When the posted object is the local one itself, its state is already current and there
        // is nothing to copy.
        if (localFeed == entity)
            return;

        // 不是同一个对象时，把最新状态同步到本地数据
        switch (type) {
            case LIKE:
                localFeed.setLike(entity.isLike());
                localFeed.setLikeNum(entity.getLikeNum());
                break;
        }
    }

    private String getButtonUpdateText(ImageTextButtonType type, ItemCommonFeedEntity data) {
        switch (type) {
            case LIKE:
                // Zero likes shows an empty label rather than "0"; any other count goes through
                // FormatUtils.formatCount.
                return data.getLikeNum() == 0 ? "" : FormatUtils.formatCount(data.getLikeNum());
            default:
                return "";
        }
    }

    private int getDrawableResId(ImageTextButtonType type, ItemCommonFeedEntity data) {
        switch (type) {
            case LIKE:
                return data.isLike() ? type.selectResId : type.normalResId;
            default:
                return type.normalResId;
        }
    }

    public String observeKey;
    public int normalResId;
    public int selectResId;

    /**
     * Returns null when there is no current activity or it is finishing. The WeakReference is read
     * right after it is made, so the caller gets a strong reference. The cast throws when the
     * current activity is not a FragmentActivity.
     */
    public FragmentActivity getActivity() {
        Activity curActivity = GlobalConfig.getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            return null;
        }
        WeakReference<Activity> weakReference = new WeakReference<>(curActivity);
        return (FragmentActivity) weakReference.get();
    }

    /**
     * Does nothing when no activity is available. Each call adds a new observer tied to the
     * current activity's lifecycle, not to the button's own screen, so registering the same button
     * twice makes it update twice per post.
     */
    public void observe(ImageTextButtonType type, ItemCommonFeedEntity entity, WeakReference<ImageTextButtonView> view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LiveEventBus.get(type.observeKey, ItemCommonFeedEntity.class).observe(activity, e -> updateView(view, entity, type, e));
    }

    ImageTextButtonType(String observeKey, int normalResId, int selectResId) {
        this.observeKey = observeKey;
        this.normalResId = normalResId;
        this.selectResId = selectResId;
    }

}
