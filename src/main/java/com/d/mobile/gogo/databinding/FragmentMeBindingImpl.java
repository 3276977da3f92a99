/*
 * Binds a layout whose root frame holds a container of six included preference rows plus thirteen
 * views found by id, with no data variables. mapBindings fills 21 slots: slot 0 is the root and
 * slot 1 the container, both found by tag, slots 2 to 7 hold the includes and slots 8 to 20 come
 * from the id table. Each include is linked as a child, and every lifecycle, invalidation, pending
 * check and execution pass goes to all six in slot order, so the parent counts as dirty whenever
 * any include is. One flag word holds a bit per observed include plus a full-refresh bit.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Index 1 names the container view as the parent of all six includes; the three arrays
        // line up by position, so the third entry, item_preference_new, lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"item_preference_new", "item_preference_switch_normal", "item_preference_new", "item_preference_switch_normal", "item_preference_new", "item_preference_new"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.item_preference_new, R.layout.item_preference_switch_normal, R.layout.item_preference_new, R.layout.item_preference_switch_normal, R.layout.item_preference_new, R.layout.item_preference_new});
        // Ids map to slots 8 to 20 in order; for example image_avatar goes to slot 17 and is
        // passed on as avatarImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 8);
        sViewsWithIds.put(R.id.points_mall_entry, 9);
        sViewsWithIds.put(R.id.points_mall_unselected, 10);
        sViewsWithIds.put(R.id.ic_gold_coin_unselected, 11);
        sViewsWithIds.put(R.id.points_mall_text, 12);
        sViewsWithIds.put(R.id.points_mall_selected, 13);
        sViewsWithIds.put(R.id.ic_gold_coin_selected, 14);
        sViewsWithIds.put(R.id.gradient_text, 15);
        sViewsWithIds.put(R.id.image_edit, 16);
        sViewsWithIds.put(R.id.image_avatar, 17);
        sViewsWithIds.put(R.id.nickname, 18);
        sViewsWithIds.put(R.id.user_labels, 19);
        sViewsWithIds.put(R.id.desc, 20);
    }
    /**
     * The root frame from slot 0, kept here because the base constructor does not take it.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Bits 0x1 to 0x20 follow local fields 0 to 5, and 0x40 marks a full refresh; the all-ones
     * start value is replaced by 0x40 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the six cases in onFieldChange; slots are read out of
        // order to fit the base constructor's parameter order.
        super(bindingComponent, root, 6
            , (com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding) bindings[3]
            , (com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) bindings[6]
            , (com.d.mobile.gogo.business.user.mvp.view.GradientColorTextView) bindings[15]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            );
        // Each setContainedBinding links one include to this binding as its parent; these calls
        // must follow the super call, which assigns the include fields.
        setContainedBinding(this.aboutUsItem);
        setContainedBinding(this.allowChatItem);
        setContainedBinding(this.feedbackItem);
        // Only the two views found by tag, the container and the root frame, have tags to clear.
        this.profileLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.myChannelsItem);
        setContainedBinding(this.privacySwitch);
        setContainedBinding(this.studentCertificationItem);
        setRootTag(root);
        // Comes last because it calls into all six include fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending include bits, which a full refresh covers;
                // for example flags of 0x5 become 0x40.
                mDirtyFlags = 0x40L;
        }
        // Invalidated in slot order 2 to 7, the same order that hasPendingBindings and
        // executeBindings use.
        studentCertificationItem.invalidateAll();
        allowChatItem.invalidateAll();
        myChannelsItem.invalidateAll();
        privacySwitch.invalidateAll();
        feedbackItem.invalidateAll();
        aboutUsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include in slot order, and the first one with
            // pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (studentCertificationItem.hasPendingBindings()) {
            return true;
        }
        if (allowChatItem.hasPendingBindings()) {
            return true;
        }
        if (myChannelsItem.hasPendingBindings()) {
            return true;
        }
        if (privacySwitch.hasPendingBindings()) {
            return true;
        }
        if (feedbackItem.hasPendingBindings()) {
            return true;
        }
        if (aboutUsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for every id; the class has no variable fields to store a value in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every include gets the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        studentCertificationItem.setLifecycleOwner(lifecycleOwner);
        allowChatItem.setLifecycleOwner(lifecycleOwner);
        myChannelsItem.setLifecycleOwner(lifecycleOwner);
        privacySwitch.setLifecycleOwner(lifecycleOwner);
        feedbackItem.setLifecycleOwner(lifecycleOwner);
        aboutUsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id goes to its own handler and its own bit; an unknown id returns false
        // and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onNotificationSwitchChanged((com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding) object, fieldId);
            case 1 :
                return onPrivacySwitchChanged((com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding) object, fieldId);
            case 2 :
                return onFeedbackPreferenceChanged((com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) object, fieldId);
            case 3 :
                return onAboutPreferenceChanged((com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) object, fieldId);
            case 4 :
                return onLogoutPreferenceChanged((com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) object, fieldId);
            case 5 :
                return onSettingsPreferenceChanged((com.d.mobile.gogo.databinding.ItemPreferenceNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like its sibling handlers, reacts only to field id 0 and sets one bit, here 0x10, reached
     * from local field 4.
     */
    public final boolean onLogoutPreferenceChanged(com.d.mobile.gogo.databinding.ItemPreferenceNewBinding LogoutPreference, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1, for local field 0; for example, flags of 0x40 after the constructor become 0x41
     * after this call.
     */
    public final boolean onNotificationSwitchChanged(com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding NotificationSwitch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8, for local field 3.
     */
    public final boolean onAboutPreferenceChanged(com.d.mobile.gogo.databinding.ItemPreferenceNewBinding AboutPreference, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20, for local field 5, the highest observed field.
     */
    public final boolean onSettingsPreferenceChanged(com.d.mobile.gogo.databinding.ItemPreferenceNewBinding SettingsPreference, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2, for local field 1.
     */
    public final boolean onPrivacySwitchChanged(com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding PrivacySwitch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4, for local field 2.
     */
    public final boolean onFeedbackPreferenceChanged(com.d.mobile.gogo.databinding.ItemPreferenceNewBinding FeedbackPreference, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change reported during their passes sets a bit
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass is running each include's pending
        // bindings in slot order.
        executeBindingsOn(studentCertificationItem);
        executeBindingsOn(allowChatItem);
        executeBindingsOn(myChannelsItem);
        executeBindingsOn(privacySwitch);
        executeBindingsOn(feedbackItem);
        executeBindingsOn(aboutUsItem);
    }
}
