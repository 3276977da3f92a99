/*
 * Holds final references to a login layout's views: a checkbox with privacy text, the oauthPhone
 * and oauthIsp text views, and the oauthLogin and otherPhoneLogin containers. Each is assigned
 * once in the constructor from views that a concrete subclass supplies.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class LayoutOauthBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final LargerSizeTextView oauthPhone;
    @NonNull
    public final TextView oauthIsp;
    @NonNull
    public final RadiusContainer oauthLogin;
    @NonNull
    public final RadiusContainer otherPhoneLogin;
    @NonNull
    public final TextView textPrivacy;
    // agree is passed in but not kept as a field
    public LayoutOauthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout agree, CheckBox checkbox
        , LargerSizeTextView oauthPhone, TextView oauthIsp
        , RadiusContainer oauthLogin, RadiusContainer otherPhoneLogin
        , TextView textPrivacy) {
        // The parameter order differs from the id order in the layout; for example, the subclass
        // passes slot 1, R.id.mask_phone_num, as oauthPhone, the third argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.oauthPhone = oauthPhone;
        this.oauthIsp = oauthIsp;
        this.oauthLogin = oauthLogin;
        this.otherPhoneLogin = otherPhoneLogin;
        this.textPrivacy = textPrivacy;
    }
}
