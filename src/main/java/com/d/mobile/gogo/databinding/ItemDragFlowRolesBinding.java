/*
 * Base binding that exposes a single RadiusTextView, textRole, which the subclass passes in after
 * finding it by id.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class ItemDragFlowRolesBinding extends ViewDataBinding {

  @NonNull
  public final RadiusTextView textRole;

  protected ItemDragFlowRolesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView textRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textRole = textRole;
  }
}
