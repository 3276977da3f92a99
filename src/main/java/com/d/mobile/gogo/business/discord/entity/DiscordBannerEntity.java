/*
 * Serializable banner block with public fields: a title and a list of tabs, each with an id,
 * title, picture url and GotoBean target.
 */
package com.d.mobile.gogo.business.discord.entity;

import com.d.mobile.gogo.gotox.GotoBean;

import java.io.Serializable;
import java.util.List;

public class DiscordBannerEntity implements Serializable {
    public String title;
    public List<ItemBannerTab> list;

    public static class ItemBannerTab implements Serializable {
        public String bannerId;
        public String title;
        public String picUrl;
        public GotoBean gotoContent;
    }

}
