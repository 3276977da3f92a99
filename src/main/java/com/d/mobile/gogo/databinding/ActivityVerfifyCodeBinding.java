/*
 * Holds the verification-code screen's views as final non-null fields: the resend and sent labels,
 * the next button container and its icon, and the VerifyCodeView. The constructor passes the
 * component, the root and the observed-field count to ViewDataBinding, then stores each view in
 * the order received.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.business.login.view.VerifyCodeView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class ActivityVerfifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeResend;

  @NonNull
  public final TextView codeSent;

  @NonNull
  public final RadiusContainer next;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final VerifyCodeView verifyCode;

  public ActivityVerfifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeResend,
      TextView codeSent,
      RadiusContainer next,
      ImageView nextIcon,
      VerifyCodeView verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeResend = codeResend;
    this.codeSent = codeSent;
    this.next = next;
    this.nextIcon = nextIcon;
    this.verifyCode = verifyCode;
  }
}
