/*
 * Bottom sheet with two actions: create opens CreateDiscordActivity, and help shows the invite
 * dialog with an empty string and null. Either action closes the sheet right after.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.ui.CreateDiscordActivity;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.databinding.DialogDiscordCreateBinding;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;

public class DiscordCreateDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogDiscordCreateBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_discord_create;
    }

    @Override
    public void initView() {
        super.initView();

        // Both buttons go through ClickUtils rather than a plain listener, and each handler
        // dismisses the sheet once its action has started.
        ClickUtils.setOnClickListener(binding.btnCreate, this::onCreateClick);
        ClickUtils.setOnClickListener(binding.btnHelp, this::onHelpClick);
    }

    private void onCreateClick(View view) {
        CreateDiscordActivity.open();
        dismiss();
    }

    private void onHelpClick(View view) {
        Dlg.showInviteDialog("", null);
        dismiss();
    }
}
