/*
 * Bottom-sheet agreement prompt that shows the user-agreement and privacy-policy titles as
 * tappable links. The close button only closes it. Confirm closes it and then calls the callback
 * given at construction with null, so that callback runs only on confirm.
 */
package com.d.mobile.gogo.business.login;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.DialogPrivacyBinding;
import com.d.mobile.gogo.tools.utils.StringUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

public class PrivacyDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogPrivacyBinding> {

    /**
     * Invoked with null after confirm; the close button never calls it.
     */
    public Callback<Object> callback;

    public PrivacyDialog(Callback<Object> callback) {
        this.callback = callback;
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
        // Both bracketed titles follow the sentence directly; the bare title words are what
        // buildLinkSpan receives as the parts to link.
        String content = String.format("为了更好的保障您的合法权益，请您阅读并同意以下协议%s%s", "《用户协议》","《隐私政策》");
        binding.descText.setText(StringUtils.buildLinkSpan(getContext(), content, "隐私政策", "用户协议"));
        binding.descText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.descText.setHighlightColor(RR.getColor(R.color.transparent));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
        callback.onResult(null);
    }

}
