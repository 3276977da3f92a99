/*
 * Runs account deactivation by phone verification: the user enters a phone number, requests an SMS
 * code through LoginHelper, types the code and confirms in a dialog before
 * LoginHelper.deactivateAccount is called. Text watchers on both inputs re-check isInputValid and
 * set the deactivate button's state through LoginHelper.setButtonEnabled. Requesting a code starts
 * a 60-second CountDownTimer held in countDownTimer, which keeps the code button unclickable until
 * it finishes; cancelCountDown stops it on restart, on finish and when the window detaches. A
 * successful deactivation logs the user out, and the other callback clears the code field.
 */
package com.d.mobile.gogo.business.user;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.login.LoginHelper;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.ActivityInactiveBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.InputUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public class InactiveActivity extends BaseMVPCheckActivity<EmptyPresenter, ActivityInactiveBinding> {

    /**
     * Null whenever no countdown is running; startCountDown and cancelCountDown keep at most one
     * timer alive.
     */
    public CountDownTimer countDownTimer;

    private void clearCodeInput(String codeInput) {
        binding.codeInput.setText("");
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void sendDeleteCode(String localCode, View view) {
        // The phone number is built from the area code and the trimmed input, then validated; an
        // invalid number shows a toast and sends nothing.
        String phone = InputUtils.getPhoneNumber(localCode, binding.phoneInput.getText().toString().trim());
        if (!InputUtils.isValidPhone(localCode, phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        // 发送短信验证码
        LoginHelper.getInstance().sendVerifyCode(this,"delete", localCode, phone, (code) -> {});

        // 按钮进入不可用状态
        setCodeButtonState(false);
    }

    public final boolean isPhoneValid() {
        // The threshold matches the 13-character limit that formatPhoneInput is given in onCreate.
        return binding.phoneInput.getText().toString().trim().length() >= 13;
    }

    public final boolean isCodeValid() {
        return binding.codeInput.getText().toString().trim().length() >= 4;
    }

    public final boolean isInputValid() {
        return isPhoneValid() && isCodeValid();
    }


    /**
     * The dialog uses disableAutoDismiss, so it is closed here before the deactivation request.
     */
    private void confirmDeactivate(CommonAlertDialog dialog, CommonAlertDialog.Action action) {
        dialog.dismiss();
        deactivateAccount();
    }

    private void onDeactivateClick(View view) {
        // Input is checked again on click; a failing check shows a toast and opens no dialog.
        if (!isInputValid()) {
            ToastUtils.show("请输入正确的手机号和验证码");
            return;
        }

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this, CommonAlertDialog.Type.NORMAL);
        builder.setCancelable2(false);
        builder.setContent("注销后您的频道记忆将一同清空，是否确认注销？");
        builder.disableAutoDismiss();
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.text_confirm);
        builder.setHorizontalMargin(37);
        builder.setNegativeCallback((dialog, action) -> {
            dialog.dismiss();
        });
        builder.setPositiveCallback((dialog, action) -> confirmDeactivate(dialog, action));
        Dialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    public final void setCodeButtonState(boolean enabled) {
        final TextView codeButton = binding.getCodeButton;
        // When enabled, the timer is cancelled and its reference nulled even when reached from
        // onFinish; when disabled, startCountDown takes over the button.
        if (enabled) {
            // 计时结束，显示"重新获取"
            cancelCountDown();
            codeButton.setText("重新获取");
            codeButton.setClickable(true);
        } else {

            // 显示倒计时文字
            codeButton.setClickable(false);
            startCountDown(codeButton);
        }
    }

    public final void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void startCountDown(final TextView codeButton) {
        // Any running timer is cancelled first so two countdowns never update the button at once.
        cancelCountDown();
        codeButton.setClickable(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms left shows 59, and the label changes
                // once per second.
                String ss = String.format("重新获取 %ss", (int) (millisUntilFinished / 1000));
                codeButton.setText(ss);
            }

            public void onFinish() {
                setCodeButtonState(true);
            }
        };

        countDownTimer.start();
    }

    public final void deactivateAccount() {
        // The area code and phone are read again at submit time rather than taken from the value
        // captured in onCreate.
        final String localCode = binding.areaCodeText.getText().toString().trim();
        final String phone = InputUtils.getPhoneNumber(localCode, binding.phoneInput.getText().toString().trim());
        String code = binding.codeInput.getText().toString().trim();
        LoginHelper.getInstance().deactivateAccount(this, localCode, phone, code, (result) -> {
            AppTool.logout();
        }, (result) -> clearCodeInput(result));
    }

    public static void start() {
        // Started from the application context, as AboutUsActivity is.
        NavigationUtils.launchFromAppContext(InactiveActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.setOnLeftClickListener(view -> goBack(view));

        // The area code is read once here and captured by the phone formatter and the send-code
        // handler.
        final String localCode = binding.areaCodeText.getText().toString().trim();

        binding.phoneInput.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                InputUtils.formatPhoneInput(binding.phoneInput, localCode, text, 13);
                LoginHelper.setButtonEnabled(binding.inactiveButton, binding.inactiveButtonLabel, isInputValid());
            }
        });

        binding.codeInput.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // 验证码最多保留4位
                if (text.toString().trim().length() > 4) {
                    // Setting the shortened text fires this listener again with four characters,
                    // which passes the check; for example 12345 becomes 1234 with the cursor at
                    // the end.
                    binding.codeInput.setText(text.toString().trim().substring(0, 4));
                    binding.codeInput.setSelection(4);
                }

                LoginHelper.setButtonEnabled(binding.inactiveButton, binding.inactiveButtonLabel, isInputValid());
            }
        });

        ClickUtils.setOnClickListener(binding.getCodeButton, view -> sendDeleteCode(localCode, view));
        ClickUtils.setOnClickListener(binding.inactiveButton, view -> onDeactivateClick(view));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer ticks against this activity's button after detach.
        cancelCountDown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inactive;
    }

    @Override
    public boolean usesSystemBarImmersion() {
        return true;
    }
}
