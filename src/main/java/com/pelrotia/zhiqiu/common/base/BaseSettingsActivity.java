/*
 * Hosts a stack of settings screens in the R.id.settings container, starting with the subclass's
 * root fragment and pushing a new back stack entry each time a preference opens a fragment. The
 * title bar's left text follows the visible screen. It is set on each push, worked out again on
 * every back stack change, and saved and restored when the activity is recreated. Each MVP or
 * preference fragment hosted here gets the shared stepContainer. Through it the fragment enables
 * the right button, sets its label or icon, and registers itself as currentView to receive right
 * clicks.
 */
package com.pelrotia.zhiqiu.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.pelrotia.zhiqiu.common.ui.page.click.FloatingButtonHelper;
import com.pelrotia.zhiqiu.common.ui.page.click.TitleClickHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.aop.SingleClick;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.databinding.SettingsActivityBinding;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.ui.base.IStepContainer;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;

public abstract class BaseSettingsActivity<P extends BasePresenter>
    extends BaseMVPActivity<P, SettingsActivityBinding> implements
      PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, SimpleTitleBarClickListener {

  // View that handles a click on the right title bar button
  public BaseView currentView;

  /**
   * Shared by every hosted fragment, and the last caller of updateStep becomes currentView. An
   * empty title or a resId of 0 leaves the button's current label or icon as it was.
   */
  public IStepContainer stepContainer = new IStepContainer() {
    @Override
    public void updateStep(BaseView view, boolean isEnable, RightIconEnum rightIcon) {
      binding.titleBar.setRightButtonEnabled(isEnable);
      if (rightIcon != null) {
        if (!TextUtils.isEmpty(rightIcon.title)) {
          binding.titleBar.setRightButton(rightIcon.title);
        }
        if (rightIcon.resId != 0) {
          binding.titleBar.setRightIcon(rightIcon.resId);
        }
      }
      // This runs even when rightIcon is null, so a screen can take over right clicks without
      // changing how the button looks.
      currentView = view;
    }

    @Override
    public void setTitle(String title) {
      BaseSettingsActivity.this.setTitle(title);
    }
  };

  /**
   * Called only on first creation; after recreation the fragment manager restores the screens
   * itself.
   */
  public abstract Fragment getRootFragment();

  /**
   * Used for the left title at creation and whenever the back stack empties.
   */
  public abstract String getRootTitle();

  @Override
  public int getLayoutId() {
    return R.layout.settings_activity;
  }

  public void onInitViews() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped on recreation so the root is not placed again over the restored screens.
    if (savedInstanceState == null) {
      Fragment rootFragment = getRootFragment();
      if (rootFragment instanceof BaseMVPFragment) {
        ((BaseMVPFragment) rootFragment).setStepContainer(stepContainer);
      } else if (rootFragment instanceof BasePreferenceFragment) {
        ((BasePreferenceFragment) rootFragment).setStepContainer(stepContainer);
      }
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      FragmentTransaction fragmentTransaction = transaction.setCustomAnimations(
            R.anim.push_left_in,
            R.anim.push_left_out,
            R.anim.push_right_in,
            R.anim.push_right_out)
          .replace(R.id.settings, rootFragment);
      VdsAgent.onFragmentTransactionReplace(transaction, R.id.settings, rootFragment,
          fragmentTransaction);
      // The root is not added to the back stack, so popping at the root fails and onLeftClick
      // falls back to onBackPressed.
      fragmentTransaction.commit();
    }
    getSupportFragmentManager().addOnBackStackChangedListener(
        () -> updateTitleOnBackStackChange());
    binding.titleBar.setLeftTitle(getRootTitle());
    // A count above zero means a deeper screen was showing, so its saved title replaces the root
    // title set just above.
    if (savedInstanceState != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
      setTitle(savedInstanceState.getCharSequence("settingsActivityTitle"));
    }
    binding.titleBar.setOnTitleBarClickListener(this);
  }

  /**
   * Empty hook that runs before the default back handling; onLeftClick's successful pop bypasses
   * it.
   */
  public void onBeforeBackPressed() {

  }

  @Override
  public void onBackPressed() {
    onBeforeBackPressed();
    super.onBackPressed();
  }

  private void updateTitleOnBackStackChange() {
    // The root level gets the root title; deeper levels get the visible screen's title, or the
    // title kept on their back stack entry.
    int count = getSupportFragmentManager().getBackStackEntryCount();
    Fragment top = getSupportFragmentManager().findFragmentById(R.id.settings);
    if (count == 0) {
      setTitle(getRootTitle());
    } else if (top instanceof BaseMVPFragment) {
      setTitle(((BaseMVPFragment) top).getTitle());
    } else {
      // Falls back to the breadcrumb title stored in onPreferenceStartFragment, for example the
      // title of the preference that opened the screen now returned to.
      setTitle(getSupportFragmentManager().getBackStackEntryAt(count - 1).getBreadCrumbTitle());
    }
  }

  @Override
  public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller,
      Preference pref) {

    // Builds the class named by the preference's fragment attribute and gives it the preference's
    // extras as arguments.
    Bundle args = pref.getExtras();
    final Fragment fragment =
        getSupportFragmentManager().getFragmentFactory().instantiate(
            getClassLoader(),
            pref.getFragment());

    fragment.setArguments(args);
    if (fragment instanceof BaseMVPFragment) {
      ((BaseMVPFragment) fragment).setStepContainer(stepContainer);
    } else if (fragment instanceof BasePreferenceFragment) {
      ((BasePreferenceFragment) fragment).setStepContainer(stepContainer);
    }
    // Lets the new screen reach the preference screen that opened it.
    fragment.setTargetFragment(caller, 0);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    FragmentTransaction fragmentTransaction = transaction.setCustomAnimations(
          R.anim.push_left_in,
          R.anim.push_left_out,
          R.anim.push_right_in,
          R.anim.push_right_out)
        .replace(R.id.settings, fragment);
    VdsAgent.onFragmentTransactionReplace(transaction, R.id.settings, fragment, fragmentTransaction);
    // The breadcrumb title is what updateTitleOnBackStackChange reads when this entry is on top
    // again and its fragment is not a BaseMVPFragment.
    fragmentTransaction.setBreadCrumbTitle(pref.getTitle())
        .addToBackStack(null)
        .commit();
    // Sets the title at once; the back stack listener may set it again once the commit runs.
    setTitle(pref.getTitle());
    // Return true to indicate that we handled the event.
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result on to each fragment held by the activity's fragment manager.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // This is the key that onCreate reads back.
    outState.putCharSequence("settingsActivityTitle", getTitle());
  }

  /**
   * Keeps the activity title and the title bar's left text the same, since every title change here
   * goes through this method.
   */
  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    binding.titleBar.setLeftTitle(title);
  }

  @Override
  public void onTitleClick(View v) {
    TitleClickHelper.onTitleClick(this, v);
  }

  @Override
  @SingleClick
  public void onLeftClick(View v) {
    // Pops one screen. With nothing to pop, it runs the full back handling instead.
    if (!getSupportFragmentManager().popBackStackImmediate()) {
      onBackPressed();
    }
  }

  @Override
  @SingleClick
  public void onRightClick(View v) {
    // Only the view registered last through updateStep receives the click, always with COMPLETE.
    if (currentView != null) {
      currentView.onRightIconClick(RightIconEnum.COMPLETE);
    }
  }

  public void onFloatingButtonClick(View v) {
    FloatingButtonHelper.onFloatingButtonClick(this, v);
  }
}
