/*
 * Bottom-sheet privacy prompt that touching outside cannot cancel. It shows a sentence with the
 * user-agreement and privacy-policy titles made tappable. Every button closes it, and the agree
 * button first changes an analytics setting.
 */
package com.d.mobile.gogo.business.login;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.DialogPrivacyNewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.utils.StringUtils;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

public class NewPrivacyDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogPrivacyNewBinding> {

    @Override
    public boolean isOutsideCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_new;
    }

    @Override
    public void initView() {
        super.initView();
        ClickUtils.setOnClickListener(binding.closeImage, this::onCloseClick);
        ClickUtils.setOnClickListener(binding.cancelText, this::onCancelClick);
        ClickUtils.setOnClickListener(binding.agreeText, this::onAgreeClick);
        // The message holds both titles in brackets; the bare title words are then handed to
        // buildLinkSpan as the parts to link.
        String content = String.format("请您充分阅读并理解%s和%s", "《用户协议》","《隐私政策》");
        binding.descText.setText(StringUtils.buildLinkSpan(getContext(), content, "隐私政策", "用户协议"));
        // LinkMovementMethod lets the clickable spans receive taps; the transparent highlight
        // keeps a coloured box from showing on press.
        binding.descText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.descText.setHighlightColor(RR.getColor(R.color.transparent));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Agreeing calls AppTool.setAnalyticsEnabled(false) before closing; cancel and close only
     * close.
     */
    private void onAgreeClick(View view) {
        AppTool.setAnalyticsEnabled(false);
        dismiss();
    }

}
