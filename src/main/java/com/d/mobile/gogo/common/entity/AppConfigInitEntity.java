/*
 * Holds the app's startup configuration as a serializable bean. Lombok's @Data generates its
 * accessors, equals, hashCode and toString, except for the four getters written here by hand. The
 * three domain getters append a trailing slash so callers can join paths onto them, and they
 * return an empty string when no domain is set. The host list getter returns a shared constant
 * list when no hosts are configured. Two nested beans hold pairs of icon strings.
 */
package com.d.mobile.gogo.common.entity;

import android.text.TextUtils;

import com.d.mobile.gogo.business.user.GradeEntity;
import com.d.mobile.gogo.common.Constants;
import com.d.utils.Cu;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AppConfigInitEntity implements Serializable {
    // 个人中心邀请码是否展示  true 展示 false 不展示
    private boolean profileShowInvitationCode;
    // 注册时邀请码框架是否展示 true 展示 false 不展示
    private boolean regShowInvitationCodeFrame;
    // 注册时邀请码框架是否展示跳过按钮，true 展示 false 不展示
    private boolean regShowInvitationCodeSkipButton;
    // h5域名
    private String h5Domain;
    // cdn域名
    private String cdnDomain;
    // 服务域名
    private String apiDomain;
    // 永远的神 icon
    private LikeIcon yydsIcon;
    private int homePageTopSortV2;
    private ActivityInit activityInit;
    // 注册-登录主页手机号 or 微信选择
    private int registerMobileOrWx;
    // 新用户注册选择头像页样式调整 true 展示跳过按钮 false 不展示
    private boolean registerAvatarShowSkipButton;
    // 新用户注册首次发布样式调整
    private boolean registerUploadFirstFeed;
    private List<String> validHosts;
    // 新用户注册首次发布的图片地址
    private List<String> registerUploadFirstFeedImages;

    /**
     * A stored value of "a.b" comes back as "a.b/", so paths joined to it need no leading slash;
     * null or "" yields "" rather than a lone "/".
     */
    public String getApiDomain() {
        return TextUtils.isEmpty(apiDomain) ? "" : apiDomain + "/";
    }
    public String getH5Domain() {
        return TextUtils.isEmpty(h5Domain) ? "" : h5Domain + "/";
    }
    public String getCdnDomain() {
        return TextUtils.isEmpty(cdnDomain) ? "" : cdnDomain + "/";
    }

    // 未配置时使用默认的可信域名
    public List<String> getValidHosts() {
        if (Cu.isNullOrEmpty(validHosts)) {
            return Constants.trustedHosts;
        }
        return validHosts;
    }

    private List<GradeEntity> gradeConfig;

    private List<String> registerRandAvatar;

    @Data
    public static class ActivityInit {
        private String icon;
        private String bubbleIcon;
    }

    @Data
    public static class LikeIcon {
        private String light;
        private String dark;
    }
}
