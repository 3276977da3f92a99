package talvetra.com.mklibrary.core.ui;

import android.app.Activity;

import org.json.JSONObject;

/**
 * @description 界面设置回调
 */

public interface MKUICallback {

    /**
     * 设置自定义参数
     */
    void setUI(SetUIParams params);

    /**
     * 显示加载状态
     */
    void showProgress();

    /**
     * 获取Activity对象
     */
    Activity getActivity();

    /**
     * 应用一下参数
     */
    void applyParams(JSONObject params);

    /**
     * 设置刷新的可用状态
     */
    void setRefreshEnabled(boolean enabled);

    /**
     * 加载页面地址
     *
     * @param url addr
     */
    void loadUrl(String url);

    /**
     * 关闭键盘
     */
    void hideKeyboard();

    /**
     * 设置按钮
     * @param btnParams         按钮参数
     */
    void setButtons(SetUIBtnParams btnParams);

    /**
     * 关闭当前页面
     */
    void finishPage();

    /** Goes back in the page history, or closes the page at its start. */
    void goBack();

    /** Closes the page, handing params (may be null) back to the page that opened it. */
    void closeWithResult(JSONObject params);

    /** Shows or hides the navigation bar. */
    void setNavBarVisible(boolean visible);

    /** Sets the page title. */
    void setPageTitle(String title);

    /** Closes the page shown as a popup. */
    void closePopup();

    /** Called after the page opened another page on top of itself. */
    void onNewPageOpened();
}
