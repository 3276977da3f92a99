package com.d.mobile.gogo.gotox;

import java.io.Serializable;

import lombok.Data;

/**
 * A jump the server hands out (banners, robot buttons, shared cards): an action and its
 * parameters.
 */
@Data
public class GotoBean implements Serializable {
    private String action;
    private PrmBean prm;

    @Data
    public static class PrmBean implements Serializable {
        private String discordId;
        private String channelId;
        private String userId;
        private String name;
        private String url;
        private String notice;
        private boolean navigationBarHidden;
        private boolean showShareBtn;
    }
}
