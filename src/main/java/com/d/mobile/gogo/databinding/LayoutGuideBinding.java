/*
 * Gives typed, final references to the guide layout's views: images, a text, a rounded container
 * and two Guideline anchors used for constraint positioning. A concrete subclass finds each view
 * and hands it to the protected constructor. That constructor passes the binding component, the
 * root and the count of observed fields on to ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class LayoutGuideBinding extends ViewDataBinding {

  @NonNull
  public final RadiusContainer radiusContainer;

  @NonNull
  public final ImageView guideWordLeft;

  @NonNull
  public final ImageView guideWordRight;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView slogan;

  protected LayoutGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusContainer radiusContainer, ImageView guideWordLeft, ImageView guideWordRight,
      Guideline guidelineH, Guideline guidelineV, ImageView logo, TextView slogan) {
    // The super call must come first; each field is then assigned once and, being final, stays the
    // same view for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.radiusContainer = radiusContainer;
    this.guideWordLeft = guideWordLeft;
    this.guideWordRight = guideWordRight;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.logo = logo;
    this.slogan = slogan;
  }
}
