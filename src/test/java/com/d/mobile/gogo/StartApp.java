package com.d.mobile.gogo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.mobile.gogo.business.login.OAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.IMServer;
import stubs.server.RestServer;

/**
 * The start command (README "Start"): the replacement servers on 127.0.0.1, then the launcher of
 * the manifest through the real Application, following each activity it opens. For each screen it
 * prints the activity, the texts on screen (and on a dialog over it) and saves target/start-N.png.
 * A consent sheet is agreed to and the login screen's enter button pressed, as a first-time user would.
 * Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        RestServer.start();
        IMServer.start();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        for (int screen = 1; next != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            System.out.println("== " + screen + ": " + type.getName());
            System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
            if (dialogShown) {
                System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            save(activity.getWindow().getDecorView(), dialogShown ? dialog.getWindow().getDecorView() : null, screen);
            if (dialogShown && agree(dialog.getWindow().getDecorView())) {
                System.out.println("   (agreed)");
                settle();
            }
            if (activity instanceof OAuthActivity && ((OAuthActivity) activity).guideBinding != null) {
                // The login screen's enter button: one-tap login, or phone login without a carrier.
                ((OAuthActivity) activity).guideBinding.radiusContainer.performClick();
                System.out.println("   (entered)");
                settle();
            }
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Runs the main looper (and its delayed work) while replies come in from the servers. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the sheet's agree button (id agree) when there is one. */
    private static boolean agree(View root) {
        int id = root.getResources().getIdentifier("agree", "id", RuntimeEnvironment.getApplication().getPackageName());
        View button = id == 0 ? null : root.findViewById(id);
        return button != null && button.performClick();
    }

    private static void save(View screen, View dialog, int index) throws Exception {
        int width = Math.max(screen.getWidth(), 1);
        int height = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            canvas.translate(0, height - dialog.getHeight());
            dialog.draw(canvas);
        }
        File file = new File("target/start-" + index + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }
}
