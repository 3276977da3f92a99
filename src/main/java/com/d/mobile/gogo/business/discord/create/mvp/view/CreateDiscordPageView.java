package com.d.mobile.gogo.business.discord.create.mvp.view;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.business.discord.entity.ChannelTemplatesEntity;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * Pages of the create-discord flow: the template list and the info form. Each page implements only
 * what it shows.
 */
public interface CreateDiscordPageView extends BaseView {

    /**
     * A template was picked; avatar is its icon, or the default avatar when it has none.
     */
    default void onTemplateSelected(String avatar, ChannelTemplatesEntity.ItemTemplate itemTemplate) {
    }

    default FragmentActivity getViewContext() {
        return getHostActivity();
    }

    /**
     * The request has ended: the form takes input again.
     */
    default void setLoadingState(boolean enabled) {
        setSubmitEnabled(enabled);
    }

    default void setSubmitEnabled(boolean enabled) {
    }
}
