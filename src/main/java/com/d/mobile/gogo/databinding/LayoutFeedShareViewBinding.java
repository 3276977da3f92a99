/*
 * Declares four typed views for the feed share layout: a cancel TextView, two LinearLayout
 * containers and a preview FrameLayout. The constructor copies each view it is given into its
 * field and passes the binding component, root and local field count to ViewDataBinding. Parameter
 * order follows the field order, which the implementation matches when it casts its slots.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFeedShareViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout imRoomContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final LinearLayout shareThirdSdkContainer;

  /**
   * imRoomContainer sits between cancelButton and previewContainer here, so the implementation
   * must pass slot 2 second.
   */
  protected LayoutFeedShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, LinearLayout imRoomContainer, FrameLayout previewContainer,
      LinearLayout shareThirdSdkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.imRoomContainer = imRoomContainer;
    this.previewContainer = previewContainer;
    this.shareThirdSdkContainer = shareThirdSdkContainer;
  }
}
