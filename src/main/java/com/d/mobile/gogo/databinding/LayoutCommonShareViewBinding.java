/*
 * Declares the three typed views of the share layout: a cancel TextView, a preview FrameLayout and
 * a LinearLayout container. The constructor stores each view it is given and forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommonShareViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final LinearLayout shareThirdSdkContainer;

  /**
   * The parameter order (cancel, preview, container) is the order in which the implementation
   * passes its cast slots.
   */
  protected LayoutCommonShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, FrameLayout previewContainer, LinearLayout shareThirdSdkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.previewContainer = previewContainer;
    this.shareThirdSdkContainer = shareThirdSdkContainer;
  }
}
