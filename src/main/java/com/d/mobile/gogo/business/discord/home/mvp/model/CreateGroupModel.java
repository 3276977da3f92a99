/*
 * Shows a create button in a list cell; tapping it opens a dialog where the user names a new group
 * under discordId. The path runs from bindData to onCreateClicked and showInputDialog; the
 * positive button calls onCreateConfirmed, which calls createGroup to post the name and hand the
 * created group to afterCreateCallback. The buttons do not close the dialog themselves. Instead,
 * the create path clears the input's focus, and the focus listener dismisses the dialog when focus
 * is lost. An empty name shows a toast and leaves the dialog open.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.CreateNewGroupApi;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordGroupManagePresenter;
import com.d.mobile.gogo.databinding.LayoutCreateNewGroupBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import lombok.Builder;

public class CreateGroupModel extends BaseCellModel<DiscordGroupManagePresenter, CreateGroupModel.ViewHolder> {

  /**
   * Target id sent with each create request.
   */
  public final String discordId;

  /**
   * May be null; gets the server's group data after a successful create.
   */
  public final Callback<DiscordGroupEntity> afterCreateCallback;

  /**
   * Lombok generates a builder over these two constructor parameters.
   */
  @Builder
  public CreateGroupModel(String discordId, Callback<DiscordGroupEntity> afterCreateCallback) {
    this.discordId = discordId;
    this.afterCreateCallback = afterCreateCallback;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.layout_create_new_group;
  }

  @Override
  @NonNull
  public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
    return ViewHolder::new;
  }

  public static class ViewHolder extends BaseViewHolder<LayoutCreateNewGroupBinding> {

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  @Override
  public void bindData(@NonNull ViewHolder holder) {
    ClickUtils.onClick(holder.binding.imageCreateButton,this::onCreateClicked);
  }

  private void onCreateClicked(View view) {
    showInputDialog(discordId);
  }

  /**
   * Does nothing without a live foreground activity, since the dialog needs one.
   */
  public final void showInputDialog(String discordId) {
    Activity activity = GlobalConfig.getCurrentActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }

    View inputView = ViewUtils.inflate(R.layout.layout_create_group_input_dialog);

    EditText editText = inputView.findViewById(R.id.edit_input_name);
    // Auto-dismiss is off, so the cancel button closes the dialog itself, while create leaves it
    // open until the name passes the check.
    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity,
        CommonAlertDialog.Type.CUSTOM)
        .setCustomView(inputView)
        .setCancelable2(false)
        .disableAutoDismiss()
        .setNegativeTextRes(R.string.text_cancel)
        .setPositiveTextRes(R.string.text_create)
        .setHorizontalMargin(37)
        .setNegativeCallback((confirmDialog, action) -> {
          confirmDialog.dismiss();
          // If the field had focus, this also runs the focus listener.
          editText.clearFocus();
        })
        .setPositiveCallback((confirmDialog, action) -> onCreateConfirmed(discordId,
            editText,
            confirmDialog,
            action));
    CommonAlertDialog dialog = builder.create();
    dialog.show();
    VdsAgent.showDialog(dialog);

    // Lift the dialog above the keyboard while the input has focus
    editText.setOnFocusChangeListener((v, hasFocus) -> {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.getRootLayout()
          .getLayoutParams();
      // Raises the dialog 50dp above the bottom while typing and drops it back to 0 otherwise.
      params.bottomMargin = ViewUtils.dp2px(hasFocus ? 50.0F : 0.0F);
      dialog.getRootLayout().setLayoutParams(params);
      // Losing focus closes the dialog, which is how a successful create closes it.
      if (!hasFocus) {
        dialog.dismiss();
      }
    });

  }

  private void onCreateConfirmed(String discordId, EditText editText, CommonAlertDialog dialog,
      CommonAlertDialog.Action action) {
    // Only the text field matters here, and createGroup decides whether the dialog closes.
    createGroup(discordId, editText);
  }

  public final void createGroup(String discordId, EditText editText) {
    // Taken as typed: only an empty string is rejected, so a name of just spaces is sent.
    String groupName = editText.getText().toString();
    if (TextUtils.isEmpty(groupName)){
      ToastUtils.show("名称不能为空");
      return;
    }
    CreateNewGroupApi api = CreateNewGroupApi.builder()
        .discordId(discordId)
        .groupName(groupName)
        .build();

    // The request is bound to the app's global lifecycle.
    PostRequest request = Https.post(GlobalConfig.getLifecycle());
    request.api(api);
    // Only success is handled here; failures fall to HttpCallback's own handling.
    request.request(new HttpCallback<ResponseData<DiscordGroupEntity>>() {
      @Override
      public void onSucceed(ResponseData<DiscordGroupEntity> responseData) {
        if (afterCreateCallback!=null){
          afterCreateCallback.onResult(responseData.getData());
        }
      }
    });
    // Runs right after sending, not after the response, so the dialog closes without waiting for
    // the server.
    editText.clearFocus();
  }



}
