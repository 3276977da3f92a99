/*
 * Collects a nickname and an avatar for a new account after phone verification, then submits the
 * registration. On success it starts the user session and opens the main screen. start() packs the
 * country code, mobile number and register id into extras, and onCreate reads them back and wires
 * the title bar, avatar picker, nickname field and next button. userInfo is the shared state:
 * updateAvatar sets its avatar, onSubmitClick sets its nickname, and onLoginSuccess replaces it
 * with the server profile. Both the avatar callback and the nickname watcher re-evaluate the next
 * button, which needs a non-empty nickname and a non-empty avatar.
 */
package com.d.mobile.gogo.business.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.entity.VerifyData;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.ActivityRegisterBinding;
import com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class RegisterActivity extends BaseMVPActivity<EmptyPresenter, ActivityRegisterBinding> {

    /**
     * Holds the avatar and nickname chosen on this screen until register sends them, then is
     * replaced by the profile from the server.
     */
    public SimpleUserInfo userInfo = new SimpleUserInfo();

    /**
     * Runs from register's success callback. It finishes this activity after opening the main
     * screen, so pressing back does not return to the form.
     */
    private void onLoginSuccess(VerifyData loginData) {
        userInfo = loginData.getProfile();
        Channel.getInstance().initUser(userInfo, loginData.getSession(), Channel.InitSource.register);
        MainActivity.startMainActivity(this);
        finish();
    }

    private void focusNickname() {
        binding.nickNameEditText.requestFocus();
    }

    private void showKeyboard() {
        showSoftInput(binding.nickNameEditText, 0);
    }

    /**
     * Applies the same enable rule as the nickname watcher, so the button reflects the latest of
     * the two inputs whichever changed last.
     */
    private void updateAvatar(String avatar) {
        userInfo.setAvatar(avatar);
        GlideUtils.loadCircleCached(userInfo.getAvatar(), binding.avatarImage);
        LoginHelper.setNextButtonState(binding.nextButton, binding.nextIconImage, !TextUtils.isEmpty(binding.nickNameEditText.getText()) && !TextUtils.isEmpty(userInfo.getAvatar()));
    }

    private void onAvatarClick(View view) {
        SelectAndCropAvatarActivity.selectAvatar(this, avatar -> {
            updateAvatar(avatar);
        });
    }

    /**
     * The avatar sent is whatever updateAvatar last stored. The default image loaded in onCreate
     * never reaches userInfo.
     */
    private void onSubmitClick(String countryCode, String mobile, String devicesInfo, View v) {
        userInfo.setNickname(binding.nickNameEditText.getText().toString().trim());
        register(countryCode, mobile, devicesInfo, userInfo.getNickname(), userInfo.getAvatar());
    }

    /**
     * Only a success result leads on, through onLoginSuccess to the main screen.
     */
    public final void register(String countryCode, String mobile, String devicesInfo, String nickname, String avatarUrl) {
        LoginHelper.getInstance().registerWithInstallData(this,
                countryCode,
                mobile,
                devicesInfo,
                nickname,
                avatarUrl,
                data -> onLoginSuccess(data),
                errMsg -> {

                });
    }

    /**
     * These extra keys must match the ones onCreate reads. The third value travels under
     * REGISTER_ID.
     */
    public static void start(String countryCode, String mobile, String devicesInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("COUNTRY_CODE", countryCode);
        bundle.putString("MOBILE", mobile);
        bundle.putString("REGISTER_ID", devicesInfo);
        NavigationUtils.launchWithBundleFromAppContext(RegisterActivity.class, bundle);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focus is posted so it runs after the first layout pass, and the keyboard follows 200 ms
        // later so the field is focused by then.
        MainThreadUtils.post(() -> {
            focusNickname();

        });
        MainThreadUtils.postDelayed(() -> {
            showKeyboard();
        }, 200);

        // Shows a default picture only. userInfo's avatar stays empty, so next stays disabled
        // until an avatar is picked.
        GlideUtils.loadCircleCached(Constants.channelAvatarUrl, binding.avatarImage);
        final String countryCode = getIntent().getStringExtra("COUNTRY_CODE");
        final String mobile = getIntent().getStringExtra("MOBILE");
        final String registerId = getIntent().getStringExtra("REGISTER_ID");
        binding.titleBar.setOnTitleBarClickListener(new SimpleTitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View v) {
                // Registers straight away with an empty nickname and avatar, skipping the form.
                register(countryCode, mobile, registerId, "", "");
            }
        });

        ClickUtils.setSingleClickListener(binding.avatarImage, this::onAvatarClick);
        binding.nickNameEditText.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip surrounding whitespace, then cap the nickname at 12 characters
                String trim = s.toString().trim();
                // setText re-enters this listener with the stripped text, so returning here leaves
                // the length cap and button update to that nested call. For example, " Tom"
                // becomes "Tom", and the nested call sees length 3.
                if (trim.length() != s.length()) {
                    binding.nickNameEditText.setText(trim);
                    binding.nickNameEditText.setSelection(trim.length());
                    return;
                }
                // For 13 characters the text is cut to the first 12 and the cursor is placed at
                // the end. The nested call triggered by setText then sees 12 characters.
                if (trim.length() > 12) {
                    binding.nickNameEditText.setText(trim.substring(0, 12));
                    binding.nickNameEditText.setSelection(12);
                    ToastUtils.show("昵称最多输入12个字符");
                }
                LoginHelper.setNextButtonState(binding.nextButton, binding.nextIconImage, !TextUtils.isEmpty(trim) && !TextUtils.isEmpty(userInfo.getAvatar()));
            }
        });
        ClickUtils.setSingleClickListener(binding.nextButton, (v) -> {
            onSubmitClick(countryCode, mobile, registerId, v);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean usesSystemBarImmersion() {
        return true;
    }
}
