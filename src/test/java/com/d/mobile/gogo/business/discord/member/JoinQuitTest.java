/*
 * Drives discord membership end to end under Robolectric against the stub REST server. One test
 * finds a discord by its invite code, joins it from the detail page and quits it from the home
 * list's head item. Other tests check three cases: an unknown code only shows a toast and starts
 * nothing, a discord taking applications records the typed reason as an application, and the owner
 * can dismiss a discord from its settings. The tests read the screens' models along with the stub
 * server's maps. The find helper walks nested fragment managers and is also used by MembersTest.
 */
package com.d.mobile.gogo.business.discord.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.activity.DetailActivity;
import com.d.mobile.gogo.business.discord.detail.discord.DiscordDetailFragment;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordAvatarModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordInfoHeadModel;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordDetailPresenter;
import com.d.mobile.gogo.business.discord.home.ui.DiscordCreateDialog;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.SettingEnum;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordAdminSettingActivity;
import com.d.mobile.gogo.business.discord.setting.fragment.DiscordManageFragment;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.common.Dlg;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.d.mobile.gogo.tools.AppTool;
import com.talvetra.framework.cement.CementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AccountEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.RestServer;

/** A discord user A created is found by user B through its invite code, joined, then quit. */
@RunWith(RobolectricTestRunner.class)
public class JoinQuitTest {

    @Test
    public void joinByInviteCodeThenQuit() throws Exception {
        // Clears the static Channel instance before the server starts, so a value held from an
        // earlier test in the same JVM is not reused.
        Channel.instance = null;
        RestServer.start();
        // The discord is owned by ua, not by the user signed up below; the nanoTime suffix gives a
        // fresh id in the server's static maps shared across tests.
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("dj" + System.nanoTime(), "ua");
        // The invite code is derived from the id; hashCode may be negative, so an id hashing to
        // -42 gives "JQ-42".
        d.code = "JQ" + d.discordId.hashCode();
        // The account number grows with the count of known users: with 0 users it is 13810000000,
        // with 5 it is 13810000005.
        LoginTestSupport.signUp("138" + (10000000 + AccountEndpoints.users.size()), "阿乙");
        MainActivity main = LoginTestSupport.open(MainActivity.class);
        String uid = AppTool.getUserId();
        HomeDiscordMainFragment home = find(main.getSupportFragmentManager(), HomeDiscordMainFragment.class);
        LoginTestSupport.settle();

        home.onRefresh();
        LoginTestSupport.settle();
        DiscordCreateDialog entry = find(home.getChildFragmentManager(), DiscordCreateDialog.class);
        // The create dialog's help button is the way into entering a code; the code dialog it
        // opens is looked up in the activity's manager, not the home's.
        entry.binding.btnHelp.performClick();
        LoginTestSupport.settle();
        TextChangeDialog codeDialog = find(main.getSupportFragmentManager(), TextChangeDialog.class);
        codeDialog.binding.editName.setText(d.code);
        codeDialog.binding.confirmText.performClick();

        // The confirmed code starts the detail page, which is built from that start; its first
        // pager fragment shows the found discord once discordInfo arrives.
        DetailActivity detail = LoginTestSupport.open(DetailActivity.class);
        DiscordDetailFragment page = (DiscordDetailFragment) detail.pagerAdapter.fragments.get(0);
        DiscordTestSupport.await(() -> page.discordInfo != null);
        // Publishing from the detail page is what joins here: the server's member map gains the
        // signed-up uid.
        page.binding.textPublish.performClick();
        DiscordTestSupport.await(() -> d.members.containsKey(uid));
        HomeDiscordDetailPresenter presenter = home.presenter;
        // The home's avatar list must show the joined discord before its detail head can be looked
        // for.
        DiscordTestSupport.await(() -> listed(presenter, d.discordId));

        // The joined discord's detail (its head) loads after the list shows it.
        ItemDiscordInfoHeadModel[] head = new ItemDiscordInfoHeadModel[1];
        // Scans the detail adapter on each poll and keeps the last head model whose discord id
        // matches; the one-element array lets the lambda store it.
        DiscordTestSupport.await(() -> {
            for (CementModel<?> m : presenter.adapterDiscordDetail.getModels()) {
                if (m instanceof ItemDiscordInfoHeadModel
                        && d.discordId.equals(((ItemDiscordInfoHeadModel) m).getDiscordInfo().getDiscordId())) {
                    head[0] = (ItemDiscordInfoHeadModel) m;
                }
            }
            return head[0] != null;
        });
        // Quits through the head model's method with its own info, rather than through a tap.
        head[0].quitDiscord(head[0].getDiscordInfo());
        // Quitting drops the discord from the avatar list and the uid from the server's members.
        DiscordTestSupport.await(() -> !listed(presenter, d.discordId));
        assertFalse(d.members.containsKey(uid));
    }

    @Test
    public void wrongInviteCodeIsRefused() throws Exception {
        DiscordTestSupport.start("uw");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the code dialog straight from Dlg rather than through the home's create dialog.
        Dlg.showInviteDialog("", null);
        LoginTestSupport.settle();
        TextChangeDialog codeDialog = find(main.getSupportFragmentManager(), TextChangeDialog.class);
        codeDialog.binding.editName.setText("NOSUCH");
        codeDialog.binding.confirmText.performClick();
        // Waits for any toast, then checks that it carries the invalid-code text.
        DiscordTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("口令无效", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        // No activity was started, so a refused code never opens the detail page.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A discord that takes applications sends the typed reason as an application, not a join. */
    @Test
    public void joiningADiscordThatTakesApplicationsApplies() throws Exception {
        DiscordTestSupport.start("ux");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("da" + System.nanoTime(), "uy");
        // The server record and the entity given to joinDiscord both take joinType 1; with it,
        // joinDiscord asks for a reason instead of joining.
        d.joinType = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId(d.discordId);
        info.setJoinType(1);
        DiscordHelper.getInstance().joinDiscord(new ImageView(main), info, null);
        LoginTestSupport.settle();
        TextChangeDialog reason = find(main.getSupportFragmentManager(), TextChangeDialog.class);
        reason.binding.editName.setText("同班同学");
        reason.binding.confirmText.performClick();
        // Applications are keyed by uid and hold the typed reason, while the uid stays out of the
        // members.
        DiscordTestSupport.await(() -> d.applications.containsKey("ux"));
        assertEquals("同班同学", d.applications.get("ux"));
        assertFalse(d.members.containsKey("ux"));
    }

    /** The owner dismisses a discord from its settings after confirming; the settings close. */
    @Test
    public void ownerDismissesTheDiscord() throws Exception {
        DiscordTestSupport.start("uz");
        // uz is both the user the test runs as and the owner, which lets the settings show the
        // owner's rows.
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("dd" + System.nanoTime(), "uz");
        DiscordInfoEntity[] info = new DiscordInfoEntity[1];
        // The detail is fetched through the helper so the settings start with the server's entity;
        // the array catches the callback's result.
        DiscordHelper.getInstance().getDiscordDetail(d.discordId, entity -> info[0] = entity);
        DiscordTestSupport.await(() -> info[0] != null);
        DiscordAdminSettingActivity.start(info[0], SettingEnum.CHANNEL_MANAGE);
        DiscordAdminSettingActivity page = LoginTestSupport.open(DiscordAdminSettingActivity.class);
        DiscordManageFragment settings = find(page.getSupportFragmentManager(), DiscordManageFragment.class);
        // The owner, who may edit them, sees the join rules.
        assertTrue(settings.findPreference("channel_join_setting").isVisible());
        // Taps the dismiss row and confirms in the newest dialog; the server then drops the
        // discord and the settings activity finishes.
        settings.onPreferenceTreeClick(settings.findPreference("channel_dismiss"));
        ((CommonAlertDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        DiscordTestSupport.await(() -> !DiscordEndpoints.discords.containsKey(d.discordId));
        DiscordTestSupport.await(page::isFinishing);
        // The home lists the dismissal reloads (earlier tests' screens among them) answer before the next test.
        LoginTestSupport.settle();
    }

    /**
     * True once any avatar model in the home list carries the id; an empty list gives false.
     */
    private static boolean listed(HomeDiscordDetailPresenter presenter, String discordId) {
        for (CementModel<?> m : presenter.adapterDiscordList.getModels()) {
            if (m instanceof ItemDiscordAvatarModel && discordId.equals(((ItemDiscordAvatarModel) m).getInfo().getDiscordId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search: each fragment is tested before its children, and the first match in
     * manager order is returned. The result is null when nothing matches.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
