/*
 * Calls PermissionsAspect's around advice by hand. AspectJ's runtime Factory builds the
 * method-execution join point for takePhoto that weaving would produce. The closure behind it runs
 * the real takePhoto, so shots counts each time the advice proceeds. Before each test,
 * GlobalConfig and RR get the application, and a started FragmentActivity becomes the current
 * activity.
 */
package com.pelrotia.zhiqiu.common.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A @Permissions method runs at once when its permissions are granted; otherwise the explanation
 * dialog comes first, and declining it leads (through the SingleClick-woven failure path) to the
 * "go to settings" alert, with the method never run.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsAspectTest {

    /**
     * Starts at 0 in every test, because JUnit makes a new instance per test method. A 0 after the
     * call means the advice did not proceed.
     */
    private int shots;
    private Application app;

    @Permissions(Manifest.permission.CAMERA)
    public void takePhoto() {
        shots++;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalConfig.appContext = app;
        RR.setAppContext(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GlobalConfig.setCurrentActivity(activity);
    }

    private void wovenTakePhoto() throws Throwable {
        // The static part describes the execution of takePhoto with no parameters and a void
        // return, declared on this class.
        Factory factory = new Factory("PermissionsAspectTest.java", PermissionsAspectTest.class);
        JoinPoint.StaticPart part = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "takePhoto",
                PermissionsAspectTest.class.getName(), "", "", "", "void"), 1);
        JoinPoint point = Factory.makeJP(part, this, this);
        // The closure's state holds this instance and the join point. run casts state[0] back and
        // invokes the real method.
        ProceedingJoinPoint proceeding = new AroundClosure(new Object[]{this, point}) {
            @Override
            public Object run(Object[] state) {
                ((PermissionsAspectTest) state[0]).takePhoto();
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
        // The annotation is read from the method by reflection and passed to the advice alongside
        // the join point.
        Permissions annotation = PermissionsAspectTest.class.getMethod("takePhoto").getAnnotation(Permissions.class);
        PermissionsAspect.aspectOf().aroundJoinPoint(proceeding, annotation);
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void grantedRunsAtOnce() throws Throwable {
        // The camera permission is granted before the call, so the advice proceeds at once without
        // any dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        wovenTakePhoto();
        assertEquals(1, shots);
    }

    @Test
    public void declinedLeadsToTheSettingsAlert() throws Throwable {
        // Without a grant, the advice shows the explanation dialog and does not run the method.
        wovenTakePhoto();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        assertEquals("设备权限使用说明", title(explain));

        // The main looper is idled after the negative click, so the posted failure path runs and
        // shows the settings alert.
        explain.findViewById(R.id.button_negative).performClick();
        ShadowLooper.idleMainLooper();
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert must be a new dialog, not the explanation dialog still being reported as the
        // latest.
        assertTrue(alert != explain && alert.isShowing());
        assertEquals(RR.getString(R.string.common_permission_alert), title(alert));
        assertEquals(0, shots);
    }
}
