/*
 * Base preference screen that loads its preferences from an XML resource and can add categories
 * and switches in code. It has the same presenter, step-container and BaseView wiring as the other
 * base pages. Unlike the binding-based bases, it creates the presenter after super.onCreate,
 * initialises it, and then runs onAfterCreate. Summary and visibility helpers look preferences up
 * by key and log an error instead of failing when the key is missing. Setting a summary also
 * switches the row to the given layout.
 */
package com.pelrotia.zhiqiu.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseViewHelper;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.ui.base.IStepContainer;
import com.pelrotia.zhiqiu.common.utils.FragmentUtils;
import com.pelrotia.zhiqiu.common.utils.ReflectTypeUtils;

public abstract class BasePreferenceFragment<Presenter extends BasePresenter> extends PreferenceFragmentCompat implements BaseView{

    /**
     * Layout applied to rows whose summary is set through setSummary or setDefaultSummary.
     */
    public static final int ITEM_PREFERENCE_LAYOUT = R.layout.item_preference;

    /**
     * Log tag taken from the runtime subclass's simple name.
     */
    public String tag = this.getClass().getSimpleName();

    public IStepContainer stepContainer;

    public Presenter presenter;

    public abstract int getPreferenceXmlRes();

    /**
     * 拿到指定类型的Presenter
     */
    public final Presenter createPresenter() {
        return (Presenter) ReflectTypeUtils.newTypeInstance(this, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first and calls onCreatePreferences, so the presenter is still null
        // while the preference XML is loaded.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.init(this, this.getLifecycle());
        }
        // Runs after the presenter has been created and initialised, so overrides can use it when
        // it is non-null.
        onAfterCreate();
    }

    public void onAfterCreate() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A non-null rootKey roots the hierarchy at that nested screen; a null rootKey loads the
        // whole XML.
        setPreferencesFromResource(getPreferenceXmlRes(), rootKey);
    }

    public void addCategory(String key, String title) {
        // Categories are appended to the end of the current screen, so this needs a screen already
        // set by onCreatePreferences.
        PreferenceGroup screen = getPreferenceScreen();
        PreferenceCategory preferenceCategory = new PreferenceCategory(this.getHostActivity());
        preferenceCategory.setLayoutResource(R.layout.item_preference_category);
        preferenceCategory.setTitle(title);
        preferenceCategory.setKey(key);
        screen.addPreference(preferenceCategory);
    }

    @SuppressLint("RestrictedApi")
    public void addSwitchPreference(int layoutRes, String key, String title, boolean defaultChecked, final com.pelrotia.zhiqiu.common.Callback<Preference> callback) {
        PreferenceGroup screen = getPreferenceScreen();

        SwitchPreferenceCompat compat = new SwitchPreferenceCompat(getHostActivity());
        compat.setLayoutResource(layoutRes);
        compat.setTitle(title);
        compat.setKey(key);
        compat.setChecked(defaultChecked);
        // The callback runs before the new value is stored, on every change; returning true lets
        // the change persist.
        compat.setOnPreferenceChangeListener((preference,newVal)-> {
                callback.onResult(preference);
                return true;
        });
        screen.addPreference(compat);
    }

    public void setSummaryOrDefault(String key, String summary, String entry) {
        // Example: a null or empty summary shows entry, while a summary such as "On" wins over
        // entry. Both branches apply ITEM_PREFERENCE_LAYOUT.
        if (TextUtils.isEmpty(summary)) {
            setDefaultSummary(key, entry);
        } else {
            setSummary(key, summary);
        }
    }

    public final void setSummary(String key, String summary) {
        setSummaryWithLayout(ITEM_PREFERENCE_LAYOUT, key, summary);
    }

    public final void setSummaryWithLayout(int layoutRes, String key, String summary) {
        // The key is looked up across the whole screen; a missing key is logged and ignored.
        Preference preference = getPreferenceManager().findPreference(key);
        if (preference == null) {
            Log.e(tag, "setSummary: preference null");
            return;
        }
        preference.setLayoutResource(layoutRes);
        preference.setSummary(summary);
    }

    public void setPreferenceVisible(String key, boolean vis) {
        Preference preference = getPreferenceManager().findPreference(key);
        if (preference == null) {
            Log.e(tag, "setSummary: preference null");
            return;
        }
        preference.setVisible(vis);
    }

    public final void setDefaultSummary(String key, String summary) {
        setSummaryWithLayout(ITEM_PREFERENCE_LAYOUT, key, summary);
    }

    public void pushFragment(BaseMVPFragment<?, ?> fragment) {
        // The pushed page gets this screen's step container, and the activity title becomes the
        // pushed page's title.
        fragment.setStepContainer(stepContainer);
        FragmentUtils.addFragment(this, fragment, true, R.anim.push_left_in, R.anim.anim_stay, 0, R.anim.push_right_out);
        getHostActivity().setTitle(fragment.getTitle());
    }

    public BasePreferenceFragment<?> setStepContainer(IStepContainer stepContainer) {
        this.stepContainer = stepContainer;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stepContainer == null) {
            return;
        }
        // Reports this screen with its right icon, or with no icon when none is set. Unlike
        // BaseMVPFragment, it does not send a title.
        if (getRightIcon() != null) {
            stepContainer.updateStep(this, true, getRightIcon());
        } else {
            stepContainer.updateStep(this, false, null);
        }
    }

    /**
     * The BaseView calls here delegate to BaseViewHelper, except getHostActivity, which returns
     * the attached activity (null while detached).
     */
    @Override
    public void dismissLoading() {
        BaseViewHelper.dismissLoading(this);
    }

    @Override
    public void showLoadingView() {
        BaseViewHelper.showLoadingView(this);
    }

    @Override
    public void hideLoadingView() {
        BaseViewHelper.hideLoadingView(this);
    }

    @Override
    public EmptyViewModel getNoMoreContentModel() {
        return BaseViewHelper.getNoMoreContentModel(this);
    }

    @Override
    public EmptyViewModel getEmptyContentModel() {
        return BaseViewHelper.getEmptyContentModel(this);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        BaseViewHelper.setToolbarVisible(this, visible);
    }

    @Override
    public void setRightIcon(RightIconEnum iconEnum) {
        BaseViewHelper.setRightIcon(this,iconEnum);
    }

    @Override
    public RightIconEnum getRightIcon() {
        return BaseViewHelper.getRightIcon(this);
    }

    @Override
    public void dismissLoadingDelayed(long delay) {
        BaseViewHelper.dismissLoadingDelayed(this, delay);
    }
}
