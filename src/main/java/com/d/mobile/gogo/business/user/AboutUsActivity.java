/*
 * Shows the About Us screen: onCreate sets up the title bar and then the item rows, wiring each
 * row through ClickUtils to a private handler. Three preference rows open the user agreement and
 * the privacy policy in MKWebActivity and run an upgrade check, and the third row also shows the
 * app version. A deactivation link launches InactiveActivity, and the logout area opens a
 * confirmation dialog whose confirm button calls AppTool.logout.
 */
package com.d.mobile.gogo.business.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.databinding.ActivityAboutUsBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

public class AboutUsActivity extends BaseMVPCheckActivity<EmptyPresenter, ActivityAboutUsBinding> {

    private void openUserProtocol(View view) {
        MKWebActivity.start(this, Constants.userAgreementUrl, RR.getString(R.string.text_user_protocol), null);
    }

    private void openPrivacyPolicy(View view) {
        MKWebActivity.start(this, Constants.privacyUrl, RR.getString(R.string.text_privacy_policy), null);
    }

    private void checkUpgrade(View view) {
        Dlg.checkUpgrade(AboutUsActivity.this, true);
    }

    /**
     * Neither back press nor auto-dismiss closes this dialog, so both callbacks dismiss it
     * themselves, and only the positive one goes on to log out.
     */
    private void showLogoutDialog(View view) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this, CommonAlertDialog.Type.NORMAL);
        builder.setCancelable2(false);
        builder.setContentRes(R.string.text_logout_confirm);
        builder.disableAutoDismiss();
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.text_confirm);
        builder.setHorizontalMargin(37);
        builder.setNegativeCallback((dialog, action) -> {
            dialog.dismiss();
        });
        builder.setPositiveCallback((dialog, action) -> {
            dialog.dismiss();
            AppTool.logout();
        });
        Dialog dialog = builder.create();
        dialog.show();
        // The dialog is passed to the GrowingIO VdsAgent after show so the analytics SDK sees it.
        VdsAgent.showDialog(dialog);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Launches from the application context, so callers need no Activity reference.
     */
    public static void start() {
        NavigationUtils.launchFromAppContext(AboutUsActivity.class);
    }

    public final void initItems() {
        binding.preferenceItem1.titleText.setText(RR.getString(R.string.text_user_protocol));
        binding.preferenceItem2.titleText.setText(RR.getString(R.string.text_privacy_policy));
        binding.preferenceItem3.titleText.setText(RR.getString(R.string.text_check_upgrade));
        // The value column of the upgrade row shows the current version name from AppTool.
        binding.preferenceItem3.valueText.setText(AppTool.getVersionName());

        ClickUtils.setOnClickListener(binding.preferenceItem1.getRoot(), view -> openUserProtocol(view));
        ClickUtils.setOnClickListener(binding.preferenceItem2.getRoot(), view -> openPrivacyPolicy(view));
        ClickUtils.setOnClickListener(binding.preferenceItem3.getRoot(), view -> checkUpgrade(view));

        // Deactivation is handed to InactiveActivity, which handles phone and code verification.
        ClickUtils.setOnClickListener(binding.inactiveText, view -> InactiveActivity.start());
        ClickUtils.setOnClickListener(binding.logoutContainer, view -> showLogoutDialog(view));
    }

    public final void initTitleBar() {
        binding.titleBar.setLeftTitle(R.string.text_about_us);
        // A click on the left of the title bar behaves like the system back button.
        binding.titleBar.setOnLeftClickListener(view -> goBack(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        initItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
