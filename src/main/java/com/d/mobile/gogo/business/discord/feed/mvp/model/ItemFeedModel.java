/*
 * Shared base for feed rows: it binds the author's avatar and nickname from userInfo, draws the
 * like icon and count, and flips the like locally on tap. Subclasses set userInfo before calling
 * bindUser and implement onLikeChanged to send the change. toggleLike updates the entity and the
 * view first and only then calls onLikeChanged.
 */
package com.d.mobile.gogo.business.discord.feed.mvp.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.diff.UserMainPageActivity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.talvetra.framework.cement.CementViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseSimpleCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.Arrays;

public abstract class ItemFeedModel<P extends BasePresenter<?>, T extends CementViewHolder> extends BaseSimpleCellModel<P, T> {

    /**
     * Called after every local toggle with the new state and count.
     */
    public abstract void onLikeChanged(boolean isLike, int likeNum);

    /**
     * Must be set before bindUser; when it is null, the avatar and name are left untouched.
     */
    public SimpleUserInfo userInfo;

    public void bindLikeButton(LinearLayout likeLayout, ImageView likeIcon, TextView likeCount, ItemCommonFeedEntity feed) {
        updateLikeView(likeIcon, likeCount, feed);

        ClickUtils.onClick(likeLayout, v -> toggleLike(feed, likeIcon, likeCount, v));
    }

    public void bindUser(ImageView headView, TextView nickName) {
        if (this.userInfo == null) {
            return;
        }
        GlideUtils.loadCircleCached(userInfo.getAvatar(), headView, ImageLevel.S);
        nickName.setText(userInfo.getNickname());
        // Tapping the avatar or nickname opens the user's main page.
        ClickUtils.onClicks(Arrays.asList(headView, nickName), v -> {
            UserMainPageActivity.open(userInfo.getUid());
        });
    }

    /**
     * Can be overridden; by default it redraws the like views from the entity.
     */
    public void refreshLike(ImageView likeIcon, TextView likeCount, ItemCommonFeedEntity feed) {
        updateLikeView(likeIcon, likeCount, feed);
    }

    public final void updateLikeView(ImageView likeIcon, TextView likeCount, ItemCommonFeedEntity feed) {
        likeCount.setTextColor(RR.getColor(feed.isLike() ? R.color.color_ff9 : R.color.black_20));
        likeIcon.setImageResource(feed.isLike() ? R.drawable.icon_small_like_clicked : R.drawable.icon_small_like);
        // A count of 0 shows the text_like_tip string instead of a number.
        likeCount.setText(feed.getLikeNum() == 0 ? RR.getString(R.string.text_like_tip) : FormatUtils.formatCount(feed.getLikeNum()));
    }

    private void toggleLike(ItemCommonFeedEntity feed, ImageView likeIcon, TextView likeCount, View v) {
        feed.setLike(!feed.isLike());
        // The count moves by one in the new direction and never below zero: liked with 3 becomes 2
        // when unliked, unliked with 0 becomes 1 when liked, and liked with 0 stays 0 when
        // unliked.
        feed.setLikeNum(Math.max(feed.getLikeNum() + (feed.isLike() ? 1 : -1), 0));
        updateLikeView(likeIcon, likeCount, feed);
        // Sending the change is left to the subclass; the view already shows the new state.
        onLikeChanged(feed.isLike(), feed.getLikeNum());

    }

}
