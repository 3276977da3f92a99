/*
 * Builder that collects search-screen options into a Bundle and then starts SearchActivity. The
 * launch is either for a result from an activity or a fragment, or a plain launch from the app
 * context. Setters store enums as ordinals and strings under fixed keys. The nested SearchParam
 * reads the same keys back on the receiving side, using defaults for missing extras. The fragment
 * class list is written into the extras only in start, so classes added after the other setters
 * still go along.
 */
package com.d.mobile.gogo.tools.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.d.mobile.gogo.tools.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.common.aop.NetworkCheck;
import com.pelrotia.zhiqiu.common.ui.base.ActivityAnim;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class Search {

    /**
     * Fragment classes for the search screen, kept in call order and serialized only when start
     * runs.
     */
    public ArrayList<Class<?>> fragmentClasses;
    public Activity activity;
    public Fragment fragment;
    public Bundle extras;
    /**
     * Set by the two for-result setters; start combines it with activity or fragment to choose the
     * launch path.
     */
    public boolean forResult;

    /**
     * Both containers are created here so setters can be chained right after create without null
     * checks.
     */
    public Search() {
        extras = new Bundle();
        fragmentClasses = new ArrayList<>();
    }

    public static Search create() {
        return new Search();
    }

    /**
     * Classes are appended in call order and duplicates are kept.
     */
    public Search addFragmentClass(Class<?> fragment) {
        this.fragmentClasses.add(fragment);
        return this;
    }

    public Search setAnimIn(ActivityAnim.IN animIn) {
        // Stored as an ordinal; SearchParam decodes it with ActivityAnim.IN.get and falls back to
        // FADE_IN when the extra is absent.
        extras.putInt("key_anim_in", animIn.ordinal());
        return this;
    }

    public Search setAnimOut(ActivityAnim.OUT animOut) {
        extras.putInt("key_anim_out", animOut.ordinal());
        return this;
    }

    public Search setCancelButtonType(CancelButtonType type) {
        // Stored as an ordinal; CancelButtonType.get maps it back and turns unknown numbers into
        // SHOW.
        extras.putInt("key_button_type", type.ordinal());
        return this;
    }

    public Search setDefaultSelectList(ArrayList<String> list) {
        extras.putStringArrayList("key_default_select_list", list);
        return this;
    }

    public Search setResId(String text) {
        extras.putString("key_res_id", text);
        return this;
    }

    public Search setShowFinishText(String text) {
        extras.putString("key_show_finish_text", text);
        return this;
    }

    /**
     * The caller's request code goes into the extras, and start passes that same value when it
     * launches from this activity.
     */
    public Search setActivityForResult(Activity activity, int requestCode) {
        forResult = true;
        this.activity = activity;
        extras.putInt("request_code", requestCode);
        extras.putBoolean("is_for_result", true);
        return this;
    }

    public Search setFragmentForResult(Fragment fragment) {
        forResult = true;
        this.fragment = fragment;
        extras.putBoolean("is_for_result", true);
        // The fragment path always uses 1001, which is also the default SearchParam reads when
        // request_code is missing.
        extras.putInt("request_code",1001);
        return this;
    }

    public Search setSearchHint(String text) {
        extras.putString("key_search_hint", text);
        return this;
    }

    @NetworkCheck
    public void start() {
        // Writing the list here, not in addFragmentClass, captures the final list once at launch
        // time.
        extras.putSerializable("key_search_fragment_list", fragmentClasses);
        // When both an activity and a fragment were set, the activity path wins.
        if (activity != null && forResult) {
            NavigationUtils.launchActivityWithBundle(activity, SearchActivity.class, extras, extras.getInt("request_code"));
            return;
        }
        if (fragment != null && forResult) {
            // The intent uses the fragment's context, and the result comes back to the fragment's
            // onActivityResult with the stored request code.
            Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
            intent.putExtras(extras);
            fragment.startActivityForResult(intent, extras.getInt("request_code"));
            return;
        }

        // Reached when neither for-result path applies, so no request code is used and no result
        // returns.
        NavigationUtils.launchWithBundleFromAppContext(SearchActivity.class, extras);
    }


    public Search setTitle(String title) {
        extras.putString("key_title", title);
        return this;
    }

    public Search setType(SearchEnum type) {
        // Stored as an ordinal; SearchParam indexes SearchEnum.values() with it and defaults to
        // ADD.
        extras.putInt("key_type", type.ordinal());
        return this;
    }

    public enum CancelButtonType {
        SHOW, HIDE, AUTO;

        /**
         * Linear search by ordinal: get(2) gives AUTO, while get(7) matches nothing and falls back
         * to SHOW.
         */
        public static CancelButtonType get(int id) {
            for (CancelButtonType type : values()) {
                if (type.ordinal() == id) {
                    return type;
                }
            }
            return SHOW;
        }
    }


    /**
     * 是否实时监听搜索内容的改变
     */
    public Search enableRealTime() {
        // This builder only ever writes true here; SearchParam reads false when the extra is
        // absent.
        extras.putBoolean("key_real_time", true);
        return this;
    }

    /**
     * Receiving-side copy of the options, filled by readFromIntent. The animations hold fade-in
     * and fade-out defaults even before any read.
     */
    public static class SearchParam {
        public String title;
        public SearchEnum type;
        public CancelButtonType buttonType;
        public String searchHint;
        public boolean realTime;
        public ArrayList<Class<?>> fragmentList;
        public Class<?> resultFragment;
        public boolean enableHeadScroll;
        public boolean defaultShowKeyboard;
        public boolean hideSearchBar;
        public boolean enableRefresh;
        public List<String> defaultSelectList;
        public String defaultKeyword;
        public boolean forResultFlag;
        public String resId;
        public String resId2;
        public String showFinishText;

        public ActivityAnim.IN animIn = ActivityAnim.IN.FADE_IN;
        public ActivityAnim.OUT animOut = ActivityAnim.OUT.FADE_OUT;

        public ActivityAnim.IN getAnimIn() {
            return animIn;
        }

        public ActivityAnim.OUT getAnimOut() {
            return animOut;
        }

        public CancelButtonType getButtonType() {
            return buttonType;
        }

        public String getDefaultKeyword() {
            return defaultKeyword;
        }

        public List<String> getDefaultSelectList() {
            return defaultSelectList;
        }

        public String getSearchHint() {
            return resId;
        }

        public String getResId2() {
            return resId2;
        }

        public String getShowFinishText() {
            return showFinishText;
        }

        public ArrayList<Class<?>> getFragmentList() {
            return fragmentList;
        }

        public String getFragmentClassHint() {
            return searchHint;
        }

        public Class<?> getResultFragment() {
            return resultFragment;
        }


        public String getTitle() {
            return title;
        }

        public SearchEnum getType() {
            return type;
        }

        public boolean isDefaultShowKeyboard() {
            return defaultShowKeyboard;
        }

        public boolean isEnableHeadScroll() {
            return enableHeadScroll;
        }

        public boolean isEnableRefresh() {
            return enableRefresh;
        }

        public boolean isForResult() {
            return forResultFlag;
        }

        public boolean isHideSearchBar() {
            return hideSearchBar;
        }

        public boolean isRealTime() {
            return realTime;
        }

        /**
         * When an extra is missing, booleans become false, strings and lists become null, type
         * becomes ADD and buttonType becomes SHOW.
         */
        @SuppressWarnings("unchecked")
        public void readFromIntent(Intent intent) {
            title = intent.getStringExtra("key_title");
            // The value is looked up directly by its stored ordinal, so the writer and the reader
            // rely on the same constant order in SearchEnum.
            type = SearchEnum.values()[intent.getIntExtra("key_type", SearchEnum.ADD.ordinal())];
            buttonType = CancelButtonType.get(intent.getIntExtra("key_button_type", CancelButtonType.SHOW.ordinal()));
            searchHint = intent.getStringExtra("key_search_hint");
            boolean searchRecent = intent.getBooleanExtra("key_search_recent", false);
            boolean searchFind = intent.getBooleanExtra("key_search_find", false);
            // Casts back the ArrayList that start serialized under this key; it is null if the
            // extra was never put.
            fragmentList = (ArrayList<Class<?>>) intent.getSerializableExtra("key_search_fragment_list");
            resultFragment = (Class<?>) intent.getSerializableExtra("key_search_result_fragment_list");
            defaultShowKeyboard = intent.getBooleanExtra("key_default_show_keyboard", false);
            hideSearchBar = intent.getBooleanExtra("key_hide_search_bar", false);
            enableRefresh = intent.getBooleanExtra("key_enable_refresh", false);
            defaultSelectList = intent.getStringArrayListExtra("key_default_select_list");
            forResultFlag = intent.getBooleanExtra("is_for_result", false);
            int requestCode = intent.getIntExtra("request_code", 1001);
            String userId = intent.getStringExtra("key_user_id");
            realTime = intent.getBooleanExtra("key_real_time", false);
            animIn = ActivityAnim.IN.get(intent.getIntExtra("key_anim_in", ActivityAnim.IN.FADE_IN.ordinal()));
            animOut = ActivityAnim.OUT.get(intent.getIntExtra("key_anim_out", ActivityAnim.OUT.FADE_OUT.ordinal()));
            enableHeadScroll = intent.getBooleanExtra("key_enable_head_scroll", false);
            boolean hideJoinButton = intent.getBooleanExtra("key_hide_join_button", false);
            defaultKeyword = intent.getStringExtra("key_default_keyword");
            resId = intent.getStringExtra("key_res_id");
            resId2 = intent.getStringExtra("key_res_id2");
            showFinishText = intent.getStringExtra("key_show_finish_text");
            boolean isShowShareChannel  = intent.getBooleanExtra("key_show_share_channel", false);
        }
    }

}
