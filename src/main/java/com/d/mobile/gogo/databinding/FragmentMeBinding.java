/*
 * Holds twenty views of a layout as final fields, six of them bindings of included preference rows
 * rather than plain views. The subclass maps them from slots, and several field names differ from
 * the ids they are found by, so the comments below give the id or slot each field actually holds.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.business.user.mvp.view.GradientColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentMeBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Included item_preference_new binding from slot 7, the last of the six includes.
     */
    @NonNull
    public final ItemPreferenceNewBinding aboutUsItem;
    /**
     * Holds the view with id desc, from slot 20.
     */
    @NonNull
    public final TextView joinInfoText;
    /**
     * Included item_preference_switch_normal binding from slot 3.
     */
    @NonNull
    public final ItemPreferenceSwitchNormalBinding allowChatItem;
    /**
     * Included item_preference_new binding from slot 6.
     */
    @NonNull
    public final ItemPreferenceNewBinding feedbackItem;
    @NonNull
    public final GradientColorTextView gradientText;
    /**
     * Holds id ic_gold_coin_selected from slot 14; the next field holds ic_gold_coin_unselected
     * from slot 11.
     */
    @NonNull
    public final SVGAImageView goldCoinSelectedIcon;
    @NonNull
    public final SVGAImageView goldCoinUnselectedIcon;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.ImageView imageEdit;
    /**
     * The container in slot 1, found by its tag, that holds all six includes.
     */
    @NonNull
    public final android.widget.LinearLayout profileLayout;
    /**
     * Included item_preference_new binding from slot 4.
     */
    @NonNull
    public final ItemPreferenceNewBinding myChannelsItem;
    @NonNull
    public final TextView nicknameText;
    /**
     * Included item_preference_switch_normal binding from slot 5.
     */
    @NonNull
    public final ItemPreferenceSwitchNormalBinding privacySwitch;
    @NonNull
    public final android.widget.LinearLayout pointsMallLayout;
    /**
     * Holds id points_mall_selected from slot 13, while pointsMallUnclickedLayout holds
     * points_mall_unselected from slot 10.
     */
    @NonNull
    public final android.widget.LinearLayout pointsMallClickedLayout;
    @NonNull
    public final SVGAImageView pointsMallTextAnim;
    @NonNull
    public final android.widget.LinearLayout pointsMallUnclickedLayout;
    /**
     * Included item_preference_new binding from slot 2, the first include.
     */
    @NonNull
    public final ItemPreferenceNewBinding studentCertificationItem;
    /**
     * Holds the view with id top_bg, from slot 8.
     */
    @NonNull
    public final android.widget.ImageView debugEntry;
    /**
     * Holds the view with id user_labels, from slot 19.
     */
    @NonNull
    public final android.widget.ImageView certifiedBadge;

    /**
     * Parameters are matched by position to the subclass's super call; many neighbours share a
     * type, so a reorder would still compile but swap views.
     */
    public FragmentMeBinding(
       Object _bindingComponent,
       View _root,
       int _localFieldCount,
         ItemPreferenceNewBinding aboutUsItem,
         TextView joinInfoText,
         ItemPreferenceSwitchNormalBinding allowChatItem,
         ItemPreferenceNewBinding feedbackItem,
         GradientColorTextView gradientText,
         SVGAImageView goldCoinSelectedIcon,
         SVGAImageView goldCoinUnselectedIcon,
         android.widget.ImageView avatarImage,
         android.widget.ImageView imageEdit,
         android.widget.LinearLayout profileLayout,
         ItemPreferenceNewBinding myChannelsItem,
         TextView nicknameText,
         ItemPreferenceSwitchNormalBinding privacySwitch,
         android.widget.LinearLayout pointsMallLayout,
         android.widget.LinearLayout pointsMallClickedLayout,
         SVGAImageView pointsMallTextAnim,
         android.widget.LinearLayout pointsMallUnclickedLayout,
         ItemPreferenceNewBinding studentCertificationItem,
         android.widget.ImageView debugEntry,
         android.widget.ImageView certifiedBadge
     ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.aboutUsItem = aboutUsItem;
         this.joinInfoText = joinInfoText;
         this.allowChatItem = allowChatItem;
         this.feedbackItem = feedbackItem;
         this.gradientText = gradientText;
         this.goldCoinSelectedIcon = goldCoinSelectedIcon;
         this.goldCoinUnselectedIcon = goldCoinUnselectedIcon;
         this.avatarImage = avatarImage;
         this.imageEdit = imageEdit;
         this.profileLayout = profileLayout;
         this.myChannelsItem = myChannelsItem;
         this.nicknameText = nicknameText;
         this.privacySwitch = privacySwitch;
         this.pointsMallLayout = pointsMallLayout;
         this.pointsMallClickedLayout = pointsMallClickedLayout;
         this.pointsMallTextAnim = pointsMallTextAnim;
         this.pointsMallUnclickedLayout = pointsMallUnclickedLayout;
         this.studentCertificationItem = studentCertificationItem;
         this.debugEntry = debugEntry;
         this.certifiedBadge = certifiedBadge;
    }




}
