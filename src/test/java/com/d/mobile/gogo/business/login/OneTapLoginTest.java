/*
 * Drives the login entry screen through two carrier cases with Robolectric. Each test resets the
 * app's shared state, starts the REST server and turns tracking on as consent would, then clicks
 * the entry button on OAuthActivity and follows the activities it starts through LoginTestSupport.
 * The carrier number given to UniAuthHelper is shared by both tests, so it is cleared after each
 * one.
 */
package com.d.mobile.gogo.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.SharedPreferenceProvider;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubs.server.AccountEndpoints;
import stubs.server.RestServer;

/**
 * The login screen's enter button tries one-tap carrier login: without a carrier it goes on to
 * phone login; with a carrier SIM it shows the masked number and signs the number's account in.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    @Before
    public void freshInstallWithConsent() throws Exception {
        // Nulls the shared Channel instance and the cached preference value that an earlier test
        // in this process may have set, so this test does not reuse them.
        Channel.instance = null;
        SharedPreferenceProvider.singleton.value = null;
        RestServer.start();
        // What agreeing to the consent sheet does.
        AppTool.setTrackingEnabled(true);
    }

    @After
    public void tearDown() {
        // Without this reset, a test run after the carrier test would still see a number and take
        // the carrier path.
        UniAuthHelper.setCarrierNumber(null);
    }

    @Test
    public void noCarrierGoesToPhoneLoginOnce() throws Exception {
        OAuthActivity oauth = Robolectric.buildActivity(OAuthActivity.class).setup().get();
        oauth.guideBinding.radiusContainer.performClick();
        LoginTestSupport.open(SignInActivity.class);
        // Letting replies settle and then finding no further started activity shows the button
        // opened the sign-in screen once, not twice.
        LoginTestSupport.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void carrierNumberSignsItsAccountIn() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", "300001");
        user.put("mobile", "+86 13012345678");
        user.put("nickname", "一键");
        // The account is keyed by uid and carries the carrier number with its country prefix, so a
        // carrier sign-in with that number can find it.
        AccountEndpoints.users.put("300001", user);
        Context context = RuntimeEnvironment.getApplication();
        // A SIM operator is set so the device reports a carrier; together with the number below
        // this selects the one-tap path.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        UniAuthHelper.setCarrierNumber("13012345678");

        OAuthActivity oauth = Robolectric.buildActivity(OAuthActivity.class).setup().get();
        oauth.guideBinding.radiusContainer.performClick();
        LoginTestSupport.settle();
        // The masked form keeps the first three and last four digits: 13012345678 gives 130, four
        // stars, then 5678.
        assertEquals("130****5678", oauth.oauthBinding.oauthPhone.getText().toString());
        oauth.oauthBinding.checkbox.setChecked(true);
        oauth.oauthBinding.oauthLogin.performClick();
        LoginTestSupport.open(MainActivity.class);
        // Landing on the main screen is not enough: the signed-in uid and nickname must be those
        // of the seeded account.
        assertEquals("300001", AppTool.getUserId());
        assertEquals("一键", AppTool.getUserInfo().getNickname());
    }
}
