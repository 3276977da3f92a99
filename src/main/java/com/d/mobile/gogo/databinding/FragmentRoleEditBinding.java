/*
 * Declares the binding type for the role-edit screen: five preference-row bindings from included
 * layouts, a title-bar binding, a permissions layout, a recycler and a delete-button text. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and then
 * stores the views and child bindings it receives.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonNestedScrollView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class FragmentRoleEditBinding extends ViewDataBinding {
  /**
   * The three category rows are bindings of the item_preference_category include; the Impl fills
   * first, second and third from slots 6, 7 and 3, so their names do not follow slot order.
   */
  @NonNull
  public final ItemPreferenceCategoryBinding firstCategoryBinding;

  @NonNull
  public final ItemPreferenceCategoryBinding secondCategoryBinding;

  @NonNull
  public final ItemPreferenceCategoryBinding thirdCategoryBinding;

  /**
   * The two rows from item_preference_normal; the Impl fills firstNormalBinding from slot 5 and
   * secondNormalBinding from slot 4.
   */
  @NonNull
  public final ItemPreferenceNormalBinding firstNormalBinding;

  @NonNull
  public final ItemPreferenceNormalBinding secondNormalBinding;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final LargerSizeTextView deleteButtonText;

  /**
   * Binding of the simple_title_bar layout included directly in the root.
   */
  @NonNull
  public final SimpleTitleBarBinding titleBarBinding;

  public FragmentRoleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPreferenceCategoryBinding firstCategoryBinding,
      ItemPreferenceCategoryBinding secondCategoryBinding,
      ItemPreferenceCategoryBinding thirdCategoryBinding,
      ItemPreferenceNormalBinding firstNormalBinding, ItemPreferenceNormalBinding secondNormalBinding,
      LinearLayout permissionsLayout, CommonRecyclerView recyclerView, CommonNestedScrollView scrollLayout,
      LargerSizeTextView deleteButtonText, SimpleTitleBarBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCategoryBinding = firstCategoryBinding;
    this.secondCategoryBinding = secondCategoryBinding;
    this.thirdCategoryBinding = thirdCategoryBinding;
    this.firstNormalBinding = firstNormalBinding;
    this.secondNormalBinding = secondNormalBinding;
    this.permissionsLayout = permissionsLayout;
    this.recyclerView = recyclerView;
    this.deleteButtonText = deleteButtonText;
    this.titleBarBinding = titleBarBinding;
  }
}
