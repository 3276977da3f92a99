/*
 * View contract for the detail presenter, supplying only the hosting activity.
 */
package com.d.mobile.gogo.tools.video;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface ItemFeedNormalStyleView extends BaseView {
	FragmentActivity getActivity();
}
