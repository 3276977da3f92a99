/*
 * Exercises account screens for a user that each test first signs up through the UI, from sign-in
 * to the main screen. Server state is read from and seeded into AccountEndpoints, keyed by the uid
 * kept in setUp. Dialog buttons are found by walking the dialog's view tree for a TextView with
 * the exact label, and dialog contents are read the same way.
 */
package com.d.mobile.gogo.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.setting.dialog.YearSelectDialog;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.business.login.OAuthActivity;
import com.d.mobile.gogo.business.login.SignInActivity;
import com.d.mobile.gogo.business.login.VerifyCodeActivity;
import com.d.mobile.gogo.tools.AppTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Year;

import stubs.server.AccountEndpoints;
import stubs.server.RestServer;

/** Logout and back in, deactivation, About's update check, profile edits, from a signed-up user. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The signed-up user's id, the key into AccountEndpoints.users for every test.
     */
    private String uid;

    @Before
    public void signUp() throws Exception {
        Channel.instance = null;
        RestServer.start();
        // The number is "137" followed by 10000000 plus the current user count, so with 3 users it
        // is "13710000003", a different number for each count.
        String mobile = "137" + (10000000 + AccountEndpoints.users.size());
        LoginTestSupport.signUp(mobile, "阿青");
        LoginTestSupport.open(MainActivity.class);
        uid = AppTool.getUserId();
    }

    @Test
    public void logoutReturnsToLoginAndLoginKeepsTheProfile() throws Exception {
        // Stored mobiles carry the "+86 " prefix; substring(4) drops those four characters, so
        // "+86 13710000003" gives "13710000003".
        String mobile = (String) AccountEndpoints.users.get(uid).get("mobile");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.binding.logoutContainer.performClick();
        // "确定" is the confirm button's label in the logout dialog.
        click(ShadowDialog.getLatestDialog(), "确定");
        LoginTestSupport.open(OAuthActivity.class);
        assertFalse(AppTool.isLoggedIn());
        // Logging out also drops the business user info kept on Channel.
        assertNull(Channel.getInstance().businessUserInfo);

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.checkBox.setChecked(true);
        signIn.binding.phoneNumberInput.setText(mobile.substring(4));
        signIn.binding.next.performClick();
        VerifyCodeActivity verify = LoginTestSupport.open(VerifyCodeActivity.class);
        // The stored mobile already contains "+86 ", so this key equals "login:+86 " followed by
        // the number.
        verify.binding.verifyCode.setText(AccountEndpoints.codes.get("login:" + mobile));
        LoginTestSupport.open(MainActivity.class);
        // Signing back in with the same number returns the same account, with the nickname given
        // at sign-up.
        assertEquals(uid, AppTool.getUserId());
        assertEquals("阿青", AppTool.getUserInfo().getNickname());
    }

    @Test
    public void deactivationRemovesTheAccountAndLogsOut() throws Exception {
        String mobile = (String) AccountEndpoints.users.get(uid).get("mobile");
        InactiveActivity inactive = Robolectric.buildActivity(InactiveActivity.class).setup().get();
        inactive.binding.phoneInput.setText(mobile.substring(4));
        inactive.binding.getCodeButton.performClick();
        LoginTestSupport.settle();
        // Deactivation codes are stored under "delete:" rather than "login:".
        inactive.binding.codeInput.setText(AccountEndpoints.codes.get("delete:" + mobile));
        inactive.binding.inactiveButton.performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        LoginTestSupport.open(OAuthActivity.class);
        assertFalse(AccountEndpoints.users.containsKey(uid));
        assertFalse(AppTool.isLoggedIn());
    }

    @Test
    public void aboutChecksForUpdates() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.binding.preferenceItem3.getRoot().performClick();
        LoginTestSupport.settle();
        // With the release entry at its default, the update check reports that the app is current.
        assertEquals("已经是最新版本了~", ShadowToast.getTextOfLatestToast());

        // A version one above the app's own version code makes the check offer an update.
        AccountEndpoints.release.put("version", AppTool.getVersionCode() + 1);
        AccountEndpoints.release.put("title", "新版本");
        AccountEndpoints.release.put("content", "修复问题");
        AccountEndpoints.release.put("url", "https://example.invalid/app.apk");
        about.binding.preferenceItem3.getRoot().performClick();
        LoginTestSupport.settle();
        // The shared release entry is put back before asserting, so a failed assertion still
        // leaves it reset for later tests.
        AccountEndpoints.release.put("version", 0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新版本"));
    }

    @Test
    public void profileEditsPersistThroughTheServer() throws Exception {
        ProfileEditActivity.start(AppTool.getUserInfo());
        ProfileEditActivity edit = LoginTestSupport.open(ProfileEditActivity.class);
        // The age row shows the age the new account's birthday gives.
        assertEquals(String.valueOf(Year.now().getValue() - 2000), edit.ageItem.summaryView.getText().toString());
        edit.updateNickname("阿蓝");
        edit.updateLocation("浙江 杭州");
        LoginTestSupport.settle();
        // The edits are checked on the server first, then in the app's cached user info.
        assertEquals("阿蓝", AccountEndpoints.users.get(uid).get("nickname"));
        assertEquals("浙江 杭州", AccountEndpoints.users.get(uid).get("location"));
        assertEquals("阿蓝", AppTool.getUserInfo().getNickname());

        // A new account's gender and birth-year rows open their sheets.
        edit.genderItem.getRoot().performClick();
        LoginTestSupport.settle();
        edit.ageItem.getRoot().performClick();
        LoginTestSupport.settle();
        // Each of the two clicks adds one fragment, so two fragments mean both sheets opened.
        assertEquals(2, edit.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Clicks the first view in the dialog's tree whose text equals the label.
     */
    private static void click(Dialog dialog, String label) {
        View button = find(dialog.getWindow().getDecorView(), label);
        button.performClick();
    }

    /**
     * Depth-first search in tree order; contentEquals compares the label with the view's
     * CharSequence text, and null is returned when no view matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView in tree order, one per line, for contains checks on
     * dialog content.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** An account without a birthday: the birth-year sheet opens on the current year. */
    @Test
    public void birthYearSheetOpensWithoutABirthday() throws Exception {
        String mobile = (String) AccountEndpoints.users.get(uid).get("mobile");
        // The birthday is removed on the server, and the user signs in again below so the app
        // reloads a profile without it.
        AccountEndpoints.users.get(uid).remove("birthday");
        LoginTestSupport.enterCode(mobile.substring(4));
        LoginTestSupport.open(MainActivity.class);
        ProfileEditActivity.start(AppTool.getUserInfo());
        ProfileEditActivity edit = LoginTestSupport.open(ProfileEditActivity.class);
        edit.ageItem.getRoot().performClick();
        LoginTestSupport.settle();
        YearSelectDialog sheet = (YearSelectDialog) edit.getSupportFragmentManager().getFragments().get(0);
        // With no birthday to start from, the sheet's current year is this year.
        assertEquals(Year.now().getValue(), sheet.currentYear);
    }
}
