/*
 * Entry activity that the WeChat SDK starts. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity, and an intent the SDK
 * does not handle closes the activity at once. Every callback path ends in finish, so the activity
 * only relays and never stays open.
 */
package com.d.mobile.gogo.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.d.mobile.gogo.business.discord.home.ui.SplashActivity;
import com.d.mobile.gogo.business.discord.share.client.WeChatClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WeChatClient.getInstance().getApi();

        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Stores the new intent first, so that getIntent below hands the SDK this intent and not
        // the one from onCreate; wxApi was set in onCreate.
        setIntent(intent);

        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Only a ShowMessageFromWX request is read; any other request just closes the activity.
        if (!(baseReq instanceof ShowMessageFromWX.Req)) {
            finish();
            return;
        }
        ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
        String extMsg = showReq.message.messageExt;
        // An extension message containing the text "type" is forwarded whole as the deeplink extra
        // of a VIEW intent and started through SplashActivity.launchFromIntent; any other message
        // is dropped.
        if (!TextUtils.isEmpty(extMsg) && extMsg.contains("type")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("gogo://app.example/main");
            intent.setData(uri);
            intent.putExtra("deeplink", extMsg);
            SplashActivity.launchFromIntent(intent);
        }
        finish();

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every response except those whose type is 19 goes to the shared WeChatClient.
        if (baseResp.getType() != 19) {
            WeChatClient.getInstance().onResponse(baseResp);
        }
        finish();
    }
}
