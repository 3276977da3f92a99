/*
 * Bottom sheet that shows a list of action rows built from ItemBean entries. Callers queue entries
 * through the add methods before showing. initView then rebuilds the row container from that list:
 * an entry with a checked callback becomes a switch row, and any other entry becomes a text or
 * preference row, each optionally preceded by a category header. Text rows dismiss the sheet and
 * then run their callback. Switch rows stay open and only report the requested state, so the
 * caller updates the switch through setItemChecked. The bottom button cancels, or, once a title is
 * set, shows that title and confirms.
 */
package com.d.mobile.gogo.common.buttomsheetdialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.mvp.view.IMOperatePageView;
import com.d.mobile.gogo.databinding.DialogCommonSheetBinding;
import com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

public class CommonSheetDialog extends BaseFullBottomSheetFragment<DialogPresenter, DialogCommonSheetBinding> implements IMOperatePageView {

    /**
     * When non-empty, this replaces the bottom button's text and switches its action from cancel
     * to confirm; null or empty keeps cancel.
     */
    public String title;
    /**
     * Run with null just before dismissing when the titled bottom button is tapped; may be left
     * null.
     */
    public Callback<Void> confirmCallback;

    /**
     * Hides the bottom button and its divider line, though initView still attaches a listener to
     * the hidden button.
     */
    public boolean hideTitle;
    /**
     * Affects only entries without a checked callback: false builds centred text rows, true
     * inflates the preference row layout.
     */
    public boolean preferenceStyle;
    /**
     * Read in order by initView, so entries added after the view is built are not shown until
     * initView runs again.
     */
    public List<CommonSheetDialog.ItemBean> items = new ArrayList<>();

    /**
     * Holds switch rows only, so indexes skip other rows: items [plain, switch, switch] put the
     * two switches at 0 and 1.
     */
    public List<ItemPreferenceSwitchNormalBinding> switchBindings = new ArrayList<>();

    public static CommonSheetDialog newInstance() {
        CommonSheetDialog dialog = new CommonSheetDialog();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_sheet;
    }

    /**
     * Must be called before initView to take effect; returns this so calls can be chained.
     */
    public CommonSheetDialog useNormalStyle() {
        this.preferenceStyle = true;
        return this;
    }

    public boolean finishHostActivity() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Clearing both the container and switchBindings keeps a repeated initView from
        // duplicating rows or leaving stale indexes for setItemChecked.
        binding.layoutItem.removeAllViews();
        switchBindings.clear();
        for (CommonSheetDialog.ItemBean bean : items) {
            // A non-null itemCheckedCallback alone selects a switch row; isChecked by itself does
            // not.
            if (bean.itemCheckedCallback == null) {
                addNormalItem(bean);
            } else {
                addSwitchItem(bean);
            }
        }

        if (hideTitle) {
            binding.textCancelButton.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
        }

        // A null or empty title gives a cancel-only button; a non-empty one makes it run
        // confirmCallback first.
        if (TextUtils.isEmpty(title)) {
            ClickUtils.setOnClickListener(binding.textCancelButton, v -> {
                onCancelClick(v);
            });
        } else {
            ClickUtils.setOnClickListener(binding.textCancelButton, v -> {
                onConfirmClick(v);
            });
        }
        // Without a title the button keeps the text set in the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.textCancelButton.setText(title);
        }
    }

    /**
     * Adds a grey 15sp label above an entry, with nothing added for a null or empty category. No
     * previous category is tracked, so two consecutive entries with the same category each get a
     * header.
     */
    public final void addCategoryHeader(String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        LinearLayoutCompat.LayoutParams categoryParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        categoryParams.bottomMargin = Metrics.DP_4;
        categoryParams.topMargin = Metrics.DP_16;
        categoryParams.leftMargin = categoryParams.rightMargin = Metrics.DP_20;
        LargerSizeTextView categoryView = new LargerSizeTextView(getContext());
        categoryView.setTextColor(RR.getColor(R.color.black_40));
        categoryView.setTextSize(15);
        categoryView.setText(category);
        binding.layoutItem.addView(categoryView, categoryParams);
    }

    public final void addSwitchItem(CommonSheetDialog.ItemBean bean) {
        addCategoryHeader(bean.category);
        // Switch rows fill the width at a fixed 56dp height, unlike text rows, which wrap their
        // width.
        LinearLayoutCompat.LayoutParams itemParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, Metrics.DP_56);
        View itemView = ViewUtils.inflate(R.layout.item_preference_switch_normal);
        ItemPreferenceSwitchNormalBinding binding = DataBindingUtil.bind(itemView);
        // If binding yields null the row is skipped after its header was already added, and
        // switchBindings gets no entry for it.
        if (binding == null) {
            return;
        }
        binding.titleText.setText(bean.getTitle());
        // Zero means unset for both titleColor and iconRes, so a colour int of 0 can never be
        // applied.
        if (bean.getTitleColor() != 0) {
            binding.titleText.setTextColor(bean.getTitleColor());
        }
        if (bean.getIconRes() != 0) {
            Drawable drawable = RR.getDrawable(bean.getIconRes());
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        binding.switchWidget.setChecked(bean.isChecked);

        // Disabled, unclickable and unfocusable, the switch never toggles on tap; only the row
        // click below reacts.
        binding.switchWidget.setEnabled(false);
        this.binding.layoutItem.addView(itemView, itemParams);
        binding.switchWidget.setClickable(false);
        binding.switchWidget.setFocusable(false);
        ClickUtils.setOnClickListener(itemView, v -> {
            // Reports the opposite of the shown state without flipping it, e.g. an off switch
            // reports true yet stays off until setItemChecked is called.
            bean.itemCheckedCallback.onResult(!binding.switchWidget.isChecked());
        });
        switchBindings.add(binding);
    }

    public final void addNormalItem(CommonSheetDialog.ItemBean bean) {
        addCategoryHeader(bean.category);
        // Width wraps the content, so text rows are only as wide as their label plus 20dp padding
        // each side.
        LinearLayoutCompat.LayoutParams itemParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, Metrics.DP_56);

        if (!preferenceStyle) {
            LargerSizeTextView itemView = new LargerSizeTextView(getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(RR.getColor(R.color.black_80));
            itemView.setTextSize(15);
            itemView.setText(bean.getTitle());
            if (bean.getTitleColor() != 0) {
                itemView.setTextColor(bean.getTitleColor());
            }
            if (bean.getIconRes() != 0) {
                // The 3dp gap between icon and text is set only when an icon is present.
                itemView.setCompoundDrawablePadding(Metrics.DP_3);
                Drawable drawable = RR.getDrawable(bean.getIconRes());

                itemView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            itemView.setPadding(Metrics.DP_20, 0, Metrics.DP_20, 0);
            binding.layoutItem.addView(itemView, itemParams);
            ClickUtils.setOnClickListener(itemView, v -> onTextItemClick(bean, v));
            // Returns early so the preference layout below is not added as a second row.
            return;
        }

        View itemView = ViewUtils.inflate(R.layout.item_preference_normal);
        ItemPreferenceNormalBinding binding = DataBindingUtil.bind(itemView);
        // A null binding skips the row, but its category header has already been added.
        if (binding == null) {
            return;
        }
        itemView.setPadding(Metrics.DP_20, 0, Metrics.DP_20, 0);
        binding.titleView.setText(bean.getTitle());
        if (bean.getTitleColor() != 0) {
            binding.titleView.setTextColor(bean.getTitleColor());
        }
        if (bean.getIconRes() != 0) {
            Drawable drawable = RR.getDrawable(bean.getIconRes());
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        this.binding.layoutItem.addView(itemView, itemParams);
        ClickUtils.setOnClickListener(itemView, v -> onPreferenceItemClick(bean, v));
    }

    /**
     * Dismisses first, then calls itemClickCallback without a null check, so every non-switch
     * entry needs one.
     */
    private void onTextItemClick(CommonSheetDialog.ItemBean bean, View view) {
        dismiss();
        bean.itemClickCallback.onResult(null);
    }

    /**
     * Behaves the same as onTextItemClick, for rows built in preference style.
     */
    private void onPreferenceItemClick(CommonSheetDialog.ItemBean bean, View view) {
        dismiss();
        bean.itemClickCallback.onResult(null);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // A null confirmCallback is allowed; the sheet is dismissed either way.
        if (confirmCallback != null) {
            confirmCallback.onResult(null);
        }
        dismiss();
    }

    /**
     * Takes effect when initView next builds the view; returns this for chaining.
     */
    public CommonSheetDialog setTitleAndCallback(String title, Callback<Void> confirmCallback) {
        this.title = title;
        this.confirmCallback = confirmCallback;
        return this;
    }

    /**
     * idx counts switch rows only, in build order; an idx outside switchBindings, including any
     * call before initView, throws IndexOutOfBoundsException.
     */
    public void setItemChecked(int idx, boolean isChecked) {
        ItemPreferenceSwitchNormalBinding itemBinding = switchBindings.get(idx);
        itemBinding.switchWidget.setChecked(isChecked);
    }

    /**
     * Queues a text row with no category, colour or icon, since the builder leaves those fields at
     * null or 0.
     */
    public CommonSheetDialog addItem(String title, Callback<Void> itemClickCallback) {
        CommonSheetDialog.ItemBean build = CommonSheetDialog.ItemBean.builder()
                .title(title)
                .itemClickCallback(itemClickCallback)
                .build();
        items.add(build);
        return this;
    }

    /**
     * isChecked is only the initial state that initView gives the switch.
     */
    public CommonSheetDialog addCheckableItem(String title, boolean isChecked, Callback<Boolean> itemCheckedCallback) {
        CommonSheetDialog.ItemBean build = CommonSheetDialog.ItemBean.builder()
                .title(title)
                .isChecked(isChecked)
                .itemCheckedCallback(itemCheckedCallback)
                .build();
        items.add(build);
        return this;
    }

    /**
     * A titleColor or iconRes of 0 leaves the default colour or shows no icon.
     */
    public CommonSheetDialog addIconItem(String title, @ColorInt int titleColor, int iconRes, Callback<Void> itemClickCallback) {
        CommonSheetDialog.ItemBean build = CommonSheetDialog.ItemBean.builder()
                .title(title)
                .titleColor(titleColor)
                .iconRes(iconRes)
                .itemClickCallback(itemClickCallback)
                .build();
        items.add(build);
        return this;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // With no items the sheet is never shown, and nothing tells the caller.
        if (Cu.isNullOrEmpty(items)) {
            return;
        }
        super.show(manager, tag);
    }

    /**
     * Lombok generates the accessors and the builder the add methods use; unset builder fields
     * default to null, 0 or false.
     */
    @Data
    @Builder
    @AllArgsConstructor
    public static class ItemBean implements Serializable {
        /**
         * Shown as a header above this entry when non-empty; none of the add methods set it.
         */
        public String category;

        public String title;

        @ColorInt
        public int titleColor;

        public int iconRes;

        public Callback<Void> itemClickCallback;

        public boolean isChecked;

        /**
         * When non-null, the entry becomes a switch row and itemClickCallback is never invoked.
         */
        public Callback<Boolean> itemCheckedCallback;
    }
}
