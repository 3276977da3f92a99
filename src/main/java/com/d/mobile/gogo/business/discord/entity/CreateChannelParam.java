/*
 * Lombok data for creating a channel, where title, siteJson and joinCate keep their defaults until
 * set.
 */
package com.d.mobile.gogo.business.discord.entity;

import lombok.Data;

@Data
public class CreateChannelParam {
    private String avatar;
    private String title;
    private String siteJson;
    private int templateId;
    private int joinCate;

    /**
     * Only avatar and templateId are given here, so title and siteJson start null and joinCate
     * starts at 0.
     */
    public CreateChannelParam(String avatar, int templateId) {
        this.avatar = avatar;
        this.templateId = templateId;
    }
}
