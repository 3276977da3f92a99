/*
 * Shows a bottom sheet with a non-cyclic wheel that lists every year from startYear to endYear
 * inclusive and opens on currentYear. Scrolling rewrites currentYear from the chosen row's text.
 * The title bar's right side passes currentYear to callback and dismisses, while the left side
 * only dismisses.
 */
package com.d.mobile.gogo.business.discord.setting.dialog;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.DialogYearSelectBinding;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;

public class YearSelectDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogYearSelectBinding> {
    public String title;
    public int startYear;
    public int endYear;
    /**
     * Serves as both the starting selection and the result; it keeps the constructor value until
     * the wheel reports a choice.
     */
    public int currentYear;
    public Callback<Integer> callback;

    @Builder(setterPrefix = "set")
    public YearSelectDialog(String title, int startYear, int endYear, int currentYear,  Callback<Integer> callback) {
        this.title = title;
        this.startYear = startYear;
        this.endYear = endYear;
        this.currentYear = currentYear;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_year_select;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setTitle(title);
        binding.titleBar.setClickListener(new SimpleTitleBarClickListener() {
            @Override
            public void onLeftClick(View view) {
                dismiss();
            }

            @Override
            public void onRightClick(View view) {
                callback.onResult(currentYear);
                dismiss();
            }
        });
        WheelView wheelView = binding.wheelView;
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setDividerColor(RR.getColor(R.color.black_4));
        wheelView.setCyclic(false);
        List<String> ageItems = new ArrayList<>();
        // For example, startYear 2000 and endYear 2005 give six items, "2000" to "2005"; an
        // endYear before startYear leaves the list empty.
        for (int i = this.startYear; i <= endYear; i++) {
            ageItems.add(""+i);
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(ageItems));
        wheelView.setOnItemSelectedListener(index -> onYearSelected(ageItems, index));
        // The row index is the offset from startYear; for example, currentYear 2003 with startYear
        // 2000 opens on row 3, so currentYear should lie within the range.
        wheelView.setCurrentItem(currentYear-this.startYear);
    }

    private void onYearSelected(List<String> years, int index) {
        String data = years.get(index);
        // The items were built from ints, so parsing turns the row back into the same year.
        currentYear = Integer.parseInt(data);
    }

    @Override
    public boolean isDraggable() {
        return false;
    }
}
