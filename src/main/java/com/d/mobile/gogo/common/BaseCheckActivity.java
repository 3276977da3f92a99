/*
 * Empty abstract base over BaseActivity that adds no behaviour of its own.
 */
package com.d.mobile.gogo.common;

import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;

public abstract class BaseCheckActivity extends BaseActivity {

}
