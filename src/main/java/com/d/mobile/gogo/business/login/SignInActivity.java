/*
 * Phone-number sign-in screen. The user types a number, ticks the agreement box and taps next,
 * which requests a login verification code and opens VerifyCodeActivity. The country code is read
 * once from its label in onCreate and shared by the input formatter, the watcher and the click
 * handler. The next button's state combines the checkbox, privacy acceptance and a formatted
 * number of at least 13 characters. Ticking the box also initializes the app and enables tracking.
 * Tapping next without consent opens the privacy dialog, and agreeing there ticks the box.
 */
package com.d.mobile.gogo.business.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.AppApplication;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.ActivitySigninBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.utils.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.InputUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public class SignInActivity extends BaseMVPActivity<EmptyPresenter, ActivitySigninBinding> {

    private void focusPhone() {
        binding.phoneNumberInput.requestFocus();
    }

    private void showKeyboard() {
        showSoftInput(binding.phoneNumberInput, 0);
    }

    private void clearPhone(View v) {
        binding.phoneNumberInput.setText("");
    }

    /**
     * Order: consent gate, then normalization and validation, then the code request. The success
     * callback passes the normalized number, not the formatted field text, to the next screen.
     */
    private void onLoginClick(String countryCode, View v) {
        if (!binding.checkBox.isChecked() || !AppTool.isPrivacyAccepted()) {
            showPrivacyDialog();
            return;
        }
        // The field holds formatted input, so it is normalized against the country code before
        // validation and sending.
        final String phoneNumber = InputUtils.normalizePhoneNumber(countryCode, binding.phoneNumberInput.getText().toString().trim());
        if (!InputUtils.isValidPhoneNumber(countryCode, phoneNumber)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        LoginHelper.getInstance().sendVerifyCode(this, "login", countryCode, phoneNumber, s -> VerifyCodeActivity.start(countryCode, phoneNumber));
    }

    /**
     * Unticking still runs setTrackingEnabled(false). The button check here tests only the
     * checkbox, not isPrivacyAccepted, unlike the text watcher.
     */
    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
        if (isChecked) {
            AppApplication.initApp(GlobalConfig.getLifecycle());
        }
        AppTool.setTrackingEnabled(isChecked);
        final String phone = binding.phoneNumberInput.getText().toString();
        LoginHelper.setNextButtonState(binding.next, binding.nextIcon, isChecked && !TextUtils.isEmpty(phone) && phone.trim().length() >= 13);
    }

    /**
     * Both link phrases must appear verbatim in the formatted sentence for buildLinkSpan to mark
     * them. LinkMovementMethod makes the spans clickable, and the transparent highlight hides the
     * tap highlight.
     */
    public final void setupAgreement() {
        final String agreement = "我已阅读并同意 %s 和 %s";
        final String privacyPolicy = "隐私政策";
        final String userAgreement = "用户协议";
        String texts = String.format(agreement, privacyPolicy, userAgreement);
        CharSequence cs = StringUtils.buildLinkSpan(this, texts, privacyPolicy, userAgreement);
        binding.textPrivacy.setText(cs);
        binding.textPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textPrivacy.setHighlightColor(RR.getColor(R.color.transparent));
    }

    /**
     * The dialog's callback ticks the checkbox, which fires onAgreeChanged and so runs app init
     * and enables tracking, just as a manual tick would.
     */
    public final void showPrivacyDialog() {
        DialogFragment dialog = new PrivacyDialog(agreed -> {
            checkAgree(agreed);
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, "");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "");
    }

    /**
     * Ticks the box whatever value the dialog passes.
     */
    private void checkAgree(Object agreed) {
        binding.checkBox.setChecked(true);
    }

    public static void start() {
        NavigationUtils.launchFromAppContext(SignInActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainThreadUtils.post(() -> {
            focusPhone();

        });
        MainThreadUtils.postDelayed(() -> {
            showKeyboard();
        }, 200);
        // Read once, so later changes to the label do not reach the handlers wired below.
        final String countryCode = binding.textCountryCode.getText().toString();

        binding.phoneNumberInput.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes 13, the same length the enable check below requires.
                InputUtils.formatPhoneInput(binding.phoneNumberInput, countryCode, s, 13);
                // Next is enabled only when the box is ticked, privacy is accepted and the
                // formatted input is at least 13 characters long. The field is read again: when
                // formatPhoneInput rewrote it, s still holds the text before the rewrite.
                final String phone = binding.phoneNumberInput.getText().toString();
                LoginHelper.setNextButtonState(binding.next, binding.nextIcon, binding.checkBox.isChecked() && AppTool.isPrivacyAccepted() && !TextUtils.isEmpty(phone) && phone.trim().length() >= 13);
            }
        });
        ClickUtils.setSingleClickListener(binding.deletePhoneNumber, this::clearPhone);
        ClickUtils.setSingleClickListener(binding.next, view -> onLoginClick(countryCode, view));
        setupAgreement();
        // Registered last, so nothing done earlier in onCreate triggers app init or tracking.
        binding.checkBox.setOnCheckedChangeListener(this::onAgreeChanged);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public boolean usesSystemBarImmersion() {
        return true;
    }
}
