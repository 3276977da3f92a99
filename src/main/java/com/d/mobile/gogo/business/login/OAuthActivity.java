package com.d.mobile.gogo.business.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.AppApplication;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.login.presenter.OAuthPresenter;
import com.d.mobile.gogo.business.login.view.OAuthView;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.databinding.ActivityOauthBinding;
import com.d.mobile.gogo.databinding.DialogPrivacyBinding;
import com.d.mobile.gogo.databinding.LayoutGuideBinding;
import com.d.mobile.gogo.databinding.LayoutOauthBinding;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.CommonProgressBarDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

/**
 * Login entry screen. It shows the guide first, then the one-tap login layout with a consent
 * checkbox, or the other-phone login.
 */
public class OAuthActivity extends BaseMVPActivity<OAuthPresenter, ActivityOauthBinding> implements OAuthView {

    public static void launch() {
        Intent intent = new Intent(GlobalConfig.getAppContext(), OAuthActivity.class);
        // Started from the application context, so NEW_TASK is needed. CLEAR_TASK removes every
        // activity already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NavigationUtils.startIntent(GlobalConfig.getAppContext(), intent);
    }

    public LayoutOauthBinding oauthBinding;
    public LayoutGuideBinding guideBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oauth;
    }

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.afterCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open so it does not outlive the activity.
        dismissLoading();
    }

    @Override
    public void showLoading() {
        // Closes the previous dialog first, so repeated calls replace it instead of stacking.
        dismissLoading();
        CommonProgressBarDialog.Builder builder = new CommonProgressBarDialog.Builder(this);
        builder.setMessage("");
        builder.setCancelable(false);
        builder.setBackgroundRes(R.color.transparent);
        CommonProgressBarDialog dialog = builder.build();
        progressDialog = dialog;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public boolean isOAuthShown() {
        // With the option on, auth setup waits for the privacy sheet to be dismissed. Otherwise it
        // starts at once. The guide below is set up in both cases.
        if (AppTool.isOptionEnabled()) {
            NewPrivacyDialog dialog = new NewPrivacyDialog();
            dialog.setDismissListener(new DialogInterface() {
                @Override
                public void cancel() {
                }
                @Override
                public void dismiss() {
                    presenter.initAuthIfNeeded();
                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialog.show(fragmentManager, "");
            VdsAgent.showDialogFragment(dialog, fragmentManager, "");
        } else {
            presenter.initAuthIfNeeded();
        }
        // The stub inflates only once. Later calls reuse guideBinding from the first inflate.
        if (!binding.guideStub.isInflated()) {
            binding.guideStub.getViewStub().inflate();
            guideBinding = (LayoutGuideBinding) binding.guideStub.getBinding();
            if (guideBinding == null) {
                return false;
            }
        }
        ClickUtils.setOnClickListener(guideBinding.radiusContainer, this::onOAuthClick);
        return true;
    }

    private void onOAuthClick(View view) {
        presenter.checkoutOAuth();
    }

    @Override
    public void showMaskedPhone(String phoneNumber) {
        if (oauthBinding != null) {
            oauthBinding.oauthPhone.setText(phoneNumber);
        }
    }

    @Override
    public boolean showIspType(int ispType) {
        // guideBinding is null if the guide was never inflated.
        if (guideBinding != null) {
            View root = guideBinding.getRoot();
            root.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(root, View.GONE);
        }
        if (!binding.oauthStub.isInflated()) {
            binding.oauthStub.getViewStub().inflate();
            oauthBinding = (LayoutOauthBinding) binding.oauthStub.getBinding();
            if (oauthBinding == null) {
                return false;
            }
        }
        // A type other than 1 to 3 leaves the provider name empty.
        String ispName = "";
        switch (ispType) {
            case 1:
                ispName = "中国移动";
                break;
            case 2:
                ispName = "中国电信";
                break;
            case 3:
                ispName = "中国联通";
                break;
        }
        oauthBinding.oauthIsp.setText(String.format("认证服务由%s提供", ispName));
        oauthBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            // Checking the box initializes the app. Unchecking it only turns tracking off.
            if (isChecked) AppApplication.initApp(GlobalConfig.getLifecycle());
            AppTool.setTrackingEnabled(isChecked);
        });
        ClickUtils.setOnClickListener(oauthBinding.otherPhoneLogin, this::onOtherPhoneClick);
        ClickUtils.setOnClickListener(oauthBinding.oauthLogin, view -> onLoginClick(ispType, view));
        setupAgreementText(ispType);
        return true;
    }

    private void onOtherPhoneClick(View view) {
        presenter.onLoginByOtherPhone();
    }

    private void onLoginClick(int ispType, View view) {
        // Login needs the box checked. Otherwise the consent dialog appears, and confirming it
        // ticks the box, which fires the listener above but does not start login.
        if (!oauthBinding.checkbox.isChecked()) {
            DialogFragment dialog = new OAuthPrivacyDialog(this::onAgreePrivacy, ispType);
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialog.show(fragmentManager, "");
            VdsAgent.showDialogFragment(dialog, fragmentManager, "");
        } else {
            presenter.onLoginByOauth();
        }
    }

    private void onAgreePrivacy(Object o) {
        oauthBinding.checkbox.setChecked(true);
    }

    public final void setupAgreementText(int ispType) {
        String content = "已阅读并同意 %s、%s、%s";
        oauthBinding.textPrivacy.setText(buildAgreementSpan(content, ispType));
        oauthBinding.textPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        oauthBinding.textPrivacy.setHighlightColor(RR.getColor(R.color.transparent));
    }

    /**
     * Fills three %s slots in content with the privacy label, the user-agreement label and the
     * operator agreement name, in that order, then makes each one a link.
     */
    public static SpannableString buildAgreementSpan(String content, int ispType) {
        String agreementUrl = "", agreementName = "";
        switch (ispType) {
            case 1:
                agreementName = "中国移动认证服务协议";
                agreementUrl = "https://wap.cmpassport.com/resources/html/contract1.html";
                break;
            case 2:
                agreementName = "中国电信认证服务协议";
                agreementUrl = "https://e.189.cn/sdk/agreement/show.do?order=1&type=main&appKey=&hidetop=true&returnUrl=";
                break;
            case 3:
                agreementName = "中国联通认证服务协议";
                agreementUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                break;
        }
        String text = String.format(content, "隐私政策", "用户协议", agreementName);
        // Each position is the first occurrence in the text. The fixed length 4 used below matches
        // the four-character labels. For an unknown type the third span covers no text.
        int privacyPos = text.indexOf("隐私政策"), userAgreementPos = text.indexOf("用户协议"), pos4Ocp = text.indexOf(agreementName);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                openWebPage(Constants.privacyUrl, "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                styleLinkPaint(ds);
            }
        }, privacyPos, privacyPos + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                openWebPage(Constants.userAgreementUrl, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                styleLinkPaint(ds);
            }
        }, userAgreementPos, userAgreementPos + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // final copies for use inside the span
        String url = agreementUrl;
        String name = agreementName;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                openWebPage(url, name);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                styleLinkPaint(ds);
            }
        }, pos4Ocp, pos4Ocp + agreementName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Shared look for all three links: a thin stroke for a bolder weight, a fixed gray color and
     * no underline.
     */
    public static void styleLinkPaint(TextPaint ds) {
        ds.setStyle(Paint.Style.FILL_AND_STROKE);
        ds.setStrokeWidth(0.5f);
        ds.setColor(RR.getColor(R.color.black_30));
        ds.setUnderlineText(false);
    }

    public static void openWebPage(String url, String title) {
        // The MK web page is used only after privacy has been accepted. Before that, the plain web
        // view opens with its navigation bar hidden.
        if (AppTool.isPrivacyAccepted()) {
            MKWebActivity.start(GlobalConfig.getCurrentActivity(), url, title, null);
        } else {
            GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
            prmBean.setNavigationBarHidden(true);
            CommonWebViewActivity.startWithBean(url, "", prmBean);
        }
    }

    /**
     * Consent prompt shown when login is tapped with the box unchecked. operator selects the third
     * agreement link.
     */
    public static class OAuthPrivacyDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogPrivacyBinding> {

        public Callback<Object> callback;
        public int operator;

        public OAuthPrivacyDialog(Callback<Object> callback, int operator) {
            this.callback = callback;
            this.operator = operator;
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_privacy;
        }

        @Override
        public void initView() {
            super.initView();
            ClickUtils.setOnClickListener(binding.closeImage, this::onCloseClick);
            ClickUtils.setOnClickListener(binding.agreeText, this::onConfirmClick);
            String content = "为了更好的保障您的合法权益，请您阅读并同意以下协议：%s、%s、%s";
            binding.descText.setText(buildAgreementSpan(content, operator));
            binding.descText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.descText.setHighlightColor(RR.getColor(R.color.transparent));
        }

        private void onCloseClick(View view) {
            dismiss();
        }

        private void onConfirmClick(View view) {
            // Confirm dismisses and then calls back with null. Close calls back nothing.
            dismiss();
            callback.onResult(null);
        }
    }

}
