/*
 * Covers phone sign-up from the sign-in screen to the main screen, refusal of an empty number and
 * a wrong code, and the code-entry view. The screen tests go through LoginTestSupport against the
 * REST server and read the codes it stored; the view tests build VerifyCodeView directly and read
 * its cellPoints and textPaint fields.
 */
package com.d.mobile.gogo.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.view.VerifyCodeView;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.SharedPreferenceProvider;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.AccountEndpoints;
import stubs.server.RestServer;

/** Phone number, SMS code, a new user registers and lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Before
    public void freshInstall() throws Exception {
        // Resets the shared Channel instance and cached preference value left by earlier tests in
        // this process, so each test starts as a fresh install.
        Channel.instance = null;
        SharedPreferenceProvider.singleton.value = null;
        RestServer.start();
    }

    @Test
    public void newNumberRegistersWithNicknameAndAvatar() throws Exception {
        LoginTestSupport.signUp("13800138000", "小明");
        LoginTestSupport.open(MainActivity.class);
        // The signed-in state and profile are checked locally here, and on the server's copy of
        // the user in the next lines.
        assertTrue(AppTool.isLoggedIn());
        assertEquals("小明", AppTool.getUserInfo().getNickname());
        assertEquals("小明", AccountEndpoints.users.get(AppTool.getUserId()).get("nickname"));
        // signUp sets the avatar to "avatar-" followed by the number, so this number gives
        // "avatar-13800138000".
        assertEquals("avatar-13800138000", AccountEndpoints.users.get(AppTool.getUserId()).get("avatar"));
    }

    /** Six boxes set on the laid-out code view are all drawn once a digit is typed. */
    @Test
    public void moreBoxesSetAfterLayoutAreDrawn() throws Exception {
        // The code screen is built directly with a country code and number, without passing
        // through the sign-in screen.
        VerifyCodeView code = Robolectric.buildActivity(VerifyCodeActivity.class, new Intent().putExtra("COUNTRY_CODE", "+86")
                .putExtra("MOBILE", "13900139000")).setup().get().binding.verifyCode;
        // Settling first lets the view be laid out, so the box count below changes on a view that
        // already has a size.
        LoginTestSupport.settle();
        code.setNumberSize(6);
        // One key-down enters a single digit, which makes the view redraw with the new count.
        code.onKeyDown(KeyEvent.KEYCODE_5, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
        LoginTestSupport.settle();
        // Drawing onto a bitmap of the view's own size runs the draw pass; afterwards cellPoints
        // holds one entry per box, so its length shows all six were drawn.
        code.draw(new Canvas(Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(6, code.cellPoints.length);
    }

    /** Six boxes take a six-digit code, and completion comes when all six are filled, not at four. */
    @Test
    public void sixBoxesTakeAFullCodeAndCompleteWhenFull() {
        VerifyCodeView code = new VerifyCodeView(RuntimeEnvironment.getApplication());
        AtomicInteger completed = new AtomicInteger();
        code.setNumberSize(6);
        code.setOnCompleteAction(o -> completed.incrementAndGet());
        code.setText("1234");
        // Four digits do not complete a six-box view, so the counter stays at 0.
        assertEquals(0, completed.get());
        code.setText("123456");
        assertEquals("123456", code.getText());
        assertEquals(1, completed.get());
    }

    /** A text colour resource and a font set after construction reach the paint the digits are drawn with. */
    @Test
    public void colourAndFontSetLaterReachTheTextPaint() {
        VerifyCodeView code = new VerifyCodeView(RuntimeEnvironment.getApplication());
        // The colour is given as a resource id; the paint must hold the colour RR resolves from
        // it.
        code.setTextColor(R.color.color_main_1);
        code.setFont(Typeface.MONOSPACE);
        assertEquals(RR.getColor(R.color.color_main_1), code.textPaint.getColor());
        assertSame(Typeface.MONOSPACE, code.textPaint.getTypeface());
    }

    @Test
    public void wrongCodeAndEmptyPhoneAreRefused() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.checkBox.setChecked(true);
        // Next is clicked with no number typed.
        signIn.binding.next.performClick();
        LoginTestSupport.settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Codes are stored under "login:" plus country code, a space and the number; with an empty
        // number the key would be "login:+86 ", and it must not exist.
        assertFalse(AccountEndpoints.codes.containsKey("login:+86 "));

        signIn.binding.phoneNumberInput.setText("13900139000");
        // A pasted number (one change of 11 digits) lights the next button.
        assertEquals(RR.getColor(R.color.color_main_1), ((GradientDrawable) signIn.binding.next.getBackground()).getColor().getDefaultColor());
        signIn.binding.next.performClick();
        VerifyCodeActivity verify = LoginTestSupport.open(VerifyCodeActivity.class);
        String code = AccountEndpoints.codes.get("login:+86 13900139000");
        // Chooses a code that cannot be the one sent: "1111" when the sent code is "0000",
        // otherwise "0000".
        verify.binding.verifyCode.setText(code.equals("0000") ? "1111" : "0000");
        LoginTestSupport.settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A refused code clears the boxes.
        assertEquals("", verify.binding.verifyCode.getText());
        assertFalse(AppTool.isLoggedIn());
    }
}
