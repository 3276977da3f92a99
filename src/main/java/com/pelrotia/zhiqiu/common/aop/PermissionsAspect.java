/*
 * Decides whether a method marked with @Permissions runs, based on whether the permissions it
 * lists are granted. aroundJoinPoint checks them against the current activity or, lacking a usable
 * one, the app context, and runs the method directly when they are held. Otherwise
 * proceedOrShowDialog shows an explanation built by buildPermissionMessage; confirming requests
 * the permissions through XXPermissions and runs the method once all are granted. Cancelling, or a
 * denied request, reaches showPermissionDialog, which passes through SingleClickAspect before
 * showPermissionAlert names the missing permissions and offers the settings page. One instance is
 * built during class initialization and returned by aspectOf.
 */
package com.pelrotia.zhiqiu.common.aop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.FrequentlyPermissionUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * AOP方法切面
 */
@Aspect
public class PermissionsAspect {

    /**
     * Exceptions from the annotated method are printed and swallowed, so callers never see them.
     * Without a live activity, the app context is passed to XXPermissions.isGranted instead; if that
     * returns false, the method is skipped with no dialog.
     */
    @Around("execution(@com.pelrotia.zhiqiu.common.aop.Permissions * *(..)) && @annotation(permissionsCheck)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissionsCheck) {
        // Granting is checked against the current activity only when it is neither finishing nor
        // destroyed; in every other case the app-context branch is used, and that branch never
        // shows a dialog.
        Activity activity = GlobalConfig.getCurrentActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (XXPermissions.isGranted(activity, permissionsCheck.value())) {
                try {
                    joinPoint.proceed();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            } else {
                // The annotation array is wrapped as a fixed-size list, the form that
                // proceedOrShowDialog and both message builders take.
                List<String> permissions = Arrays.asList(permissionsCheck.value());

                callProceedOrShowDialog(this, joinPoint, permissions);
            }
        } else {
            // The app context from GlobalConfig is passed as it is; when the permissions are
            // missing, this branch ends without running the method or asking for anything.
            Context context = GlobalConfig.getAppContext();
            if (XXPermissions.isGranted(context, permissionsCheck.value())) {
                try {
                    joinPoint.proceed();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * 组装权限说明
     * @param joinPoint 切面上下文
     * @param permissions 权限列表
     * @return 权限提示文案
     */
    public final String buildPermissionMessage(ProceedingJoinPoint joinPoint, List<String> permissions) {
        // Special case for a target whose class name contains StudyRoomActivity: when its first
        // listed permission is WRITE_EXTERNAL_STORAGE, a fixed storage message is returned before
        // any loop. permissions.get(0) is only reached for such a target and throws
        // IndexOutOfBoundsException on an empty list.
        if (joinPoint != null && joinPoint.getThis() != null
                && joinPoint.getThis().getClass().getName().contains("StudyRoomActivity")
                && "android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions.get(0))) {
            return "需要开启存储权限，以便为您提供面具遮脸服务、时长记录功能";
        }
        // Without a current activity, or with one that is finishing, the explanation is the empty
        // string.
        Activity currentActivity = GlobalConfig.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return "";
        }
        // tips collects the permission categories and msg the features they enable, each entry
        // ending in the separator; permissions outside the switch add nothing to either.
        StringBuilder tips = new StringBuilder();
        StringBuilder msg = new StringBuilder();
        // Labels are appended per permission with no deduplication, so ACCESS_FINE_LOCATION plus
        // ACCESS_COARSE_LOCATION puts the location label into both builders twice.
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    tips.append("系统弹窗、");
                    msg.append("弹窗、");
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    tips.append("定位、");
                    msg.append("根据位置信息定制化、");
                    break;
                case "android.permission.WRITE_SETTINGS":
                    tips.append("设置、");
                    msg.append("更改设置、");
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // For a storage permission, a first method argument equal to the string study
                    // returns a fixed study-room message at once, discarding any labels built so
                    // far.
                    if (joinPoint.getArgs().length > 0
                            && joinPoint.getArgs()[0] instanceof String
                            && ((String) joinPoint.getArgs()[0]).equals("study")) {
                        return "需要开启存储权限，以便您能正常使用自习室及其面具、美颜功能";
                    }
                    tips.append("存储、");
                    msg.append("发布或保存您选择的照片、视频、");
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    tips.append("访问您的通讯录联系人、");
                    msg.append("快速添加好友、");
                    break;
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    tips.append("电话、");
                    msg.append("打电话、");
                    break;
                case "android.permission.CAMERA":
                    tips.append("相机、");
                    msg.append("拍照、录像、视频、");
                    break;
                case "android.permission.RECORD_AUDIO":
                    tips.append("录音、");
                    msg.append("和朋友语音交流、");
                    break;
                default:
                    break;
            }
        }
        // Every label ends with the separator and is at least three characters long, so a length
        // above one means at least one label was added, and deleting the last character strips the
        // trailing separator.
        if (tips.length() > 1) {
            tips.deleteCharAt(tips.length() - 1);
        }
        //删掉最后一个“、”
        if (msg.length() > 1) {
            msg.deleteCharAt(msg.length() - 1);
        }
        // Example: [CAMERA, RECORD_AUDIO] gives tips 相机、录音 and msg 拍照、录像、视频、和朋友语音交流, so the text
        // reads 需要开启相机、录音权限，以便为您提供拍照、录像、视频、和朋友语音交流等功能. With no recognized permission, both parts
        // are empty and only the fixed frame remains.
        return "需要开启" + tips.toString() + "权限，以便为您提供" + msg.toString() + "等功能";
    }

    /**
     * Builds the text for the failure dialog. Each recognized permission is mapped to a localized
     * group name, each name is kept once in first-seen order, and the joined list is formatted
     * into common_permission_fail_3; when nothing is recognized, common_permission_fail_2 is
     * returned instead.
     */
    public final String buildPermissionFailMessage(List<String> permissions) {
        // namelist holds distinct display names; the contains check before each insert keeps it
        // free of duplicates, so READ_CONTACTS and WRITE_CONTACTS yield a single contacts entry.
        List<String> namelist = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    String window = RR.getString(R.string.common_permission_window);
                    if (!namelist.contains(window)) {
                        namelist.add(window);
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    String location;
                    // The background-location name is used only when the list asks for
                    // ACCESS_BACKGROUND_LOCATION without fine or coarse location. With either of
                    // those present, all three map to the general location name, which the
                    // contains check then adds once.
                    if (!permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                            && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        location = RR.getString(R.string.common_permission_location_background);
                    } else {
                        location = RR.getString(R.string.common_permission_location);
                    }
                    if (!namelist.contains(location)) {
                        namelist.add(location);
                    }
                    break;
                case "android.permission.WRITE_SETTINGS":
                    String setting = RR.getString(R.string.common_permission_setting);
                    if (!namelist.contains(setting)) {
                        namelist.add(setting);
                    }
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    String storage = RR.getString(R.string.common_permission_storage);
                    if (!namelist.contains(storage)) {
                        namelist.add(storage);
                    }
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    String contacts = RR.getString(R.string.common_permission_contacts);
                    if (!namelist.contains(contacts)) {
                        namelist.add(contacts);
                    }
                    break;
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    String phone = RR.getString(R.string.common_permission_phone);
                    if (!namelist.contains(phone)) {
                        namelist.add(phone);
                    }
                    break;
                case "android.permission.CAMERA":
                    String camera = RR.getString(R.string.common_permission_camera);
                    if (!namelist.contains(camera)) {
                        namelist.add(camera);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    String audio = RR.getString(R.string.common_permission_microphone);
                    if (!namelist.contains(audio)) {
                        namelist.add(audio);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                    String sensors = RR.getString(R.string.common_permission_sensors);
                    if (!namelist.contains(sensors)) {
                        namelist.add(sensors);
                    }
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    String notification = RR.getString(R.string.common_permission_notification);
                    if (!namelist.contains(notification)) {
                        namelist.add(notification);
                    }
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    String install = RR.getString(R.string.common_permission_install);
                    if (!namelist.contains(install)) {
                        namelist.add(install);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    String calendar = RR.getString(R.string.common_permission_calendar);
                    if (!namelist.contains(calendar)) {
                        namelist.add(calendar);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // On Android Q and later, call-log permissions get their own name. Before that
                    // they reuse the phone name, so alongside READ_PHONE_STATE only one phone
                    // entry appears.
                    String log = RR.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                            R.string.common_permission_call_log : R.string.common_permission_phone);
                    if (!namelist.contains(log)) {
                        namelist.add(log);
                    }
                    break;
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                    String sms = RR.getString(R.string.common_permission_sms);
                    if (!namelist.contains(sms)) {
                        namelist.add(sms);
                    }
                    break;
                default:
                    break;
            }
        }
        // Names are joined with the separator and a trailing space is appended before formatting;
        // for example, [CAMERA, RECORD_AUDIO, CAMERA] gives the camera name, the separator, the
        // microphone name, then a space.
        if (!namelist.isEmpty()) {
            StringBuilder nameBuilder = new StringBuilder();
            for (String name : namelist) {
                if (nameBuilder.length() == 0) {
                    nameBuilder.append(name);
                } else {
                    nameBuilder.append("、").append(name);
                }
            }
            return RR.getFormattedString(R.string.common_permission_fail_3, nameBuilder.append(" ").toString());
        } else {
            return RR.getString(R.string.common_permission_fail_2);
        }
    }

    /**
     * 处理或显示弹窗
     * @param joinPoint 切面上下文
     * @param permissions 权限列表
     */
    public final void proceedOrShowDialog(final ProceedingJoinPoint joinPoint, List<String> permissions) {
        // A null or finishing activity leaves the method unrun with no dialog. Unlike
        // aroundJoinPoint, isDestroyed is not checked here.
        Activity currentActivity = GlobalConfig.getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing()){

            // When FrequentlyPermissionUtils.hasFrequentPermission returns true for the list, the
            // method runs at once, without the explanation dialog or a permission request, and any
            // throwable is printed and swallowed.
            if (FrequentlyPermissionUtils.hasFrequentPermission(permissions)) {
                try {
                    joinPoint.proceed();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                return;
            }

            // setCancelable(false) is applied to the builder, and both button callbacks dismiss
            // the dialog themselves before moving on.
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(currentActivity);
            builder.setCancelable(false);
            builder.setTitle("设备权限使用说明");
            // The join point is passed in so that buildPermissionMessage can inspect the target
            // object and the first argument for the study-room wording.
            builder.setContent(buildPermissionMessage(joinPoint, permissions));
            builder.setNegativeTextRes(R.string.text_cancel);
            builder.setPositiveText("开启");
            // Confirm leads to the request. Cancel leads to the failure dialog through
            // showPermissionDialog.
            builder.setPositiveCallback((view, action) -> requestPermissions(currentActivity, permissions, joinPoint, view, action));
            builder.setNegativeCallback((view, action) -> onNegativeClick(permissions, view, action));
            Dialog dialog = builder.create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        }

    }

    /**
     * Dismisses the explanation dialog, then asks XXPermissions for the whole list against the
     * activity captured when the dialog was built.
     */
    private void requestPermissions(Activity activity,
                                    List<String> permissions,
                                    final ProceedingJoinPoint joinPoint,
                                    CommonAlertDialog view,
                                    CommonAlertDialog.Action action) {
        view.dismiss();
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    // Receives only the denied permissions, so the failure dialog names just those
                    // rather than the full annotated list.
                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        //权限请求失败
                        callShowPermissionDialog(PermissionsAspect.this, denied);
                    }

                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // The method runs only when all requested permissions were granted; a
                        // partial grant does nothing in this callback.
                        if (all) {
                            try {
                                joinPoint.proceed();
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Declining always routes to the failure dialog, subject to SingleClick filtering in
     * showPermissionDialog.
     */
    private void onNegativeClick(List<String> permissions, CommonAlertDialog view, CommonAlertDialog.Action action) {
        view.dismiss();
        showPermissionDialog(permissions);
    }

    /**
     * 显示权限失败弹窗，调用经 SingleClickAspect 过滤
     */
    @SingleClick
    public final void showPermissionDialog(List<String> permissions) {
        // Rather than showing the alert directly, packs the call into a ProceedingJoinPoint and
        // hands it to SingleClickAspect.aroundSingleClick, which decides whether the closure, and
        // so showPermissionAlert, runs.
        try {
            // The join point is built from the static part ajc$tjp_0, with this as both the
            // executing and the target object and the list as its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, permissions);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = {this, permissions, joinPoint};
            // closureArgs order must match the casts in ShowPermissionDialogClosure.run.
            ProceedingJoinPoint proceedingJoinPoint = new ShowPermissionDialogClosure(closureArgs).linkClosureAndJoinPoint(69648);
            // If the reflective lookup fails, the exception from getDeclaredMethod reaches the
            // catch below and is rethrown unchanged.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // 按名称查找本方法上的 SingleClick 注解并缓存
                annotation = PermissionsAspect.class.getDeclaredMethod("showPermissionDialog", List.class).getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 权限失败弹窗的实际内容，由闭包调用
     */
    public static final void showPermissionAlert(PermissionsAspect aspect, List<String> permissions, JoinPoint joinPoint) {
        // The current activity is read at display time rather than taken from the caller; a null
        // or finishing one means nothing is shown.
        Activity activity = GlobalConfig.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitleRes(R.string.common_permission_alert);
        builder.setContent(aspect.buildPermissionFailMessage(permissions));
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.common_permission_goto);
        builder.setPositiveCallback((view, action) -> {
            view.dismiss();
            // Confirm dismisses the alert and opens the XXPermissions settings page for the same
            // permissions that were passed in.
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        Dialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Static entry used from the anonymous OnPermissionCallback; it goes through
     * showPermissionDialog so that the SingleClick filter applies.
     */
    public static void callShowPermissionDialog(PermissionsAspect aspect, List<String> permissions) {
        aspect.showPermissionDialog(permissions);
    }

    /**
     * Static entry from aroundJoinPoint into proceedOrShowDialog for the case where the
     * permissions are not yet granted.
     */
    public static void callProceedOrShowDialog(PermissionsAspect aspect, ProceedingJoinPoint joinPoint, List<String> permissions) {
        aspect.proceedOrShowDialog(joinPoint, permissions);
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...) so that the statement ends in a throw.
        throw (T) thrown;
    }


    /**
     * The single shared instance, set once in ajc$postClinit during class initialization and
     * returned by aspectOf.
     */
    public static PermissionsAspect ajc$perSingletonInstance;

    /**
     * Static description of the showPermissionDialog execution, shared by every join point built
     * for it.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Cache of the SingleClick annotation on showPermissionDialog; it stays null until the first
     * call fills it.
     */
    public static Annotation ajc$anno$0;

    /**
     * Holds the throwable thrown while constructing the instance, for aspectOf to report; it stays
     * null after a successful start.
     */
    public static Throwable ajc$initFailureCause;

    static {
        // ajc$preClinit runs outside the try, so an exception from it fails class initialization
        // itself, while an exception from ajc$postClinit is only recorded.
        ajc$preClinit();
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new PermissionsAspect();
    }

    /**
     * ajc$tjp_0 must be set before showPermissionDialog is first called, because Factory.makeJP
     * reads it.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("PermissionsAspect.java", PermissionsAspect.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPermissionDialog", "com.pelrotia.zhiqiu.common.aop.PermissionsAspect",
                        "java.util.List", "permissions", "", "void"), 70);
    }

    /**
     * Returns the shared instance; if construction failed, it throws NoAspectBoundException
     * carrying the recorded cause.
     */
    public static PermissionsAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com.pelrotia.zhiqiu.common.aop.PermissionsAspect", ajc$initFailureCause);
    }

    /**
     * The around closure of showPermissionDialog: runs showPermissionAlert with the state it was
     * given.
     */
    public static class ShowPermissionDialogClosure extends AroundClosure {
        /**
         * Stores the given array as the closure state that run reads.
         */
        public ShowPermissionDialogClosure(Object[] args) {
            super(args);
        }

        /**
         * The args parameter is ignored; everything comes from the state array given to the
         * constructor, and null is returned because the alert produces no result.
         */
        @Override
        public Object run(Object[] args) {
            // 参数依次为切面实例、权限列表、连接点
            PermissionsAspect.showPermissionAlert((PermissionsAspect)this.state[0], (List<String>)this.state[1], (JoinPoint)this.state[2]);
            return null;
        }
    }
}
