package com.pelrotia.zhiqiu.common.http;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.d.mobile.gogo.tools.http.ReleaseServerHost;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.RestServer;

/**
 * The REST replacement server (one per JVM), the HTTP setup the app makes at start, a lifecycle
 * owner, and a wait that runs the main looper until the answer is delivered.
 */
public final class HttpTestSupport {

    public static RestServer startServer() throws IOException {
        RestServer server = RestServer.start();
        GlobalConfig.appContext = RuntimeEnvironment.getApplication();
        HttpsConfig.getInstance().setServer(new ReleaseServerHost(false));
        return server;
    }

    public static final class Owner implements LifecycleOwner {
        public final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        public Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Runs the main looper for a while, for checks that nothing arrives. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
