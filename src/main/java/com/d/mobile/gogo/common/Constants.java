/*
 * Holds app-wide constants and the mutable web page addresses the app opens. Each address field
 * starts as a base host plus a path plus suffixes, built once when the class loads. updateUrls
 * later replaces these with server-supplied values from CommonHelper.loadH5Config, so readers
 * should read the fields at use time rather than cache them. Some addresses carry %s placeholders
 * for String.format. getReportUrl adds the session token and report target at call time, and
 * getPublicKeyInfo chooses which stored key to use.
 */
package com.d.mobile.gogo.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.d.mobile.gogo.common.entity.H5ConfigEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.secret.PublicKeyType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvetra.obvavio.MCrypto;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 常量
 */
public final class Constants {

    public static final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    public static class ActivityRequestCode {

    }

    public static String baseUrl = "https://h5.product.example/";
    public static String testBaseUrl = "https://test-h5.product.example/";
    public static String userAgreementPath = "app-frontend/d-project-h5/src/apps/agreements-pages/index.html?speed=true&_bid=1003328&title=“构构”用户协议" +
            "&link=https://product.example/genz/static/userAgree";
    public static String privacyPath = "app-frontend/d-project-h5/src/apps/agreements-pages/index.html?speed=true&_bid=1003328&title=“构构”隐私政策" +
            "&link=https://product.example/genz/static/privacy";
    /**
     * Computed once at class load from the status bar height of the app context, so GlobalConfig
     * must hold that context before anything touches Constants. Every address that ends with this
     * suffix carries that one height.
     */
    public static final String statusBarSuffix = "&statusBarHeight=" + ViewUtils.getStatusBarHeight(GlobalConfig.getAppContext());
    // 用户协议
    public static String userAgreementUrl = baseUrl + userAgreementPath + statusBarSuffix;
    // 隐私政策
    public static String privacyUrl = baseUrl + privacyPath + statusBarSuffix;
    // 机器人配置
    public static String robotSettingsPath = "app-frontend/d-project-h5/src/apps/robots-setting/index.html?_ui=256&_bid=1003263";
    /**
     * The %s must be filled with String.format before use. For a channel id of 42,
     * String.format(robotUrl, "42") yields an address ending in &channelId=42 followed by the
     * status bar suffix.
     */
    public static final String channelIdSuffix = "&channelId=%s" + statusBarSuffix;
    // 注意channelId是必传参数，格式化进去
    public static String robotUrl = baseUrl + robotSettingsPath + channelIdSuffix;
    // 学生认证
    public static String studentCertificationPath = "app-frontend/d-project-h5/src/apps/student-certification/index.html?speed=true&_bid=1003386";
    /**
     * Follows the same rule as channelIdSuffix: certificationUrl needs the certification state
     * formatted into its %s before it is opened.
     */
    public static final String certificationSuffix = "&certificationState=%s" + statusBarSuffix;
    public static String certificationUrl = baseUrl + studentCertificationPath + certificationSuffix;
    // 举报协议页
    public static String reportPath = "app-frontend/d-project-h5/src/apps/report-pages/index.html?_ui=256&speed=true&_bid=1003314";
    // 积分商城地址
    public static String integralMallPath = "app-frontend/d-project-h5/src/apps/integral-mall/index.html?speed=true&_bid=1003465";
    public static String integralMallUrl = baseUrl + integralMallPath + statusBarSuffix;
    // 举报协议地址
    public static String reportUrl = baseUrl + reportPath;
    /**
     * 构构频道头像地址
     */
    public static String channelAvatarUrl = "https://cdn.product.example/channelavatar/59/54/5954119E-44DD-49FE-8991-5F772499FC9D20221216_S.jpg";

    public static final List<String> defaultUserIds = Arrays.asList("100000", "100000");

    public static final List<String> trustedHosts = Arrays.asList(
            "partner.example",
            "product.example",
            "h5.product.example",
            "activity.company.example",
            "h5.company-web.example",
            "wap.cmpassport.com",
            "opencloud.wostore.cn",
            "e.189.cn"
    );

    /**
     * Returns the test-host address when AppTool reports test mode and the production one
     * otherwise. Unlike the fields above, updateUrls does not change it.
     */
    public static String getMlnUrl() {
        if (AppTool.isTestMode()) {
            return "http://test-h5.product.example/fep/app/channel/mln";
        }
        return "http://h5.product.example/fep/app/channel/mln";
    }

    public static String getReportUrl(String category, String categoryId) {
        String token = AppTool.getPreferenceProvider().getUserInfoProvider().getLoginUserInfo().getToken();
        // reportUrl has no status bar suffix, so this method adds it after the query. The
        // separator is & if the address already has a ? and ? otherwise; the token, category and
        // id are then formatted in. For category user, id 7 and token T on an address that already
        // has a query, the tail reads &webSession=T&category=user&categoryId=7 followed by the
        // status bar suffix.
        return reportUrl + (reportUrl.contains("?") ? "&" : "?") + String.format("webSession=%s&category=%s&categoryId=%s", token, category, categoryId) + statusBarSuffix;
    }

    /**
     * Prefers the key from readUuid and falls back to getSecretKey. It returns NONE only when both
     * are empty. TextUtils.isEmpty treats null as empty, so a null key counts as missing.
     */
    public static Pair<PublicKeyType, String> getPublicKeyInfo(Context context) {
        String serverKey = MCrypto.getInstance().readUuid(context);
        String initKey = MCrypto.getInstance().getSecretKey();
        if (TextUtils.isEmpty(serverKey) && TextUtils.isEmpty(initKey)) {
            return new Pair<>(PublicKeyType.NONE, "");
        }
        return TextUtils.isEmpty(serverKey) ? new Pair<>(PublicKeyType.INIT_KEY, initKey) : new Pair<>(PublicKeyType.SERVER_KEY, serverKey);
    }

    /**
     * Replaces the address fields from the server config and re-adds the same suffixes the
     * defaults use. reportUrl gets no suffix because getReportUrl appends it.
     * CommonHelper.loadH5Config calls this only with a non-null entity.
     */
    public static void updateUrls(H5ConfigEntity h5Config) {
        userAgreementUrl = h5Config.userAgree + statusBarSuffix;
        privacyUrl = h5Config.privacy + statusBarSuffix;
        robotUrl = h5Config.robot + channelIdSuffix;
        certificationUrl = h5Config.certication + certificationSuffix;
        reportUrl = h5Config.report;
        integralMallUrl = h5Config.integralMall + statusBarSuffix;
    }
}
