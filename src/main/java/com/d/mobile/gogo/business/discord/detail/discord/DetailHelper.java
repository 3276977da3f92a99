/*
 * Opens a discord's detail screen with one DiscordDetailFragment page, its name as the left title,
 * and the entity as the page parameter.
 */
package com.d.mobile.gogo.business.discord.detail.discord;

import com.d.mobile.gogo.business.discord.detail.Detail;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;

public class DetailHelper {

    public static void showDiscordDetail(DiscordInfoEntity entity) {
        // DiscordDetailFragment.updateHeader looks the discord up by getId(), so the id must hold
        // the discord id before start.
        entity.setId(entity.getDiscordId());
        Detail detail = Detail.create();
        detail.addFragment(DiscordDetailFragment.class);
        detail.setAutoTitle(entity.getName(), Detail.AutoTitlePosition.LEFT);
        detail.setParam(entity);
        detail.enableImmersion();
        detail.start();
    }
}
