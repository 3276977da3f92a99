package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataData;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataLine;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.databinding.ItemImDiscordChatRobotRoleBinding;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public class IMChatDiscordRobotRoleModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, IMChatDiscordRobotRoleModel.ViewHolder> {

    public ItemFullMessageData imData;
    public ItemImDiscordChatRobotRoleBinding binding;
    public CustomShareMessageData messageData;

    public IMChatDiscordRobotRoleModel(ItemFullMessageData imData, CustomShareMessageData messageData) {
        this.imData = imData;
        this.itemMessage = imData.getCurrentMessage();
        this.messageData = messageData;
    }

    private void onRobotDataSubmitted(TextView tvTitle, TextView tvType, LinearLayout layout, CustomMsgDataData result) {
        messageData.setData(result);
        refreshRobotView(tvTitle, tvType, layout, false);
    }

    private void submitRoleSelection(CustomMsgDataLine line, TextView tvTitle, TextView tvType, LinearLayout layout, String result) {
        IMHelper.getInstance().clickRobot(GlobalConfig.getCurrentActivity(), messageData.getCardParam(), line.getBtnParam(), data -> onRobotDataSubmitted(tvTitle, tvType, layout, data));
    }

    private void onRobotDataFetched(TextView tvTitle, TextView tvType, LinearLayout layout, CustomMsgDataData result) {
        messageData.setData(result);
        refreshRobotView(tvTitle, tvType, layout, false);
    }

    private View getRoleLineView(Context context, CustomMsgDataLine line, Callback<String> callback){
        View root = LayoutInflater.from(context).inflate(R.layout.item_im_discord_chat_robot_role_line, null);
        View item = root.findViewById(R.id.root);
        TextView tv1 = root.findViewById(R.id.part_1);
        TextView tv2 = root.findViewById(R.id.part_2);
        TextView tv3 = root.findViewById(R.id.part_3);
        View tv4 = root.findViewById(R.id.part_4);
        TextView tv5 = root.findViewById(R.id.part_5);
        item.setBackgroundResource(roleShapeRes(line.getStatus()));
        if (!TextUtils.isEmpty(line.getLabe1())) {
            tv1.setText(line.getLabe1());
        }
        tv2.setText(line.getKey());
        tv3.setText(line.getLabel2());
        tv4.setBackgroundResource(roleStatusRes(line.getStatus()));
        tv5.setText(line.getText());
        tv1.setTextColor(roleColorRes(line.getStatus(), false));
        tv3.setTextColor(roleColorRes(line.getStatus(), false));
        tv5.setTextColor(roleColorRes(line.getStatus(), true));
        // 支持点击整行
        ClickUtils.setOnClick(root, v -> callback.onResult(null));
        return root;
    }

    private void refreshRobotView(TextView tvTitle, TextView tvType, LinearLayout layout, boolean needRefresh) {
        if (messageData.getData() == null) {
            return;
        }
        tvTitle.setText(messageData.getData().getTitle());
        tvType.setText("1".equalsIgnoreCase(messageData.getData().getMultSelected()) ? "多选" : "单选");
        layout.removeAllViews();
        for (CustomMsgDataLine item : messageData.getData().getLines()) {
            layout.addView(getRoleLineView(layout.getContext(), item, value -> submitRoleSelection(item, tvTitle, tvType, layout, value)));
            if (!TextUtils.isEmpty(item.getToast())) {
                ToastUtils.show(item.getToast());
            }
        }
        if (!needRefresh) {
            return;
        }
        // 请求刷新数据
        IMHelper.getInstance().refreshRobot(GlobalConfig.getCurrentActivity(), messageData.getCardParam(), data -> onRobotDataFetched(tvTitle, tvType, layout, data));
    }

    /**
     * 1 选择样式，2 提交样式，其余无背景
     */
    private int roleShapeRes(String type) {
        int resId;
        switch (type) {
            case "1":
                resId = R.drawable.robot_bg_select;
                break;

            case "2":
                resId = R.drawable.robot_bg_submit;
                break;

            default:
                resId = 0;
                break;
        }
        return resId;
    }

    private int roleStatusRes(String type) {
        int resId;
        switch (type) {
            case "1":
                resId = R.drawable.robot_status_green;
                break;

            case "2":
                resId = R.drawable.robot_status_purple;
                break;

            case "-1":
                resId = R.drawable.robot_status_pink;
                break;
            default:
                resId = 0;
                break;
        }
        return resId;
    }

    private int roleColorRes(String type, boolean content) {
        if (content && "1".equalsIgnoreCase(type)) {
            return RR.getColor(R.color.color_main_1);
        }
        return RR.getColor("2".equalsIgnoreCase(type) ? R.color.black_30 : R.color.black_80);
    }

    /**
     * 长按消息，交给 presenter 处理
     */
    private void onItemLongClick(View view) {
        this.presenter.handleLongClickItemMessage(imData);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        binding = holder.binding;
        bindUserInfo(binding.ivAvatar, binding.tvNickname, binding.userTag);

        binding.tvTime.setText(this.presenter.getShowChatTimestamp(imData.getCurrentMessage(), imData.getLastMessage()));
        if (messageData.getData() == null || Cu.isNullOrEmpty(messageData.getData().getLines())) {
            return;
        }
        refreshRobotView(binding.tvTitle, binding.tvSelectType, binding.layoutLines, true);
        ClickUtils.setOnLongClick(Cu.newArrayListOf(new View[]{binding.layoutContent}), v -> onItemLongClick(v));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_discord_chat_robot_role;
    }

    public static class ViewHolder extends BaseViewHolder<ItemImDiscordChatRobotRoleBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
