/*
 * Base list model for notify items that holds a presenter and can show a bottom sheet with a
 * delete action. showActionSheet builds the sheet from a layout. The delete button dismisses the
 * sheet and hands this model to the caller's callback; cancel only dismisses it.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.model;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.user.HomeNotificationPresenter;
import com.d.mobile.gogo.databinding.LayoutLongClickActionSheetDialogBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementModel;
import com.talvetra.framework.cement.CementViewHolder;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.ui.widget.CommonActionSheetDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public abstract class BaseItemNotifyModel<Presenter extends HomeNotificationPresenter, T extends CementViewHolder> extends CementModel<T> {
    public Presenter presenter;


    /**
     * Returns this so the call can be chained after construction.
     */
    public BaseItemNotifyModel<Presenter, T> setPresenter(Presenter presenter) {
        this.presenter = presenter;
        return this;
    }

    public void showActionSheet(Callback<BaseItemNotifyModel<?, ?>> callback) {

        Activity activity = GlobalConfig.getCurrentActivity();
        // With no live activity the sheet cannot be shown, so the call does nothing and the
        // callback never fires.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View dialogView = ViewUtils.inflate(R.layout.layout_long_click_action_sheet_dialog);
        LayoutLongClickActionSheetDialogBinding lcb = DataBindingUtil.bind(dialogView);
        // A null binding ends the call before any dialog appears.
        if (lcb == null) {
            return;
        }

        CommonActionSheetDialog sheetDialog = CommonActionSheetDialog.showBottomSheet(activity, dialogView);
        ClickUtils.bindClick(lcb.deleteButton, v -> onActionClick(sheetDialog , callback ,v));
        // The copy action is hidden, which leaves delete and cancel as the only choices. Each
        // setVisibility call is followed by the same call to VdsAgent.
        lcb.copyButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(lcb.copyButton, View.GONE);
        ClickUtils.bindClick(lcb.cancelButton, v -> sheetDialog.dismiss());
    }

    private void onActionClick(CommonActionSheetDialog sheetDialog , Callback<BaseItemNotifyModel<?, ?>> callback , View v) {
        sheetDialog.dismiss();
        if (callback != null) {
            callback.onResult(this);
        }
    }
}
