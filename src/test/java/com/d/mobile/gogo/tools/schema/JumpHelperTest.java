/*
 * Robolectric tests send goto beans through three entry points and check which activity each one
 * starts: a DWebView client's URL override, a push click receiver followed by JumpHelper replaying
 * the stashed intent, and IMMessageUtils' goto-bean handling. nextStarted reads started activities
 * in order, so every step consumes exactly what it opened. The first test keeps one web view and
 * client throughout, so the URL loaded last sets the page from which later links come.
 */
package com.d.mobile.gogo.tools.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.home.ui.SplashActivity;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.schema.receiver.NotificationClickReceiver;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.d.mobile.gogo.webview.DWebViewClient;
import com.d.mobile.gogo.webview.DWebView;
import com.galravan.photon.push.notification.MoNotify;

import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * A goto bean from a web page's link, an IM card and a push click opens its screen; a schema
 * URL whose action no handler knows opens nothing, nor does a link from a page the app doesn't
 * trust, and a scheme the app does not know is left to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpHelperTest {
    private static final String GOTO = "{\"action\":\"goto_webview\",\"prm\":{\"url\":\"https://h5.example/page\"}}";

    /**
     * Returns null when nothing was started; the tests use that to assert that a link opened
     * nothing.
     */
    private static Intent nextStarted() {
        // Starts can be posted to the main looper, and without idling first they would not be
        // recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void gotoFromPageAndPushOpensItsScreen() throws Exception {
        HttpTestSupport.startServer();
        RR.setAppContext(RuntimeEnvironment.getApplication());
        DWebView web = new DWebView(RuntimeEnvironment.getApplication());
        // A page under Constants.baseUrl counts as the app's own; the link loaded later from
        // elsewhere.example is the untrusted case.
        web.loadUrl(Constants.baseUrl + "events");
        DWebViewClient client = new DWebViewClient(web, null);
        // The bean is URL-encoded so its braces and quotes survive as the query value; true means
        // the client took the link instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(web, "genz://open?action=" + URLEncoder.encode(GOTO, "UTF-8")));
        Intent page = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/page", page.getStringExtra("key_url"));

        MoNotify notify = new MoNotify();
        notify.id = "n-1";
        // The push carries its goto as a "goto" extra on an intent, serialised to an intent: URI
        // string.
        notify.action = new Intent().putExtra("goto", GOTO).toUri(Intent.URI_INTENT_SCHEME);
        new NotificationClickReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("notify", notify));
        // A click first opens the splash screen, not the target.
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash intent must be stashed before handlePushMessage runs, since that call opens
        // the bean's page from what was stashed.
        JumpHelper.getInstance().stashIntent(splash);
        JumpHelper.getInstance().handlePushMessage();
        assertEquals("https://h5.example/page", nextStarted().getStringExtra("key_url"));

        // An IM card's goto (a notice card's button, tapped on a chat page) opens the discord on the
        // main screen.
        GlobalConfig.activityRef = null;
        AtomicBoolean jumped = new AtomicBoolean();
        IMMessageUtils.handleGotoBean(GsonUtils.fromJson("{\"action\":\"goto_main_frame\",\"prm\":{\"discordId\":\"d-7\"}}",
                GotoBean.class), value -> jumped.set(true));
        assertTrue(jumped.get());
        assertEquals("d-7", MainActivity.pendingJumpTarget);
        // This static would otherwise leak into later tests.
        MainActivity.pendingJumpTarget = null;

        // An unknown action under the app's own scheme is still consumed (true) but opens nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, "flowlocal://goto_unknown_page?id=1"));
        // A foreign scheme returns false, which leaves the URL to the page.
        assertFalse(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));
        // Null here covers both links above.
        assertNull(nextStarted());

        web.loadUrl("https://elsewhere.example/events");
        // The same link that worked from the app's page is consumed but opens nothing once the
        // page is on another host.
        assertTrue(client.shouldOverrideUrlLoading(web, "genz://open?action=" + URLEncoder.encode(GOTO, "UTF-8")));
        assertNull(nextStarted());
    }

    /** A page's link whose goto bean carries a bare percent sign still opens its screen. */
    @Test
    public void pageLinkWithABarePercentSignOpensItsScreen() throws Exception {
        HttpTestSupport.startServer();
        RR.setAppContext(RuntimeEnvironment.getApplication());
        DWebView web = new DWebView(RuntimeEnvironment.getApplication());
        web.loadUrl(Constants.baseUrl + "sale");
        // The bean is passed unencoded, so "50%" is a percent sign with no hex digits after it;
        // the client must still parse the bean and pass the URL through unchanged.
        String bean = "{\"action\":\"goto_webview\",\"prm\":{\"url\":\"https://h5.example/sale?off=50%\"}}";
        assertTrue(new DWebViewClient(web, null).shouldOverrideUrlLoading(web, "genz://open?action=" + bean));
        assertEquals("https://h5.example/sale?off=50%", nextStarted().getStringExtra("key_url"));
    }
}
