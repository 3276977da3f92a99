/*
 * Serializable list of recommendation groups, each pairing a subTitle with its own list of
 * DiscordInfoEntity items, with Lombok accessors.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DiscordBannerRecommendEntity implements Serializable {

    private List<ItemBannerDiscordGroupRecommend> list;

    @Data
    public static class ItemBannerDiscordGroupRecommend implements Serializable {
        private String subTitle;
        private List<DiscordInfoEntity> list;

    }

}
