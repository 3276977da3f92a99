/*
 * Shows a bottom-sheet editor with a title, prefilled text, a hint and an optional character
 * counter, and hands the trimmed text to editCallback on confirm. initView sets up the starting
 * state, then a text watcher re-checks every edit. The watcher trims the input and enables or
 * disables confirm. When configured, it also strips surrounding spaces or cuts the text to maxNum
 * by rewriting the field, which runs the watcher again. The nested builder class is completed by
 * Lombok's @Builder on the constructor.
 */
package com.d.mobile.gogo.business.discord.setting.dialog;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.IMOperatePresenter;
import com.d.mobile.gogo.business.discord.home.mvp.view.IMOperatePageView;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.DialogNameEditBinding;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import lombok.Builder;

public class TextChangeDialog extends BaseFullBottomSheetFragment<IMOperatePresenter, DialogNameEditBinding> implements IMOperatePageView {
    public String title; //标题
    public String defaultText;//默认文字
    public String hint;
    public Callback<String> editCallback;
    /**
     * Zero or less turns off both the counter text and truncation, since each is guarded by maxNum
     * > 0.
     */
    public int maxNum;//输入最大文字个数
    public boolean noBlank;//true 首尾不能有空格

    public boolean enteredPrompt;//是否检测0

    public boolean hideMaxNum;

    public boolean autoInitEnableStatus;//是否初始化确认框是否可以点击

    /**
     * Only the exact string "int" switches the field to number input; null or any other value
     * keeps the layout's input type.
     */
    public String inputType;//"int" 只能输入数字

    @Builder(setterPrefix = "set")
    public TextChangeDialog(String title, String defaultText, String hint, Callback<String> editCallback, int maxNum, boolean noBlank,boolean hideMaxNum, boolean autoInitEnableStatus, String inputType,boolean enteredPrompt) {
        this.title = title;
        this.defaultText = defaultText;
        this.hint = hint;
        this.editCallback = editCallback;
        this.maxNum = maxNum;
        this.noBlank = noBlank;
        this.hideMaxNum = hideMaxNum;
        this.autoInitEnableStatus = autoInitEnableStatus;
        this.inputType = inputType;
        this.enteredPrompt = enteredPrompt;
    }

    @Override
    public int getDialogWidth() {
        // Leaves 100dp of the screen width unused; for example, a 1080px screen at density 3 gives
        // 1080 - 300 = 780px.
        return ViewUtils.getScreenWidth() - ViewUtils.dp2px(100.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_name_edit;
    }

    @Override
    public void initView() {
        super.initView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The watcher is attached only after setText below, so the prefilled text never triggers
        // it, and the starting button state must be set here.
        if (autoInitEnableStatus){
            updateConfirmButton(!TextUtils.isEmpty(defaultText));
        }else {
            updateConfirmButton(false);
        }

        binding.titleText.setText(title);
        binding.editName.setText(defaultText);
        // The cursor position and the counter start from the prefilled length; for example, "abc"
        // with maxNum 10 shows "3/10" and puts the cursor after c.
        int selection= 0;
        if (!TextUtils.isEmpty(defaultText)) {
            selection= defaultText.length();
        }
        if (maxNum>0) {
            binding.maxNumText.setText(String.format("%s/%s",selection,maxNum));
        }

        if (hideMaxNum){
            binding.maxNumText.setVisibility(View.GONE);
        }
        // The copy is needed because selection is reassigned and so cannot be captured by the
        // anonymous class; posting runs the cursor move after the current setup pass.
        final int finalSelection1 = selection;
        binding.editName.post(new Runnable() {
            @Override
            public void run() {
                binding.editName.setSelection(finalSelection1);
            }
        });

        binding.editName.setHint(hint);

        if (!TextUtils.isEmpty(inputType) && inputType.equals("int")){
            binding.editName.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        ClickUtils.setOnClickListener(binding.confirmText, this::onConfirmClick);
        binding.editName.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed content drives every check, so input made only of whitespace counts as
                // empty and leaves confirm disabled.
                String content = s.toString().trim();
                if (enteredPrompt){
                    // input made only of leading zeros is rejected
                    boolean isOpen = false;
                    // For example, "0", "00" and "007" are rejected, with a toast on each edit,
                    // while "07" and "10" are allowed.
                    if ((content.length() == 1 && content.equals("0")) ||
                            (content.length() == 2 && content.equals("00")) ||
                            (content.length() > 2 && content.startsWith("00"))){
                        isOpen = true;
                    }
                    if (isOpen){
                        ToastUtils.show(RR.getString(R.string.text_number_prompt));
                    }
                    updateConfirmButton(!TextUtils.isEmpty(content) && !isOpen);
                }else {
                    updateConfirmButton(!TextUtils.isEmpty(content));
                }

                // When noBlank strips characters, setText re-enters this method; the inner call
                // sees no difference and applies the maxNum branch, which this else-if skips on
                // the outer call.
                if (noBlank && content.length() != s.length()) {
                    binding.editName.setText(content);
                    binding.editName.setSelection(content.length());
                } else if (maxNum > 0) {
                    // Truncation works on the trimmed text, so surrounding spaces are dropped even
                    // without noBlank; for example, maxNum 5 and a pasted " abcdefg" become
                    // "abcde" with counter "5/5".
                    if (content.length() > (maxNum)) {
                        binding.editName.setText(content.subSequence(0,maxNum));
                        binding.editName.setSelection(maxNum);
                    }
                    // After the nested call from setText, this outer call still holds the longer
                    // content, so min keeps the counter at maxNum.
                    binding.maxNumText.setText(String.format("%s/%s",Math.min(content.length(), maxNum),maxNum));
                }

            }
        });
        SoftInputUtils.showSoftInputDelayed(binding.editName, 200);
        ClickUtils.setOnClickListener(binding.imageBack, this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
       onConfirm();
    }

    public final void onConfirm() {
        dismiss();
        // Dismisses first, so a null callback still closes the sheet; the text is trimmed again
        // whatever noBlank is set to.
        if (null == editCallback) return;
        editCallback.onResult(binding.editName.getText().toString().trim());
    }

    /**
     * Sets the enabled state together with matching background and text colors, so the button's
     * look follows whether it can be clicked.
     */
    public final void updateConfirmButton(boolean isEnable) {
        binding.confirmText.setEnabled(isEnable);
        binding.confirmText.setBgColor(RR.getColor(isEnable ? R.color.color_main_1 : R.color.color_f7f));
        binding.confirmText.setTextColor(RR.getColor(isEnable ? R.color.black : R.color.black_30));
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    /**
     * Lombok adds the set-prefixed setters and the build method to this class from the annotated
     * constructor; its fields mirror the constructor parameters.
     */
    public static class TextChangeDialogBuilder {
        private String title; //标题
        private String defaultText;//默认文字
        private String hint;
        private Callback<String> editCallback;
        private int maxNum;//输入最大文字个数
        private boolean noBlank;//true 首尾不能有空格
        private boolean hideMaxNum;
        private boolean autoInitEnableStatus;//是否初始化确认框是否可以点击
        private String inputType;
        private boolean enteredPrompt;//是否检测0
        @Override
        public String toString() {
            return "TextChangeDialog.TextChangeDialogBuilder(" +
                    "title=" + this.title +
                    ", defaultText=" + this.defaultText +
                    ", hint=" + this.hint +
                    ", editCallback=" + this.editCallback +
                    ", maxNum=" + this.maxNum +
                    ", noBlank=" + this.noBlank +
                    ", hideMaxNum=" + this.hideMaxNum +
                    ", autoInitEnableStatus=" + this.autoInitEnableStatus +
                    ", inputType=" + this.inputType +
                    ", enteredPrompt=" + this.enteredPrompt +
                    ")";
        }

    }

}
