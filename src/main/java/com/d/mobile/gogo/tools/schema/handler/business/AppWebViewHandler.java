/*
 * Opens the in-app web view for the goto_webview action. It reads url and name from the params and
 * converts the whole params JSON into a GotoBean.PrmBean through Gson.
 */
package com.d.mobile.gogo.tools.schema.handler.business;

import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

import org.json.JSONObject;

public class AppWebViewHandler extends BaseGotoHandlerWithSelfJump {
    public AppWebViewHandler() {
        super("goto_webview");
    }

    @Override
    protected void onJump(JSONObject params, String src) {
        // optString yields an empty string when the key is absent, so url is never null here.
        String url = params.optString("url");
        // The report is sent only when a source is given; the page opens either way.
        if (src != null) {
            JumpHelper.reportGoto(src, "goto_webview", Cu.newHashMapOf("url", url));
        }
        CommonWebViewActivity.startWithBean(url, params.optString("name"), GsonUtils.fromJson(params.toString(), GotoBean.PrmBean.class));
    }
}
