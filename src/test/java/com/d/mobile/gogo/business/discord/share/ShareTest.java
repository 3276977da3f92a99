/*
 * Checks two share paths against the stub REST server. Each test makes its own discord, with a
 * nanoTime-based id and a code built from the id's hash, so the discords of different tests
 * differ. signUp resets the Channel instance, starts the server, signs up a fresh phone number and
 * opens the main page, which the second test uses to find the invite dialog. The first test taps
 * the copy entry on the share sheet and reads the clipboard. The second posts an invite event,
 * replaces the code and checks that the detail page opens the discord the new code names.
 */
package com.d.mobile.gogo.business.discord.share;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.activity.DetailActivity;
import com.d.mobile.gogo.business.discord.detail.discord.DiscordDetailFragment;
import com.d.mobile.gogo.business.discord.event.ShowInviteDialogEvent;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.member.JoinQuitTest;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.share.entity.ShareDataEntity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.tools.AppTool;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AccountEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.RestServer;

/** The share sheet's copy action puts the discord's invite code on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private MainActivity main;

    @Before
    public void signUp() throws Exception {
        // Clearing the shared instance before signing up keeps user state from an earlier test out
        // of this one.
        Channel.instance = null;
        RestServer.start();
        // The number grows with the user count: with 3 users it is "136" + 10000003, that is
        // 13610000003.
        LoginTestSupport.signUp("136" + (10000000 + AccountEndpoints.users.size()), "阿丙");
        main = LoginTestSupport.open(MainActivity.class);
    }

    @Test
    public void copyActionPutsTheInviteCodeOnTheClipboard() throws Exception {
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("ds" + System.nanoTime(), AppTool.getUserId());
        // Math.abs keeps a negative hash from putting a minus sign in the code.
        d.code = "SH" + Math.abs(d.discordId.hashCode());

        Share.getInstance().share(new ShareDataEntity(d.discordId));
        // The share sheet is the latest dialog shown, and its channel entries are TextViews in
        // this container.
        ViewGroup channels = ShadowDialog.getLatestDialog().findViewById(R.id.share_third_sdk_container);
        for (int i = 0; i < channels.getChildCount(); i++) {
            // Entries are matched by their label; contentEquals compares against the CharSequence
            // from getText.
            if ("复制口令".contentEquals(((TextView) channels.getChildAt(i)).getText())) {
                channels.getChildAt(i).performClick();
            }
        }
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Waits for the clip in case the copy happens after the click returns.
        DiscordTestSupport.await(clipboard::hasPrimaryClip);
        assertEquals(d.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The invite dialog from a shared code opens the discord that the code, as edited, names. */
    @Test
    public void editedInviteCodeOpensTheDiscordItNames() throws Exception {
        DiscordEndpoints.Discord first = DiscordTestSupport.discord("de" + System.nanoTime(), "ue1");
        first.code = "EA" + Math.abs(first.discordId.hashCode());
        DiscordEndpoints.Discord other = DiscordTestSupport.discord("df" + System.nanoTime(), "ue2");
        other.code = "EB" + Math.abs(other.discordId.hashCode());

        // The bus channel is keyed by the event class's simple name.
        LiveEventBus.get(ShowInviteDialogEvent.class.getSimpleName()).post(new ShowInviteDialogEvent(first.code, first.discordId));
        // Lets the event be delivered and the dialog be shown before it is looked up.
        LoginTestSupport.settle();
        TextChangeDialog dialog = JoinQuitTest.find(main.getSupportFragmentManager(), TextChangeDialog.class);
        // The dialog opens filled with the shared code, which is then replaced by the other
        // discord's code.
        assertEquals(first.code, dialog.binding.editName.getText().toString());
        dialog.binding.editName.setText(other.code);
        dialog.binding.confirmText.performClick();

        DetailActivity detail = LoginTestSupport.open(DetailActivity.class);
        DiscordDetailFragment page = (DiscordDetailFragment) detail.pagerAdapter.fragments.get(0);
        // The detail page loads its discord info after opening, so this waits for it to arrive.
        DiscordTestSupport.await(() -> page.discordInfo != null);
        // The page shows the discord named by the edited code, not the one the event carried.
        assertEquals(other.discordId, page.discordInfo.getDiscordId());
    }
}
