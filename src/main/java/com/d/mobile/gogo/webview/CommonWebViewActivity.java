/*
 * Shows a URL in a DWebView with a title bar. The start methods pack the URL, the title and an
 * optional GotoBean.PrmBean, as JSON, into the launch bundle. onCreate unpacks them and, for a
 * logged-in user and a URL that is not untrusted, sets session cookies before loading the page.
 * The bean controls whether the title bar and share button appear. The activity also exposes
 * itself to page script and forwards pause and resume to the web view.
 */
package com.d.mobile.gogo.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.ui.page.click.FloatingButtonHelper;
import com.pelrotia.zhiqiu.common.ui.page.click.TitleClickHelper;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.ActivityCommonWebViewBinding;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.provider.CommonUserInfoEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

public class CommonWebViewActivity extends DWebViewActivity<ActivityCommonWebViewBinding> implements SimpleTitleBarClickListener {

    public GotoBean.PrmBean gotoBean;
    /**
     * Static, so it holds the most recent URL launched by any caller rather than one per activity.
     */
    public static String lastUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }



    public static void start(String url,String title){
        lastUrl = url;
        startWithBean(url,title,null);
    }
    /**
     * The bundle keys here must match the extras that onCreate reads. The activity is launched
     * from the application context.
     */
    public static void startWithBean(String url, String title, GotoBean.PrmBean bean){
        lastUrl = url;
        Bundle bundle = new Bundle();
        bundle.putString("key_url",url);
        bundle.putString("key_title",title);
        bundle.putString("key_goto_bean_data", GsonUtils.toJson(bean));
        NavigationUtils.launchWithBundleFromAppContext(CommonWebViewActivity.class,bundle);

    }


    @Override
    public DWebView createWebView() {
        return binding.webView;
    }

    @Override
    public void onAppInfo(String info) {
        super.onAppInfo(info);
        // Shows the app info string as the left title.
        binding.titleBar.setLeftTitle(info);
    }

    @Override
    @JavascriptInterface
    public void closePage() {
        super.closePage();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gotoBean = GsonUtils.fromJson(getIntent().getStringExtra("key_goto_bean_data"), GotoBean.PrmBean.class);
        String url = getIntent().getStringExtra("key_url");
        CommonUserInfoEntity info;
        // Cookies are written only when there is a logged-in user with a non-empty token and the
        // URL is not untrusted. Running this before smartLoadUrl lets the first request carry
        // them, and flush persists them.
        if ((info = AppTool.getPreferenceProvider().getUserInfoProvider().getLoginUserInfo())!=null&& !TextUtils.isEmpty(info.getToken())&& !AppTool.isUntrustedUrl(url)){
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, "SESSIONID=" + info.getToken());
            cookieManager.setCookie(url, "isClientForActivity=1");
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
            cookieManager.flush();
        }

        LinearLayout titleBar = binding.titleBar;
        // The title bar is hidden only when a bean is present and asks for it, so a missing bean
        // keeps it visible. Each visibility change is also reported to VdsAgent.
        int titleBarVisibility = gotoBean!=null&&gotoBean.isNavigationBarHidden()?View.GONE:View.VISIBLE;
        titleBar.setVisibility(titleBarVisibility);
        VdsAgent.onSetViewVisibility(titleBar,titleBarVisibility);
        View rightView = binding.titleBar.getRightView();
        // The share button is the opposite case: it shows only when a bean requests it, and stays
        // hidden by default.
        int rightViewVisibility = gotoBean!=null&&gotoBean.isShowShareBtn()?View.VISIBLE:View.GONE;
        rightView.setVisibility(rightViewVisibility);
        VdsAgent.onSetViewVisibility(rightView,rightViewVisibility);
        // A missing URL is replaced with an empty string before loading.
        binding.webView.smartLoadUrl(url!=null?url:"");
        binding.titleBar.setLeftTitle(RR.toStringOrEmpty(getIntent().getStringExtra("key_title")));
        binding.titleBar.setOnTitleBarClickListener(this);
        binding.webView.setParent(binding.parentLayout);
        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // "gougou".
        binding.webView.addJavascriptInterface(this, "gougou");
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public boolean isFitsSystemWindows() {
        // Based on this instance's launch URL from its intent.
        return AppTool.isUntrustedUrl(getIntent().getStringExtra("key_url"));
    }

    public void onFloatingButtonClick(View view) {
        FloatingButtonHelper.onFloatingButtonClick(this,view);
    }

    @Override
    public void onLeftClick(View view) {
        // The left title-bar button acts like the system back button.
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {
        TitleClickHelper.onTitleClick(this,view);
    }
}
