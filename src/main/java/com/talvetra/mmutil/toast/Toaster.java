/*
 * Shows toasts through one lazily created MToaster kept in a static field, and setAppContext must
 * have stored a context before that first creation. Callers off the main thread go through
 * showToastWithDuration, which packs text and duration into a Message for a main-looper Handler
 * that dispatches by message code back into the static show methods. The paths that take a
 * duration save the toast's duration, display, then set the saved value again. On API level 25,
 * initToast uses reflection to swap each new Toast's internal handler for a proxy that logs
 * BadTokenException instead of letting it propagate.
 */
package com.talvetra.mmutil.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.galravan.mdlog.MDLog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.mmutil.app.AppContext;
import com.talvetra.mmutil.log.Log4Android;

import java.lang.reflect.Field;

/**
 * toast 展示类
 *
 */
public class Toaster {

    public Toast toast = null;
    public static Context appContext;
    public static Toaster instance;

    /**
     * Handles messages on the main looper whatever thread posted them; what selects the method,
     * obj carries the text and arg1 the duration, and codes other than the three checked are
     * ignored.
     */
    public static Handler messageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1365){
                CharSequence content = (CharSequence) msg.obj;
                showFromMessage(content,msg.arg1);
            }else if(msg.what == 1366){
                CharSequence c = (CharSequence) msg.obj;
                showDefaultFromMessage(c);
            }else if(msg.what == 1367){
                CharSequence c = (CharSequence) msg.obj;
                showTimedFromMessage(c,msg.arg1);
            }
        }
    };

    /**
     * Throws when setAppContext has not stored a context. initToast is virtual, so for MToaster
     * the centered override already runs during construction.
     */
    public Toaster() {
        if(appContext==null){
            throw new RuntimeException("Showner not been activated. You must call 'doEnable(Context c)' method before");
        }
        initToast();

    }

    /**
     * Replaces the current Toast with a new empty short one, so any text or duration set on the
     * old Toast is lost.
     */
    public void initToast(){
        toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
        //fix for 7.1.0
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
            wrapHandler(toast);
        }
    }

    /**
     * Passes each message to the wrapped handler and logs BadTokenException instead of propagating
     * it; other exceptions still propagate. The no-argument Handler constructor binds the proxy to
     * the looper of the thread that builds it.
     */
    public static class HandlerProxy extends Handler{
        public Handler target;

        public HandlerProxy(Handler target) {
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                target.handleMessage(msg);
            }catch (WindowManager.BadTokenException e){
                MDLog.printErrStackTrace(Toaster.class.getSimpleName(),e);
            }
        }
    }

    public static void showFromMessage(CharSequence content, int duration){
        showSafely(content, duration);
    }

    public static void showDefaultFromMessage(final CharSequence charsequence){
        showDefault(charsequence);
    }

    public static void showTimedFromMessage(final CharSequence charsequence, final int duration){
        showTimed(charsequence, duration);
    }

    public static void setAppContext(Context appContext) {
        Toaster.appContext = appContext;
    }

    /**
     * Null or empty text returns before the instance is created. Any Throwable from creation or
     * display is logged rather than thrown.
     */
    public static void showSafely(CharSequence d, int duration) {
        if (TextUtils.isEmpty(d)) {
            return;
        }
        try {
            if (instance == null) {
                instance = MToaster.createToaster();
            }
            // The duration is read before displayText because the MToaster override replaces the
            // Toast; the saved value is then set on the new Toast.
            int oldDuration = instance.getDuration();
            instance.displayText(d,false,duration);
            instance.setDuration(oldDuration);
        } catch (Throwable throwable) {
            Log4Android.getInstance().printError(throwable);
        }
    }


    /**
     * show toast for default duration
     */
    public static void showDefault(final CharSequence x) {
        // Unlike showSafely, this path has no empty-text check and no catch, so creation failures
        // reach the caller; duration 0 is passed down and not set back afterwards.
        if (instance == null) {
            instance = MToaster.createToaster();
        }
        instance.showNoDuration(x);
    }

    /**
     * Shows a toast with the given duration and restores the previous duration afterwards.
     *
     * @param message
     * @param duration   LENGTH_SHORT = 0; LENGTH_LONG = 1 ;or a custom duration
     */
    public static void showTimed(final CharSequence message, final int duration) {
        if (instance == null) {
            instance = MToaster.createToaster();
        }
        int oldDuration = instance.getDuration();
        instance.displayText(message,false,duration);
        instance.setDuration(oldDuration);
    }

    //fix for 7.1.0
    public static void wrapHandler(Toast toast) {
        try {
            // Reads Toast's private mTN object, then that object's mHandler, and stores a
            // HandlerProxy wrapping that handler in its place. Any failure is logged, and the
            // toast keeps its original handler.
            Field sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            Object field_TN = sField_TN.get(toast);

            Field sField_TN_Handler = field_TN.getClass().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
            Handler field_TN_Handler = (Handler)sField_TN_Handler.get(field_TN);

            sField_TN_Handler.set(field_TN,new HandlerProxy(field_TN_Handler));
        }catch (NoSuchFieldException e){
            MDLog.printErrStackTrace(Toaster.class.getSimpleName(),e);
        }catch (IllegalAccessException e){
            MDLog.printErrStackTrace(Toaster.class.getSimpleName(),e);
        }catch (Throwable e){
            MDLog.printErrStackTrace(Toaster.class.getSimpleName(),e);
        }
    }

    public static void showToast(CharSequence content) {
        // Duration 0 passes through to MToaster, where text longer than nine characters is shown
        // with LENGTH_LONG.
        showToastWithDuration(content,0);
    }
    /**
     * Does nothing unless AppContext.hasContext() is true. When AppContext.isMainThread() holds, the toast is shown
     * directly; otherwise it is posted to the main-thread handler as message 1365.
     */
    public static void showToastWithDuration(CharSequence content,int duration) {
        if (!AppContext.hasContext()){
            return;
        }
        if (AppContext.isMainThread()) {
            showSafely(content,duration);
        } else {
            // Message.obtain reuses a pooled message; code 1365 makes the handler call
            // showFromMessage, which runs showSafely on the main thread.
            Message message = Message.obtain();
            message.what = 1365;
            message.obj = content;
            message.arg1 = duration;
            messageHandler.sendMessage(message);
        }
    }


    public int getDuration() {
        return toast.getDuration();
    }

    public void setDuration(int milSec){
        toast.setDuration(milSec);
    }

    public void showNoDuration(CharSequence text) {
        showWithFlag(text,false);
    }

    /**
     * Shows the message with the default duration; the flag is not used.
     */
    public void showWithFlag(CharSequence message, boolean flag) {
        displayText(message, false, 0);
    }



    /**
     * When the flag is true a fresh Toast is built first. Text and duration are then set on the
     * current Toast, and any Throwable is swallowed.
     */
    public void displayText(CharSequence text, boolean false1, int duration) {
        try {
            if (false1) {
                initToast();
            }
            this.toast.setText(text);
            this.toast.setDuration(duration);
            this.toast.show();
            VdsAgent.showToast(toast);
        } catch (Throwable throwable) {
            // do nothing
        }
    }



}
