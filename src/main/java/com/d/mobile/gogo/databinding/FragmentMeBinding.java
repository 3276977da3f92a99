package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.business.user.mvp.view.GradientColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds twenty entries: fourteen plain views and six bindings of included preference rows. The
 * rows' own views live inside those bindings.
 */
public abstract class FragmentMeBinding extends androidx.databinding.ViewDataBinding {


    @NonNull
    public final ItemPreferenceNewBinding aboutPreference;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ItemPreferenceSwitchNormalBinding switchPreference;
    @NonNull
    public final ItemPreferenceNewBinding settingsPreference;
    @NonNull
    public final GradientColorTextView gradientText;
    @NonNull
    public final SVGAImageView icGoldCoinSelected;
    @NonNull
    public final SVGAImageView icGoldCoinUnselected;
    @NonNull
    public final android.widget.ImageView imageAvatar;
    @NonNull
    public final android.widget.ImageView imageEdit;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final ItemPreferenceNewBinding logoutPreference;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ItemPreferenceSwitchNormalBinding notificationSwitch;
    @NonNull
    public final android.widget.LinearLayout pointsMallEntry;
    @NonNull
    public final android.widget.LinearLayout pointsMallSelected;
    @NonNull
    public final SVGAImageView pointsMallText;
    @NonNull
    public final android.widget.LinearLayout pointsMallUnselected;
    @NonNull
    public final ItemPreferenceNewBinding privacySwitch;
    @NonNull
    public final android.widget.ImageView topBg;
    @NonNull
    public final android.widget.ImageView userLabels;

    /**
     * The parameter order is fixed. The subclass passes the bindings array in exactly this order,
     * so adding or moving a parameter means changing both together.
     */
    public FragmentMeBinding(
       Object _bindingComponent,
       View _root,
       int _localFieldCount,
         ItemPreferenceNewBinding aboutPreference,
         TextView descText,
         ItemPreferenceSwitchNormalBinding switchPreference,
         ItemPreferenceNewBinding settingsPreference,
         GradientColorTextView gradientText,
         SVGAImageView icGoldCoinSelected,
         SVGAImageView icGoldCoinUnselected,
         android.widget.ImageView imageAvatar,
         android.widget.ImageView imageEdit,
         android.widget.LinearLayout layoutHeader,
         ItemPreferenceNewBinding logoutPreference,
         TextView nickname,
         ItemPreferenceSwitchNormalBinding notificationSwitch,
         android.widget.LinearLayout pointsMallEntry,
         android.widget.LinearLayout pointsMallSelected,
         SVGAImageView pointsMallText,
         android.widget.LinearLayout pointsMallUnselected,
         ItemPreferenceNewBinding privacySwitch,
         android.widget.ImageView topBg,
         android.widget.ImageView userLabels
     ) {
        // _localFieldCount sizes the observed-field table. The subclass passes 6, one for each
        // included row.
        super(_bindingComponent, _root, _localFieldCount);
         this.aboutPreference = aboutPreference;
         this.descText = descText;
         this.switchPreference = switchPreference;
         this.settingsPreference = settingsPreference;
         this.gradientText = gradientText;
         this.icGoldCoinSelected = icGoldCoinSelected;
         this.icGoldCoinUnselected = icGoldCoinUnselected;
         this.imageAvatar = imageAvatar;
         this.imageEdit = imageEdit;
         this.layoutHeader = layoutHeader;
         this.logoutPreference = logoutPreference;
         this.nickname = nickname;
         this.notificationSwitch = notificationSwitch;
         this.pointsMallEntry = pointsMallEntry;
         this.pointsMallSelected = pointsMallSelected;
         this.pointsMallText = pointsMallText;
         this.pointsMallUnselected = pointsMallUnselected;
         this.privacySwitch = privacySwitch;
         this.topBg = topBg;
         this.userLabels = userLabels;
    }




}
