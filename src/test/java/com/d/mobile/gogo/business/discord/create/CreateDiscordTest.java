/*
 * Robolectric tests of creating a discord against the in-process RestServer. openTheForm signs up
 * a fresh user, opens the main screen, taps the add entry at the end of the discord column,
 * confirms the create dialog and picks the first server template, leaving the info form in form.
 * Each test then drives that form. One test checks the created record on the server and that home
 * selects it, one checks a blank name, and one checks that a refused upload and a refused create
 * each re-enable submit.
 */
package com.d.mobile.gogo.business.discord.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.create.fragment.CreateChannelInfoFragment;
import com.d.mobile.gogo.business.discord.create.fragment.CreateChannelTemplatesFragment;
import com.d.mobile.gogo.business.discord.create.mvp.model.ItemDiscordTemplateModel;
import com.d.mobile.gogo.business.discord.create.ui.CreateDiscordActivity;
import com.d.mobile.gogo.business.discord.home.ui.DiscordCreateDialog;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.common.model.CommonImageViewModel;
import com.d.mobile.gogo.tools.AppTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubs.server.AccountEndpoints;
import stubs.server.CommonEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.RestServer;

/** A signed-up user creates a discord from a template with an avatar; it is listed and selected. */
@RunWith(RobolectricTestRunner.class)
public class CreateDiscordTest {

    /**
     * Set in openTheForm. JUnit makes a new instance for each test, so each test gets its own
     * screens.
     */
    private MainActivity main;
    private HomeDiscordMainFragment home;
    private CreateDiscordActivity create;
    private CreateChannelInfoFragment form;

    @Before
    public void openTheForm() throws Exception {
        // A static field, so without this reset it would keep whatever an earlier test in the same
        // process left in it.
        Channel.instance = null;
        RestServer.start();
        // The number is 139 followed by 10000000 plus the user count. For example, 3 users already
        // on the server give 13910000003, so the number moves on as users are added.
        LoginTestSupport.signUp("139" + (10000000 + AccountEndpoints.users.size()), "阿创");
        main = LoginTestSupport.open(MainActivity.class);
        // find also searches child fragment managers, which is why a fragment nested inside home
        // is reached from the activity.
        home = DiscordTestSupport.find(main.getSupportFragmentManager(), HomeDiscordMainFragment.class);
        // The add entry at the end of the discord column.
        DiscordTestSupport.await(() -> last(home) instanceof CommonImageViewModel);
        ((CommonImageViewModel) last(home)).clickCallback.onResult(null);
        LoginTestSupport.settle();
        DiscordTestSupport.find(home.getChildFragmentManager(), DiscordCreateDialog.class).binding.btnCreate.performClick();
        create = LoginTestSupport.open(CreateDiscordActivity.class);
        CreateChannelTemplatesFragment templates = DiscordTestSupport.find(create.getSupportFragmentManager(), CreateChannelTemplatesFragment.class);
        // The list must reach three rows before a row is touched; otherwise await fails the setup
        // after its time limit.
        DiscordTestSupport.await(() -> templates.binding.recyclerView.getAdapter().getItemCount() == 3);
        // Measuring and laying out the list at 1080x1920 creates its view holders. Without this,
        // findViewHolderForAdapterPosition would return null.
        templates.binding.recyclerView.measure(0, 0);
        templates.binding.recyclerView.layout(0, 0, 1080, 1920);
        // Row 0 is the custom discord, row 1 the first server template.
        ((ItemDiscordTemplateModel.ViewHolder) templates.binding.recyclerView.findViewHolderForAdapterPosition(1))
                .binding.templateGroupTitle.performClick();
        // Lets the tap's main-thread work run before the info form fragment is looked up.
        LoginTestSupport.settle();
        form = DiscordTestSupport.find(create.getSupportFragmentManager(), CreateChannelInfoFragment.class);
    }

    @Test
    public void createdFromATemplateWithAnAvatarAndSelected() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "discord.png");
        // Writes a real 120x120 PNG into the app cache, so the upload has a file to send.
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", picture);
        form.binding.editChannelName.setText("读书会");
        // The picked picture, uploaded on submit.
        form.channelParam.setAvatar(picture.getPath());
        form.binding.textSubmitButton.performClick();
        // The create screen finishing is taken as the sign that creation succeeded.
        DiscordTestSupport.await(create::isFinishing);

        // Finds the server record by this user as creator and by the typed title; if several
        // match, the last one iterated is kept.
        DiscordEndpoints.Discord made = null;
        for (DiscordEndpoints.Discord d : DiscordEndpoints.discords.values()) {
            if (AppTool.getUserId().equals(d.creator) && "读书会".equals(d.title)) {
                made = d;
            }
        }
        // The template id and the second group's name are expected from the template picked in the
        // setup.
        assertEquals(1, made.templateId);
        // The stored avatar must be a key the upload endpoint recorded, which shows the picture
        // went through the upload.
        assertTrue(CommonEndpoints.uploads.containsKey(made.avatar));
        assertEquals("语音频道", made.groups.get(1).groupName);
        String id = made.discordId;
        // Waits until home's presenter reports the new discord as the current one.
        DiscordTestSupport.await(() -> home.presenter.getCurrentDiscordInfoData() != null
                && id.equals(home.presenter.getCurrentDiscordInfoData().getDiscordId()));
    }

    @Test
    public void aBlankNameIsNotSent() throws Exception {
        // Counts the discords first, so the last check can show that nothing was added.
        int before = DiscordEndpoints.discords.size();
        form.binding.editChannelName.setText("   ");
        // A whitespace-only name already leaves submit disabled. The click below is still made, to
        // check the toast and that nothing reaches the server.
        assertFalse(form.binding.textSubmitButton.isEnabled());
        form.binding.textSubmitButton.performClick();
        LoginTestSupport.settle();
        assertEquals("频道名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, DiscordEndpoints.discords.size());
    }

    @Test
    public void aRefusedUploadOrCreateEnablesSubmitAgain() throws Exception {
        // Both endpoints now answer with an API error instead of their usual reply.
        RestServer.route("v1/discord/create", request -> {
            throw new RestServer.ApiError(40001, "创建失败");
        });
        RestServer.route("v1/source/upload/multiPartUpload", request -> {
            throw new RestServer.ApiError(500, "refused");
        });
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "refused.png");
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", picture);
        try {
            form.binding.editChannelName.setText("读书会");
            // First a picked avatar whose upload is refused, then the template's, whose create is.
            for (String avatar : new String[]{picture.getPath(), form.channelParam.getAvatar()}) {
                // A second later, past the submit button's throttle.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                // The array was built before this loop, so in the second round getAvatar had
                // already returned the template's avatar, captured before the first setAvatar
                // replaced it.
                form.channelParam.setAvatar(avatar);
                form.binding.textSubmitButton.performClick();
                // The refusal has come back by now; only the main thread may act on it.
                Thread.sleep(500);
                // Checks that the click disabled the button and that it stays disabled until the
                // main looper is idled.
                assertFalse(form.binding.textSubmitButton.isEnabled());
                // await idles the main looper, which lets the refusal's handling run and re-enable
                // the button.
                DiscordTestSupport.await(form.binding.textSubmitButton::isEnabled);
            }
            // Neither refusal may close the create screen.
            assertFalse(create.isFinishing());
        } finally {
            // Registering both endpoint sets again puts back their own routes for later tests. It
            // runs in finally, so this also happens when an assertion fails.
            DiscordEndpoints.register();
            CommonEndpoints.register();
        }
    }

    /**
     * Returns the last model in home's discord list, or null while the list is empty. The setup
     * polls it until the add entry appears there.
     */
    private static Object last(HomeDiscordMainFragment home) {
        int count = home.presenter.adapterDiscordList.getItemCount();
        return count == 0 ? null : home.presenter.adapterDiscordList.getModel(count - 1);
    }
}
