/*
 * Renders one group or channel row in a manage list: the title (bold for groups), an optional
 * divider line, and action buttons rebuilt on every bind. Groups get a create-channel button whose
 * click shows a toast. Items with canPublish get an edit button after a 10dp space, and it opens a
 * rename dialog. Confirming the dialog runs renameGroupOrChannel, which updates the title at once,
 * posts a rename request that fills either the group fields or the channel fields, and writes the
 * new name into itemData only on success. The dialog closes when its input loses focus.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.GroupOrChannelRenameApi;
import com.d.mobile.gogo.business.discord.entity.ItemGroupOrChannelData;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordGroupManagePresenter;
import com.d.mobile.gogo.databinding.ItemGroupOrChannelBinding;
import com.d.utils.Metrics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * Lombok generates a builder and a constructor over the two final fields.
 */
@Builder
@AllArgsConstructor
public class ItemGroupOrChannelModel extends BaseCellModel<DiscordGroupManagePresenter, ItemGroupOrChannelModel.ViewHolder>{

    /**
     * The reference is final, but its name field is changed after a successful rename, and the
     * next bind reads that changed name.
     */
    public final ItemGroupOrChannelData itemData;
    public final Callback2<Type, String> deleteCallback;

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public final void refreshActions(LinearLayout actionContainer, TextView titleText) {
        // Buttons are created again on each bind, so the old ones are cleared to avoid duplicates
        // when the holder is reused.
        actionContainer.removeAllViews();

        // Added in order: create first, then space and edit. A group with canPublish gets
        // [create][space][edit], while a channel with canPublish gets [space][edit].
        addCreateChannelButton(actionContainer);
        addEditButton(actionContainer, titleText);
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {

        ItemGroupOrChannelBinding binding = holder.binding;

        binding.titleText.setText(RR.toStringOrEmpty(itemData.name));
        binding.titleText.setTypeface(itemData.type == Type.GROUP ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        int lineSpaceVisibility = itemData.showLineSpace ? View.VISIBLE : View.GONE;
        binding.lineSpace.setVisibility(lineSpaceVisibility);
        // Reports the visibility change to the GrowingIO tracking SDK.
        VdsAgent.onSetViewVisibility(binding.lineSpace, lineSpaceVisibility);

        refreshActions(binding.buttonContainer, binding.titleText);
    }

    public final void addCreateChannelButton(LinearLayout actionContainer) {
        if (itemData.type != Type.GROUP) {
            return;
        }

        TextView createChannelButton = createActionText(RR.getString(R.string.text_create_channel));
        actionContainer.addView(createChannelButton);
        ClickUtils.setOnClickListener(createChannelButton, view-> {
            Activity activity = GlobalConfig.getCurrentActivity();
            // Ignores the click when no live activity is current.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ToastUtils.show("新增子频道");
        });
    }

    public final void addEditButton(LinearLayout actionContainer, TextView titleText) {
        // Without canPublish, neither the spacer nor the edit button is added, so a group shows
        // only its create button.
        if (!itemData.canPublish) {
            return;
        }

        addSpace(actionContainer);

        TextView editButton = createActionText(RR.getString(R.string.text_edit));
        actionContainer.addView(editButton);
        ClickUtils.setOnClickListener(editButton, view -> showRenameDialog(titleText, view));
    }

    private void showRenameDialog(TextView titleText, View view) {
        Activity activity = GlobalConfig.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View contentLayout = ViewUtils.inflate(R.layout.layout_edit_name_input_dialog);
        EditText inputView = (EditText) contentLayout.findViewById(R.id.edit_input_name);
        // The current title appears only as a hint, so the field starts empty and confirming
        // without typing takes the early return in renameGroupOrChannel.
        inputView.setHint(titleText.getText());

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity, CommonAlertDialog.Type.CUSTOM);
        builder.setCustomView(contentLayout);
        // With cancel-on-outside turned off and auto-dismiss disabled, the positive button does
        // not close the dialog by itself. Closing happens in the focus listener when the input
        // loses focus.
        builder.setCancelable2(false);
        builder.disableAutoDismiss();
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.text_modify);
        builder.setHorizontalMargin(37);
        builder.setNegativeCallback(((dialog, action) -> {
            dialog.dismiss();
            // Dismisses first; clearing focus then fires the focus listener, which calls dismiss a
            // second time.
            inputView.clearFocus();
        }));
        builder.setPositiveCallback((dialog, action) -> onRenameConfirm(inputView, titleText, dialog, action));

        CommonAlertDialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);

        // Set after show. While the input has focus, the dialog root is lifted 50dp from the
        // bottom. When focus is lost the margin returns to 0 and the dialog is dismissed, which is
        // how a successful confirm closes it.
        inputView.setOnFocusChangeListener((view1, hasFocus) -> {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.getRootLayout().getLayoutParams();
            params.bottomMargin = ViewUtils.dp2px(hasFocus ? 50 : 0);
            dialog.getRootLayout().setLayoutParams(params);
            if (!hasFocus) {
                dialog.dismiss();
            }
        });
    }

    private void onRenameConfirm(EditText inputView, TextView titleText, CommonAlertDialog dialog, CommonAlertDialog.Action action) {
        // Only the inputs and the title view are used. The dialog closes through the focus change
        // that renameGroupOrChannel triggers.
        renameGroupOrChannel(inputView, titleText);
    }

    public final void addSpace(LinearLayout actionContainer) {
        Space space = new Space(GlobalConfig.getAppContext());
        // A fixed 10dp-wide gap between action buttons.
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewUtils.dp2px(10), ViewGroup.LayoutParams.WRAP_CONTENT));
        actionContainer.addView(space);
    }

    public final TextView createActionText(String text) {
        // Action text is 13sp in black_80 with 15dp horizontal and 5dp vertical padding.
        TextView textView = new TextView(GlobalConfig.getAppContext());
        textView.setTextColor(RR.getColor(R.color.black_80));
        textView.setTextSize(13);
        textView.setText(text);
        textView.setPadding(Metrics.DP_15, Metrics.DP_5, Metrics.DP_15, Metrics.DP_5);
        return textView;
    }

    public final void renameGroupOrChannel(EditText inputView,TextView titleText) {
        // On empty input nothing is sent, the title stays as it was, and focus is kept, so the
        // dialog stays open.
        if(TextUtils.isEmpty(inputView.getText())){
            return;
        }

        // The title changes before the request is sent. If the request does not succeed,
        // itemData.name keeps the old value and the next bind shows the old name again.
        titleText.setText(inputView.getText());
        inputView.clearFocus();
        // Read back from the title view, so the name sent matches the text on screen.
        String newName = titleText.getText().toString();

        GroupOrChannelRenameApi.GroupOrChannelRenameApiBuilder builder = GroupOrChannelRenameApi.builder();
        builder.discordId(itemData.discordId);

        // Only the fields for the item's own type are filled. A GROUP sends groupId and groupName
        // with the channel fields null, and a CHANNEL sends the reverse.
        builder.groupId(itemData.type==Type.GROUP?itemData.groupId:null);
        builder.channelId(itemData.type==Type.CHANNEL?itemData.channelId:null);

        builder.groupName(itemData.type==Type.GROUP?newName:null);
        builder.channelName(itemData.type==Type.CHANNEL?newName:null);

        // The request is tied to the lifecycle that GlobalConfig provides.
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        request.api(builder.build());
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                        itemData.name = newName;
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_group_or_channel;
    }

    public static class ViewHolder extends BaseViewHolder<ItemGroupOrChannelBinding> {

        public ViewHolder(View root) {
            super(root);
        }
    }

    public enum Type {
        GROUP,
        CHANNEL
    }
}
