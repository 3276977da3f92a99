/*
 * Robolectric tests build SearchActivity from the intent its launchers produce, type into its
 * search bar and poll with ToolsTestSupport.await until the RecyclerView of the first pager
 * fragment shows the expected rows. Server data is seeded through ToolsTestSupport before each
 * start. names, row and texts read only the rows currently attached to the list: names gathers
 * nickname views, row finds one row by nickname and texts gathers every TextView's text in the
 * tree, headers included.
 */
package com.d.mobile.gogo.tools.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.tools.ToolsTestSupport;
import com.d.mobile.gogo.tools.search.activity.SearchActivity;
import com.d.mobile.gogo.tools.search.fragment.SearchAndFindDiscordFragment;
import com.d.mobile.gogo.tools.search.fragment.SearchDiscordInviteFriendFragment;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.DiscordEndpoints;

/** Member search picks members by nickname for its caller; discord search finds by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void removeMemberSearchReturnsTheTickedMember() throws Exception {
        ToolsTestSupport.login("u1");
        ToolsTestSupport.discord("d1", "Garden", "u1", "anna", "annie", "bob");
        // startRemoveMemberSearch launches from a host activity, so the intent is read from that
        // host's shadow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        SearchActivity.startRemoveMemberSearch(host, "d1");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Goes through the fragment's list widget to reach its inner RecyclerView, whose children
        // are the visible rows.
        RecyclerView list = search.pagerAdapter.fragments.get(0).getRecyclerView().getRecyclerView();
        // Waiting for the unfiltered list first makes sure the filter below applies to loaded
        // members.
        ToolsTestSupport.await(() -> names(list).contains("annie"));
        // Member search filters as the text changes, with no editor action needed; "ann" matches
        // anna and annie but not bob.
        search.binding.searchBar.getEditText().setText("ann");
        ToolsTestSupport.await(() -> names(list).size() == 2 && names(list).containsAll(List.of("anna", "annie")));

        // Only anna is ticked, so the result must exclude annie even though annie is still listed.
        row(list, "anna").findViewById(R.id.checkbox).performClick();
        // The title bar's right button asks for confirmation through a CommonAlertDialog, whose
        // positive button the next line presses.
        search.binding.titleBar.getRightButton().performClick();
        ((CommonAlertDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        String picked = Shadows.shadowOf(search).getResultIntent().getStringExtra("key_data");
        // Matching the quoted "anna" checks for the JSON value itself; picked is passed as the
        // failure message so a failure shows the whole payload.
        assertTrue(picked, picked.contains("\"anna\""));
        assertFalse(picked, picked.contains("annie"));
    }

    @Test
    public void discordSearchFindsByNameAndAnEmptyKeywordShowsDiscoverAgain() throws Exception {
        ToolsTestSupport.login("u2");
        // Discover lists every discord on the server: only this test's, not those earlier tests left.
        DiscordEndpoints.discords.clear();
        ToolsTestSupport.discord("d2", "Chess club", "c1");
        ToolsTestSupport.discord("d3", "Garden friends", "c1");
        // Search started this way launches from the application context, so the intent comes from
        // the application's shadow.
        Search.create().addFragmentClass(SearchAndFindDiscordFragment.class).start();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.pagerAdapter.fragments.get(0).getRecyclerView().getRecyclerView();
        ToolsTestSupport.await(() -> texts(list).contains("Chess club") && texts(list).contains("Garden friends"));

        search.binding.searchBar.getEditText().setText("Garden");
        // Discord search runs only on the IME search action, unlike member search, so setting the
        // text alone is not enough.
        search.binding.searchBar.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Garden friends was already listed before the search, so the wait is on Chess club
        // disappearing instead.
        ToolsTestSupport.await(() -> !texts(list).contains("Chess club"));
        assertTrue(texts(list).contains("Garden friends"));

        // An empty keyword brings back the discover list without any editor action.
        search.binding.searchBar.getEditText().setText("");
        ToolsTestSupport.await(() -> texts(list).contains("Chess club"));
    }

    @Test
    public void inviteSearchListsTheUsersFound() throws Exception {
        ToolsTestSupport.login("u4");
        ToolsTestSupport.discord("d6", "Club", "u4");
        ToolsTestSupport.user("i1", "fig");
        ToolsTestSupport.user("i2", "fiona");
        ToolsTestSupport.user("i3", "fern");
        // setResId hands the discord id to the invite fragment.
        Search.create().setResId("d6").addFragmentClass(SearchDiscordInviteFriendFragment.class).start();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.pagerAdapter.fragments.get(0).getRecyclerView().getRecyclerView();

        search.binding.searchBar.getEditText().setText("fi");
        search.binding.searchBar.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checking size 2 ensures fern, which does not start with "fi", is absent.
        ToolsTestSupport.await(() -> names(list).size() == 2 && names(list).containsAll(List.of("fig", "fiona")));
    }

    /**
     * Rows without a nickname view, such as role headers, are skipped; rows scrolled out of view
     * are not counted.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text_user_nick_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * contentEquals compares the CharSequence directly; a missing row fails the test with its name
     * instead of returning null.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text_user_nick_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Walks the view tree depth first, so the text of nested rows and of headers is collected in
     * the order of the layout.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void memberListShowsItsRoleHeaderAgainWhenTheKeywordIsCleared() throws Exception {
        ToolsTestSupport.login("u3");
        ToolsTestSupport.discord("d5", "Solo", "u3");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        SearchActivity.startRemoveMemberSearch(host, "d5");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.pagerAdapter.fragments.get(0).getRecyclerView().getRecyclerView();
        // The test waits for the role header text and the member together, because the list shows
        // both once it has loaded.
        ToolsTestSupport.await(() -> texts(list).contains("管理员") && names(list).contains("u3"));
        search.binding.searchBar.getEditText().setText("u3");
        // A non-empty keyword hides the header while still listing the matching member.
        ToolsTestSupport.await(() -> !texts(list).contains("管理员") && names(list).contains("u3"));

        search.binding.searchBar.getEditText().setText("");
        ToolsTestSupport.await(() -> texts(list).contains("管理员") && names(list).contains("u3"));
    }
}
