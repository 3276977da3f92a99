/*
 * Shows a bottom sheet with a two-row wheel (man, women) and a title bar, and passes the chosen
 * GENDER to callback on confirm. The gender field holds a GENDER value string. It starts as the
 * constructor argument, which picks the wheel's starting row. It is rewritten from the row's
 * display name whenever onGenderSelected runs, and it becomes an enum again on confirm. The left
 * title action only dismisses.
 */
package com.d.mobile.gogo.business.discord.setting.dialog;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.setting.GENDER;
import com.d.mobile.gogo.databinding.DialogGenderSelectBinding;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;

public class GenderSelectDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogGenderSelectBinding> {

    public Callback<GENDER> callback;
    /**
     * Must be non-null by the time initView runs, because initView calls equals on it.
     */
    public String gender;

    @Builder(setterPrefix = "set")
    public GenderSelectDialog(Callback<GENDER> callback, String gender) {
        this.callback = callback;
        this.gender = gender;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gender_select;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setClickListener(new SimpleTitleBarClickListener() {
            @Override
            public void onLeftClick(View view) {
                dismiss();
            }

            @Override
            public void onRightClick(View view) {
                // no gender chosen yet: fall back to the second wheel entry
                if (GENDER.NONE.value.equals(gender)) {
                    gender = GENDER.WOMEN.value;
                }
                // If the wheel never reported a selection, gender still holds the constructor
                // value. For example, NONE opens on row 1 and becomes WOMEN here, so the result
                // matches the row that was shown.
                callback.onResult(GENDER.getGenderByValue(gender));
                dismiss();
            }
        });
        WheelView wheelView = binding.wheelView;
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setDividerColor(RR.getColor(R.color.black_4));
        wheelView.setCyclic(false);
        List<String> ageItems = new ArrayList<>();
        ageItems.add(GENDER.MAN.getShowName());
        ageItems.add(GENDER.WOMEN.getShowName());
        wheelView.setAdapter(new ArrayWheelAdapter<>(ageItems));
        wheelView.setOnItemSelectedListener(index -> onGenderSelected(ageItems, index));
        // Any value other than MAN's, including NONE, starts on row 1 (women); only MAN's value
        // starts on row 0.
        wheelView.setCurrentItem(!gender.equals(GENDER.MAN.value) ? 1 : 0);
    }

    private void onGenderSelected(List<String> genders, int index) {
        String data = genders.get(index);
        // Maps a display name back to a value by comparing it with MAN's name only, so any other
        // row yields WOMEN.
        gender = data.equals(GENDER.MAN.getShowName()) ? GENDER.MAN.value : GENDER.WOMEN.value;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }
}
