package com.d.mobile.gogo.business.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talvetra.obvavio.MCrypto;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import stubs.server.AccountEndpoints;

/** Runs the app's screens against the replacement servers: waits for the next screen, opens it. */
public final class LoginTestSupport {

    /** Runs the main looper while replies come in until an activity is started; fails after 10 s. */
    public static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }

    /** Opens the next started screen, which must be of the given type. */
    public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent next = nextStarted();
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but " + next.getComponent().getClassName() + " started");
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main looper for a while (replies that start nothing). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * On the sign-in screen, as a person would: agrees (the app's start work runs: key exchange),
     * types the number, then the SMS code the server sent.
     */
    public static void enterCode(String mobile) throws InterruptedException {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.checkBox.setChecked(true);
        // The start work (device id, then the key exchange) ends while the number is typed. When the
        // app's own start ran it too (consent kept from an earlier test), a second exchange replaces
        // the key: wait until the key stays the same.
        String key = null;
        for (int i = 0, same = 0; i < 200 && same < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            String now = MCrypto.getInstance().readUuid(signIn);
            same = now != null && now.equals(key) ? same + 1 : 0;
            key = now;
        }
        signIn.binding.phoneNumberInput.setText(mobile);
        signIn.binding.next.performClick();
        VerifyCodeActivity verify = open(VerifyCodeActivity.class);
        verify.binding.verifyCode.setText(AccountEndpoints.codes.get("login:+86 " + mobile));
    }

    /** Signs a new number up from the sign-in screen, as a person would; returns on the main screen. */
    public static void signUp(String mobile, String nickname) throws InterruptedException {
        enterCode(mobile);
        RegisterActivity register = open(RegisterActivity.class);
        register.binding.nickNameEditText.setText(nickname);
        // The avatar picker's result (an uploaded image's guid).
        register.userInfo.setAvatar("avatar-" + mobile);
        register.binding.nextButton.performClick();
    }
}
