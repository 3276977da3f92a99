/*
 * View side of the publish screen: a success hook and the ids each request sends.
 */
package com.d.mobile.gogo.business.discord.publish.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface PublishToolPreview extends BaseView {

    void onSuccess();

    String getDiscordId();

    String getChannelId();

    String getFeedId();

}
