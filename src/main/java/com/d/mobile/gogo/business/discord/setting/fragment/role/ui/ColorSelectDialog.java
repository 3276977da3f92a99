/*
 * Bottom sheet that shows nine colour swatches in three columns and returns the picked hex string.
 * initView builds each swatch with addColorRow, which stores the swatch's inner marker view in
 * itemViews. A tap runs selectColor, which hides every marker, shows the tapped one and records
 * selectedColor. Confirm passes selectedColor to the callback and closes the sheet, while cancel
 * only closes it. The choice survives recreation through the saved instance state.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleEditPresenter;
import com.d.mobile.gogo.databinding.DialogColorSelectBinding;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.List;

public class ColorSelectDialog extends BaseFullBottomSheetFragment<RoleEditPresenter, DialogColorSelectBinding> {

    /**
     * The nine ARGB hex strings. A swatch's index in initView picks its string, and that string is
     * exactly what the callback receives.
     */
    public static final String[] colorChoices = new String[]{
            "#CCFCBFA5",
            "#CC9DCFF2",
            "#CCFFDCE8",
            "#CCFFCC82",
            "#CCEAD87B",
            "#CCDCDEFA",
            "#CCC8E291",
            "#CCB0E1D0",
            "#CCD4F4F6",
    };
    // 每个格子的大小
    public static final int itemSize = ViewUtils.dp2px(70.0F);
    // 格子间隙
    public static final int itemSpacing = ViewUtils.dp2px(10.0F);
    /**
     * Top margin above every swatch.
     */
    public static final int doubleItemSpacing = itemSpacing * 2;
    // 内层正方形的大小
    public static final int innerSize = ViewUtils.dp2px(62.0F);
    /**
     * Centres the marker inside its swatch: with 70dp and 62dp this gives (70 - 62) / 2 = 4dp on
     * each side.
     */
    public static final int innerMargin = (itemSize - innerSize) / 2;
    public static final int cornerRadius = ViewUtils.dp2px(4.0F);
    private static final String KEY_SELECTED_COLOR = "selected_color";
    /**
     * Inner marker of each swatch in creation order. addColorRow fills it and selectColor uses it
     * to hide all markers.
     */
    public List<View> itemViews;
    public Callback<String> callback;
    /**
     * Hex string of the current choice. A null value, or one that is not in colorChoices, shows no
     * marker.
     */
    public String selectedColor;

    /**
     * Used when the framework recreates the sheet. Such an instance has no callback, so confirm
     * only closes it.
     */
    public ColorSelectDialog() {
    }

    public ColorSelectDialog(Callback<String> callback, String selectedColor) {
        this.callback = callback;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved colour wins. Without a saved value, the colour given to the
        // constructor is kept as the default.
        if (savedInstanceState != null) {
            selectedColor = savedInstanceState.getString(KEY_SELECTED_COLOR, selectedColor);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SELECTED_COLOR, selectedColor);
    }

    @Override
    public int getDialogWidth() {
        // Sheet width is the screen width less 100dp.
        return ViewUtils.getScreenWidth() - ViewUtils.dp2px(100.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color_select;
    }

    @Override
    public void initView() {
        super.initView();

        // Three columns share one running index: 0-2 go in the first column, 3-5 in the middle and
        // 6-8 in the last. The outer columns put spacing only on their inner side, while the
        // middle column has it on both sides.
        LinearLayout firstLayout = new LinearLayout(getContext());
        firstLayout.setOrientation(LinearLayout.VERTICAL);
        binding.secondLayout.addView(firstLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int index = 0;
        for (; index < 3; index++) {
            addColorRow(firstLayout, index, 0, itemSpacing);
        }

        LinearLayout secondLayout = new LinearLayout(getContext());
        secondLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 中间一列向下错开半个格子
        secondParams.topMargin = itemSize / 2;
        binding.secondLayout.addView(secondLayout, secondParams);
        for (; index < 6; index++) {
            addColorRow(secondLayout, index, itemSpacing, itemSpacing);
        }

        LinearLayout thirdLayout = new LinearLayout(getContext());
        thirdLayout.setOrientation(LinearLayout.VERTICAL);
        binding.secondLayout.addView(thirdLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (; index < 9; index++) {
            addColorRow(thirdLayout, index, itemSpacing, 0);
        }

        ClickUtils.setOnClick(binding.imageView, this::onCancelClick);
        ClickUtils.setOnClick(binding.textView, this::onConfirmClick);
    }

    // 添加一个颜色块
    public final void addColorRow(LinearLayout container, int index, int leftMargin, int rightMargin) {
        // 外层
        FrameLayout outerFrame = new FrameLayout(getContext());
        // The outer oval uses only the colour. The inner marker is built from the same colour plus
        // "#FFFFFF" and cornerRadius.
        outerFrame.setBackground(DrawableBgUtils.createOvalDrawableFromHex(colorChoices[index], "", 0));
        LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(itemSize, itemSize);
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        params.topMargin = doubleItemSpacing;
        // 内层
        View innerView = new View(getContext());
        innerView.setBackground(DrawableBgUtils.createOvalDrawableFromHex(colorChoices[index], "#FFFFFF", cornerRadius));
        // TextUtils.equals handles null, so a null selectedColor leaves every marker hidden.
        if (!TextUtils.equals(selectedColor, colorChoices[index])) {
            innerView.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams innerParams = new LinearLayoutCompat.LayoutParams(innerSize, innerSize);
        innerParams.setMargins(innerMargin, innerMargin, innerMargin, innerMargin);
        outerFrame.addView(innerView, innerParams);
        // The list is created on the first swatch.
        if (itemViews == null) {
            itemViews = Cu.newArrayListOf(new View[0]);
        }
        itemViews.add(innerView);

        container.addView(outerFrame, params);


        // index here is the method parameter, so each listener keeps its own swatch's index.
        ClickUtils.setOnClick(outerFrame, view -> selectColor(index, outerFrame, view));
    }

    /**
     * outerFrame holds only the marker, so child 0 is that swatch's marker. All markers are hidden
     * first, so at most one shows.
     */
    private void selectColor(int index, FrameLayout outerFrame, View view) {
        for (View itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        selectedColor = colorChoices[index];
        View innerView = outerFrame.getChildAt(0);
        innerView.setVisibility(View.VISIBLE);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // With nothing chosen (null or empty), the sheet stays open and shows a toast.
        if (TextUtils.isEmpty(selectedColor)) {
            ToastUtils.showToast("未选择颜色");
            return;
        }
        if (callback != null) {
            callback.onResult(selectedColor);
        }
        dismiss();
    }
}
