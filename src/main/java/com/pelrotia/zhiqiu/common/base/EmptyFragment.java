/*
 * Shows the public text field in the layout's text view. The field must be set before initView,
 * because it is read once there and later changes are not shown.
 */
package com.pelrotia.zhiqiu.common.base;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.databinding.FragmentEmptyBinding;

public class EmptyFragment extends BaseMVPFragment<EmptyPresenter, FragmentEmptyBinding> {

  public String text;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_empty;
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    binding.text.setText(text);
  }
}
