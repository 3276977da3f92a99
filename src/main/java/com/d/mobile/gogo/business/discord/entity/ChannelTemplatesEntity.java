package com.d.mobile.gogo.business.discord.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ChannelTemplatesEntity implements Serializable {

    private String defaultAvatar;
    private List<ItemTemplate> templates;

    @Data
    public static class ItemTemplate {

        private int templateId;
        private String icon;
        private String listIcon;
        /**
         * Holds a Drawable object, unlike the string fields beside it; set here, never parsed.
         */
        private transient Drawable listDrawable;
        private String title;
        private String desc;
        private String preview;
        private String previewIcon;

    }
}
