package com.d.mobile.gogo.business.im;

import android.os.Looper;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.IMServer;
import stubs.server.RestServer;

/** The servers for the chat tests and the app's IM started and logged in as a signed-in user. */
final class ImTestSupport {

    static IMServer server;

    static void start(String uid) throws Exception {
        RestServer.start();
        server = IMServer.start();
        DiscordTestSupport.signIn(uid);
        IMHelper.getInstance().login();
        await(() -> server.isOnline(uid));
    }

    /**
     * Runs the main looper (where the app's events land), its clock going on with the real one so
     * that delayed posts run too, until done holds; fails after 10 s.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not reached in time");
        }
    }
}
