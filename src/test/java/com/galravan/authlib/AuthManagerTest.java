package com.galravan.authlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import cn.com.chinatelecom.account.api.CtAuth;
import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.LoginResult;
import com.galravan.authbase.OffNumberResult;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One-tap sign-in as OAuthPresenter drives it: no carrier falls through (-1), a carrier SIM
 * offers its masked number and hands back the login token.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private AuthManagerConfig config() {
        // The same keys OAuthPresenter sets.
        return new AuthManagerConfig.Builder().context(context).appId("app")
                .cmccAppId("cm").cmccAppKey("cmKey").ctccAppId("ct").ctccAppSecret("ctSecret")
                .cuccAppId("cu").cuccAppSecret("cuSecret").build();
    }

    private void simOperator(String operator) {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
    }

    @After
    public void tearDown() {
        CtAuth.setCarrierNumber(null);
        UniAuthHelper.setCarrierNumber(null);
    }

    @Test
    public void noCarrierFallsThrough() {
        AuthManager manager = new AuthManager();
        assertEquals(-1, manager.init(config()));
        OffNumberResult[] offered = {new OffNumberResult()};
        manager.offerNumber(r -> offered[0] = r, 3000);
        assertNull(offered[0]);
    }

    @Test
    public void unicomSimOffersMaskedNumber() {
        simOperator("46001");
        UniAuthHelper.setCarrierNumber("13012345678");
        AuthManager manager = new AuthManager();
        assertEquals(3, manager.init(config()));
        OffNumberResult[] offered = new OffNumberResult[1];
        manager.offerNumber(r -> offered[0] = r, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offered[0].success);
        assertEquals("130****5678", offered[0].securityPhone);
    }

    @Test
    public void telecomLoginHandsBackPrefetchedCodes() {
        simOperator("46003");
        CtAuth.setCarrierNumber("18912345678");
        AuthManager manager = new AuthManager();
        assertEquals(2, manager.init(config()));
        OffNumberResult[] offered = new OffNumberResult[1];
        manager.offerNumber(r -> offered[0] = r, 3000);
        LoginResult[] login = new LoginResult[1];
        manager.loginAuth(r -> login[0] = r, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("189****5678", offered[0].securityPhone);
        assertTrue(login[0].success);
        assertNotNull(login[0].token);
        assertNotNull(login[0].accessCode);
    }
}
