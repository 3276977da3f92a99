/*
 * Request object that updates a circle, copying title, description, join category and images from
 * a DiscordInfoEntity.
 */
package com.d.mobile.gogo.business.discord.api;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordInfoUpdateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/update";
    }

    /**
     * The entity must be non-null, since each field is read from it; values are copied here, so
     * later changes to the entity are not seen. The avatar and cover come from getRealAvatar and
     * getRealCover.
     */
    public DiscordInfoUpdateApi(DiscordInfoEntity entity) {
        this.discordId = entity.getDiscordId();
        this.title = entity.getTitle();
        this.avatar = entity.getRealAvatar();
        this.cover = entity.getRealCover();
        this.desc = entity.getDesc();
        this.joinCate = entity.getJoinCate();
    }

    /**
     * 圈id
     */
    public String discordId;
    public String title;
    public String avatar;
    public String cover;
    public String desc;
    public int joinCate;
}
