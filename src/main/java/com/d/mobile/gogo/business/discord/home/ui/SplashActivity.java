package com.d.mobile.gogo.business.discord.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.AppApplication;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.login.OAuthActivity;
import com.d.mobile.gogo.business.login.PrivacyDialog;
import com.d.mobile.gogo.databinding.ActivitySplashBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

/**
 * Launcher. Asks for the privacy consent once (agreeing runs the consent-bound start work), then
 * opens the main screen for a signed-in user and the login screen for anyone else.
 */
public class SplashActivity extends BaseMVPActivity<EmptyPresenter, ActivitySplashBinding> {

    /**
     * Opens the app on a target from outside it (a push click, a WeChat message), keeping the
     * target's data and extras.
     */
    public static void launchFromIntent(Intent target) {
        NavigationUtils.startActivityWithIntent(GlobalConfig.getAppContext(), SplashActivity.class, new Intent(target));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpHelper.getInstance().stashIntent(getIntent());
        if (AppTool.isPrivacyAccepted()) {
            openNext();
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(agreed -> {
            AppApplication.initApp(GlobalConfig.getLifecycle());
            AppTool.setTrackingEnabled(true);
        });
        // Closing without agreeing goes on as well: the login screens ask again before any use.
        dialog.setDismissListener(new DialogInterface() {
            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
                openNext();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, "");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "");
    }

    private void openNext() {
        if (AppTool.isLoggedIn()) {
            MainActivity.startMainActivity(this);
        } else {
            OAuthActivity.launch();
        }
        finish();
    }
}
