/*
 * Looks up data-binding classes for this module's layouts. getDataBinder turns a layout resource
 * id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the
 * other way, from tag to resource id, through InnerLayoutIdLookup. Both tables are filled in
 * static initializers and list the same 17 layouts, so a new layout needs an entry in each table
 * and a case in the switch. collectDependencies names one further mapper from the data binding
 * library.
 */
package com.pelrotia.zhiqiu.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.databinding.ActivitySimpleListPageBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.EmptyViewBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.FragmentBaseDetailBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.FragmentEmptyBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.FragmentSimpleListPageBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemCommonGrayButtonBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceButtonBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceInfoBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceSwitchBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.LayoutFeedEmptyBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.LayoutFeedErrorBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.LayoutFeedLoadingBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.SettingsActivityBindingImpl;
import com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYSIMPLELISTPAGE = 1;

  private static final int LAYOUT_EMPTYVIEW = 2;

  private static final int LAYOUT_FRAGMENTBASEDETAIL = 3;

  private static final int LAYOUT_FRAGMENTEMPTY = 4;

  private static final int LAYOUT_FRAGMENTSIMPLELISTPAGE = 5;

  private static final int LAYOUT_ITEMCOMMONGRAYBUTTON = 6;

  private static final int LAYOUT_ITEMPREFERENCE = 7;

  private static final int LAYOUT_ITEMPREFERENCEBUTTON = 8;

  private static final int LAYOUT_ITEMPREFERENCECATEGORY = 9;

  private static final int LAYOUT_ITEMPREFERENCEINFO = 10;

  private static final int LAYOUT_ITEMPREFERENCENORMAL = 11;

  private static final int LAYOUT_ITEMPREFERENCESWITCH = 12;

  private static final int LAYOUT_LAYOUTFEEDEMPTY = 13;

  private static final int LAYOUT_LAYOUTFEEDERROR = 14;

  private static final int LAYOUT_LAYOUTFEEDLOADING = 15;

  private static final int LAYOUT_SETTINGSACTIVITY = 16;

  private static final int LAYOUT_SIMPLETITLEBAR = 17;

  /**
   * The 17 passed in is only the starting capacity, sized to the 17 layouts put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are the R.layout resource ids, which are only known at run time, mapped to the fixed
    // local codes that the switch in getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_list_page, LAYOUT_ACTIVITYSIMPLELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_detail, LAYOUT_FRAGMENTBASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_list_page, LAYOUT_FRAGMENTSIMPLELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_gray_button, LAYOUT_ITEMCOMMONGRAYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference, LAYOUT_ITEMPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_button, LAYOUT_ITEMPREFERENCEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_category, LAYOUT_ITEMPREFERENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_info, LAYOUT_ITEMPREFERENCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_normal, LAYOUT_ITEMPREFERENCENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_switch, LAYOUT_ITEMPREFERENCESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_empty, LAYOUT_LAYOUTFEEDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_error, LAYOUT_LAYOUTFEEDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_loading, LAYOUT_LAYOUTFEEDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_title_bar, LAYOUT_SIMPLETITLEBAR);
  }

  /**
   * Lists the other mappers to consult besides this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. It returns null for a layout this module does
   * not know and throws for a known layout whose view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the id of R.layout.empty_view yields 2, while an id from another module yields
    // 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout file it came from; a view with no tag
      // cannot be checked, so a null tag throws RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag string, compared with equals so a tag of any other
      // type also fails. A mismatch throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSIMPLELISTPAGE: {
          if("layout/activity_simple_list_page_0".equals(tag)) {
            return new ActivitySimpleListPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEDETAIL: {
          if("layout/fragment_base_detail_0".equals(tag)) {
            return new FragmentBaseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLELISTPAGE: {
          if("layout/fragment_simple_list_page_0".equals(tag)) {
            return new FragmentSimpleListPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONGRAYBUTTON: {
          if("layout/item_common_gray_button_0".equals(tag)) {
            return new ItemCommonGrayButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_gray_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCE: {
          if("layout/item_preference_0".equals(tag)) {
            return new ItemPreferenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCEBUTTON: {
          if("layout/item_preference_button_0".equals(tag)) {
            return new ItemPreferenceButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_preference_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCECATEGORY: {
          if("layout/item_preference_category_0".equals(tag)) {
            return new ItemPreferenceCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_preference_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCEINFO: {
          if("layout/item_preference_info_0".equals(tag)) {
            return new ItemPreferenceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_preference_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCENORMAL: {
          if("layout/item_preference_normal_0".equals(tag)) {
            return new ItemPreferenceNormalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_preference_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCESWITCH: {
          if("layout/item_preference_switch_0".equals(tag)) {
            return new ItemPreferenceSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_preference_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDEMPTY: {
          if("layout/layout_feed_empty_0".equals(tag)) {
            return new LayoutFeedEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_feed_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDERROR: {
          if("layout/layout_feed_error_0".equals(tag)) {
            return new LayoutFeedErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_feed_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDLOADING: {
          if("layout/layout_feed_loading_0".equals(tag)) {
            return new LayoutFeedLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_feed_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSACTIVITY: {
          if("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLETITLEBAR: {
          if("layout/simple_title_bar_0".equals(tag)) {
            return new SimpleTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is for a layout id not in the table.
    return null;
  }

  /**
   * Variant for a layout given as several root views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws, as in the single-view variant.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes every layout id returns null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, returning 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/empty_view_0" gives R.layout.empty_view; an unknown tag gives null from
    // the map, which the next line turns into 0 before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id; SparseArray.get gives null for any id other than 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-id names; the only entry maps 0 to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; its keys are the same "_0" strings that getDataBinder
   * compares against, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_simple_list_page_0", R.layout.activity_simple_list_page);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragment_base_detail_0", R.layout.fragment_base_detail);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_simple_list_page_0", R.layout.fragment_simple_list_page);
      sKeys.put("layout/item_common_gray_button_0", R.layout.item_common_gray_button);
      sKeys.put("layout/item_preference_0", R.layout.item_preference);
      sKeys.put("layout/item_preference_button_0", R.layout.item_preference_button);
      sKeys.put("layout/item_preference_category_0", R.layout.item_preference_category);
      sKeys.put("layout/item_preference_info_0", R.layout.item_preference_info);
      sKeys.put("layout/item_preference_normal_0", R.layout.item_preference_normal);
      sKeys.put("layout/item_preference_switch_0", R.layout.item_preference_switch);
      sKeys.put("layout/layout_feed_empty_0", R.layout.layout_feed_empty);
      sKeys.put("layout/layout_feed_error_0", R.layout.layout_feed_error);
      sKeys.put("layout/layout_feed_loading_0", R.layout.layout_feed_loading);
      sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
      sKeys.put("layout/simple_title_bar_0", R.layout.simple_title_bar);
    }
  }
}
