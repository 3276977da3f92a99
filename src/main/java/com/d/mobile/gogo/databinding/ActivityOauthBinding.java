/*
 * Declares the oauth screen's two ViewStubProxy fields, a guide stub and an oauth stub. Each proxy
 * lets its stub be inflated later while the stub's binding stays reachable. The constructor stores
 * both after the base setup.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityOauthBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy guideStub;

  @NonNull
  public final ViewStubProxy oauthStub;

  public ActivityOauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy guideStub, ViewStubProxy oauthStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideStub = guideStub;
    this.oauthStub = oauthStub;
  }
}
