/*
 * Verifies the SMS code for the number passed to start(). Unregistered numbers go on to
 * RegisterActivity, and registered ones get a session and the main screen. onCreate reads the
 * extras and wires the code input: each change re-checks that exactly 4 characters are present,
 * and completion clicks next programmatically. The resend button alternates between a disabled
 * countdown and an enabled state through updateResendButton and startCountdown. Both share
 * countDownTimer, which cancelCountdown stops on success and on detach.
 */
package com.d.mobile.gogo.business.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.entity.VerifyData;
import com.d.mobile.gogo.databinding.ActivityVerfifyCodeBinding;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;

/**
 * Code-entry screen with a 60-second resend countdown. Its extras come from start().
 */
public class VerifyCodeActivity extends BaseMVPActivity<EmptyPresenter, ActivityVerfifyCodeBinding> {

    /**
     * At most one timer runs: startCountdown cancels any existing one before creating another, and
     * cancelCountdown nulls the field so repeated calls do nothing.
     */
    public CountDownTimer countDownTimer;

    private void focusCode() {
        binding.verifyCode.requestFocus();
    }

    private void clickVerify(Object ignored) {
        // Goes through the same click listener as a tap, so verification uses the current input.
        binding.next.performClick();
    }

    private void onCodeChanged(String code) {
        // Enabled only at exactly 4 characters. Three or five characters keep next disabled.
        LoginHelper.setNextButtonState(binding.next, binding.nextIcon, code.length() == 4);
    }

    private void onVerifySuccess(String countryCode, String mobile, VerifyData loginData) {
        cancelCountdown();
        // A register value of 0 sends the user to the registration form with the server's register
        // id. This screen is not finished in that branch, unlike the login branch.
        if (loginData.getRegistered() == 0) {
            RegisterActivity.start(countryCode, mobile, loginData.getRegisterId());
        } else {
            Channel.getInstance().initUser(loginData.getProfile(), loginData.getSession(), Channel.InitSource.login);
            MainActivity.startMainActivity(this);
            finish();
        }
    }

    private void clearCode(String errMsg) {
        // Clears the entered code on any verification error. The message itself is not shown here.
        binding.verifyCode.setText("");
    }

    private void onVerifyClick(String countryCode, String phoneNumber, View v) {
        SoftInputUtils.hideSoftInput(binding.verifyCode);
        LoginHelper.getInstance().verifyCode(this, countryCode, phoneNumber, binding.verifyCode.getText(), (data) -> {
            onVerifySuccess(countryCode, phoneNumber, data);
        }, (err) -> {
            clearCode(err);

        });
    }

    /**
     * The countdown restarts at once, without waiting for the send result, so resend cannot be
     * tapped again for 60 seconds.
     */
    private void onResendClick(String countryCode, String phoneNumber, View v) {
        LoginHelper.getInstance().sendVerifyCode(this, "login", countryCode, phoneNumber, s -> {

        });
        updateResendButton(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainThreadUtils.post(() -> {
            focusCode();

        });
        MainThreadUtils.postDelayed(
                () -> {
                    showKeyboard();
                }, 200);
        final String countryCode = getIntent().getStringExtra("COUNTRY_CODE");
        final String mobile = getIntent().getStringExtra("MOBILE");

        binding.codeSent.setText(String.format("已发送验证码至%s %s", countryCode, mobile));
        binding.verifyCode.setOnCompleteAction(this::clickVerify);
        binding.verifyCode.setListener(this::onCodeChanged);
        ClickUtils.setSingleClickListener(binding.next, view -> onVerifyClick(countryCode, mobile, view));
        ClickUtils.setSingleClickListener(binding.codeResend, view -> onResendClick(countryCode, mobile, view));
        // Starts the countdown on arrival, because the previous screen has just sent a code.
        updateResendButton(false);
    }

    public static void start(String countryCode, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("COUNTRY_CODE", countryCode);
        bundle.putString("MOBILE", mobile);
        NavigationUtils.launchWithBundleFromAppContext(VerifyCodeActivity.class, bundle);
    }

    private void showKeyboard() {
        showSoftInput(binding.verifyCode, 0);
    }

    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * true stops the timer and makes the button clickable in the main color. false dims the button
     * and restarts the 60-second countdown.
     */
    public final void updateResendButton(boolean enable) {
        final TextView l = binding.codeResend;
        if (enable) {
            cancelCountdown();
            l.setText("重新获取");
            l.setTextColor(RR.getColor(R.color.color_main_1));
            l.setClickable(true);
        } else {
            l.setClickable(false);
            l.setTextColor(RR.getColor(R.color.black_20));
            startCountdown(l);
        }
    }

    public final void startCountdown(TextView l) {
        cancelCountdown();
        l.setClickable(false);
        // 60000 ms in total with ticks every 1000 ms. Integer division truncates, so 42700 ms left
        // shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String s = String.format("重新获取 %ss", (int) (millisUntilFinished / 1000));
                l.setText(s);
            }

            @Override
            public void onFinish() {
                // When the time runs out, the button switches back to its enabled state.
                updateResendButton(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so its callbacks no longer update the label after the window is
        // detached.
        cancelCountdown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verfify_code;
    }

    @Override
    public boolean usesSystemBarImmersion() {
        return true;
    }
}
