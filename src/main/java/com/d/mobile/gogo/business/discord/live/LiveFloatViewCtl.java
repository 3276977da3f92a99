/*
 * Controls the app-wide floating window for a live audio room, and the way into that room.
 * joinAudioRoom either shows a confirm dialog when the channel differs from the current one, or
 * calls enterAudioRoom, which hands the call to PermissionsAspect. When the aspect proceeds,
 * EnterAudioRoomClosure runs enterAudioRoomBody, which shows the float and then opens
 * AudioRoomActivity. The float is set up once in createFloatWindow, guarded by floatWindowAdded,
 * and its drag listener switches its background between flying, left and right. viewCallback is
 * state shared between showFloatWindow and the attach hook, delivering the window's view after it
 * is attached.
 */
package com.d.mobile.gogo.business.discord.live;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.ui.JoinAudioRoomDialog;
import com.d.mobile.gogo.business.discord.live.activity.AudioRoomActivity;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.d.utils.Metrics;
import com.d.utils.SingleTon;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelvetix.floatingx.FloatingX;
import com.pelvetix.floatingx.assist.FxGravity;
import com.pelvetix.floatingx.assist.helper.AppHelper;
import com.pelvetix.floatingx.listener.IFxScrollListener;
import com.pelvetix.floatingx.listener.IFxViewLifecycle;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.aop.Permissions;
import com.pelrotia.zhiqiu.common.aop.PermissionsAspect;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveFloatViewCtl {

    /**
     * Static part for the execution join point of enterAudioRoom; set by initJoinPoints in the
     * first static block.
     */
    public static JoinPoint.StaticPart enterAudioRoomStaticPart;
    /**
     * Permissions annotation of enterAudioRoom, null until the first call looks it up by
     * reflection; it is reused after that.
     */
    public static Annotation enterAudioRoomAnnotation;
    /**
     * Callback waiting for the window's view. It is set only when showFloatWindow gets autoClick
     * true, then consumed once by the attach hook and cleared.
     */
    public Callback<View> viewCallback;
    /**
     * Screen width, read once in createFloatWindow; up() uses it to decide which edge the window
     * sits on.
     */
    public int screenWidth;
    /**
     * Set to true at the end of the first createFloatWindow and never reset here, so FloatingX is
     * initialised only once. dismissFloatWindow does nothing until it is true.
     */
    public boolean floatWindowAdded = false;
    public static SingleTon<LiveFloatViewCtl> instance;
    /**
     * Shared transition name, set on the float view and used as the shared element name when
     * AudioRoomActivity is started from it.
     */
    public static String transitionName;
    static {
        // This must run before any call to enterAudioRoom, because it builds every join point from
        // enterAudioRoomStaticPart.
        initJoinPoints();
    }

    static {
        transitionName = RR.getString(R.string.text_live_room_transition_name);
    }

    static {
        instance = new SingleTon<LiveFloatViewCtl>() {
            @Override
            public LiveFloatViewCtl create() {
                return new LiveFloatViewCtl();
            }
        };
    }

    /**
     * Describes enterAudioRoom as a void method taking (entity, discrod). Every join point made in
     * enterAudioRoom shares this static part.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("LiveFloatViewCtl.java", LiveFloatViewCtl.class);
        enterAudioRoomStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "enterAudioRoom", "com.d.mobile.gogo.business.discord.live.LiveFloatViewCtl",
                        "com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity:com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity",
                        "entity:discrod", "", "void"), 81);
    }

    /**
     * The SingleTon holder creates the controller lazily, and joinAudioRoom reaches enterAudioRoom through this
     * same instance.
     */
    public static LiveFloatViewCtl getInstance() {
        return instance.get();
    }

    private LiveFloatViewCtl() {
    }

    /**
     * Same as joinAudioRoom with no confirm listener, so nothing extra runs before entry.
     */
    public void joinAudioRoomSimple(DiscordChannelEntity entity, DiscordInfoEntity discord){
        joinAudioRoom(entity, discord, null);
    }

    /**
     * 不在当前频道时弹出加入确认框，否则直接进入语音房
     */
    public void joinAudioRoom(DiscordChannelEntity entity, DiscordInfoEntity discord, DialogInterface.OnClickListener confirmListener) {
        // entity and its channel id must not be null, since equals is called on that id. A null id
        // from AgoraProvider just counts as a different channel, so the dialog is shown.
        if (!entity.getChannelId()
                .equals(AgoraProvider.getInstance()
                        .getChannelId())) {
            // The listener is not called on this path; it is passed to the dialog along with both
            // entities.
            JoinAudioRoomDialog.JoinAudioRoomDialogBuilder joinAudioRoomDialogBuilder = JoinAudioRoomDialog.builder();
            joinAudioRoomDialogBuilder.confirmListener(confirmListener);
            joinAudioRoomDialogBuilder.channelEntity(entity);
            joinAudioRoomDialogBuilder.discord(discord);
            DialogFragment joinAudioRoomDialog = joinAudioRoomDialogBuilder.build();
            FragmentManager fragmentManager = GlobalConfig.getCurrentActivity().getSupportFragmentManager();
            joinAudioRoomDialog.show(fragmentManager, "joinAudioRoomDialog");
            VdsAgent.showDialogFragment(joinAudioRoomDialog,fragmentManager, "joinAudioRoomDialog");
        } else {
            if (confirmListener != null) {
                // Called with a null dialog and which 0, before the room is entered, so a listener
                // must accept a null DialogInterface.
                confirmListener.onClick(null, 0);
            }
            // Skipping the dialog does not skip the permission check done in enterAudioRoom.
            getInstance().enterAudioRoom(entity, discord);
        }
    }
    /**
     * 直接进入动房
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    public void enterAudioRoom(DiscordChannelEntity entity, DiscordInfoEntity discord) {
        try {
            // The join point records this controller as both this and target, plus the two
            // arguments.
            JoinPoint joinPoint = Factory.makeJP(enterAudioRoomStaticPart, this, this, entity, discord);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The order must match EnterAudioRoomClosure.run, which casts state[0] to state[3] as
            // controller, channel, discord info and join point.
            Object[] args = {this, entity, discord, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new EnterAudioRoomClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = enterAudioRoomAnnotation;
            // The name and parameter types must match this method exactly, or getDeclaredMethod throws and
            // the error is rethrown.
            if (annotation == null) {
                // 反射读取权限注解并缓存
                annotation = LiveFloatViewCtl.class.getDeclaredMethod("enterAudioRoom", DiscordChannelEntity.class, DiscordInfoEntity.class)
                        .getAnnotation(Permissions.class);
                enterAudioRoomAnnotation = annotation;
            }
            // The aspect works with the three permissions named in the annotation. Only when it
            // proceeds does the closure run enterAudioRoomBody.
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves this method unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the actual entry. It shows the float with autoClick false, so the callback fires at
     * once. If the float is already showing, the callback gets the window's view and the room
     * opens with a shared element transition from it. Otherwise it gets null and the room opens
     * without one.
     */
    public static final void enterAudioRoomBody(LiveFloatViewCtl ctl, DiscordChannelEntity entity, DiscordInfoEntity discord, JoinPoint joinPoint) {
        ctl.showFloatWindow(new Callback<View>() {
            @Override
            public void onResult(View view) {
                if(view != null){
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(GlobalConfig.getCurrentActivity(), Pair.create(view, transitionName));
                    AudioRoomActivity.startWithBundle(GlobalConfig.getCurrentActivity(), discord, entity, options.toBundle());
                }else{
                    AudioRoomActivity.start(GlobalConfig.getCurrentActivity(), discord, entity);
                }
            }
        }, false);
    }


    public void dismissFloatWindow() {
        // There is nothing to cancel before the float is created. The cancel is posted to the main
        // thread, and any exception there is only printed.
        if (floatWindowAdded) {
            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (FloatingX.control()
                                .isShow()) {
                            FloatingX.control()
                                    .cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Builds and registers the float once: the view, its click handler, FloatingX settings, a
     * lifecycle hook and a drag listener. It does not show the float; showFloatWindow does that
     * after calling this.
     */
    public final void createFloatWindow() {
        if (!floatWindowAdded) {
            screenWidth = ViewUtils.getScreenWidth();
            // The window uses the application context, so it is not tied to any single activity.
            LiveFloatWindow floatWindowView = new LiveFloatWindow(GlobalConfig.getCurrentActivity().getApplicationContext());
            Log.d("LiveFloat", "window:" + floatWindowView);
            floatWindowView.setTransitionName(transitionName);
            floatWindowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.lambdaOnClick(view);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(GlobalConfig.getCurrentActivity(), Pair.create(view, transitionName));
                    // Reopens the room that AgoraProvider currently holds, not the one passed to
                    // enterAudioRoom, and animates from the tapped float.
                    AudioRoomActivity.startWithBundle(GlobalConfig.getCurrentActivity(), AgoraProvider.getInstance().getInfoEntity(), AgoraProvider.getInstance().getChannelEntity(), options.toBundle());
                }
            });
            AppHelper.Builder builder = AppHelper.builder();
            builder.setLayoutView(floatWindowView);
            builder.enableFx();
            builder.setGravity(FxGravity.RIGHT_OR_CENTER);
            builder.setEnableEdgeAdsorption(true);
            // AudioRoomActivity and MKWebActivity are added as FloatingX black classes, so the
            // float stays off those screens.
            builder.addBlackClass(AudioRoomActivity.class);
            builder.addBlackClass(MKWebActivity.class);
            builder.setEdgeOffset(Metrics.DP_56);
            builder.setViewLifecycle(new IFxViewLifecycle() {
                @Override
                public void windowsVisibility(int windowsVisibility) {
                    Log.d("LiveFloat", "windowsVisibility:" + windowsVisibility);
                }

                @Override
                public void attach() {
                    Log.d("LiveFloat", "attach");
                    // After attach, waits 200 ms, then hands the pending callback the current
                    // float view and clears it, so it fires at most once per showFloatWindow.
                    MainThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewCallback != null) {
                                viewCallback.onResult(FloatingX.control()
                                        .getView());
                                viewCallback = null;
                            }
                        }
                    }, 200);
                }

                @Override
                public void initView(@NonNull View view) {

                }

                @Override
                public void detached() {

                }

                @Override
                public void postAttach() {

                }

                @Override
                public void postDetached() {

                }
            });
            FloatingX.init(builder.build());
            FloatingX.control()
                    .setScrollListener(new IFxScrollListener() {
                        @Override
                        public void dragIng(@NonNull MotionEvent motionEvent, float x, float y) {

                        }

                        @Override
                        public void eventIng(@NonNull MotionEvent motionEvent) {

                        }

                        @Override
                        public void down() {
                            Log.d("LiveFloat", "down");
                            // Logged as "down". The flying background stays until up picks a side.
                            FloatingX.control().getView().setBackgroundResource(R.drawable.bg_live_room_float_flying);
                        }

                        @Override
                        public void up() {
                            // Picks the edge from the centre of the window's travel, not of the
                            // screen. With screenWidth 1080 and a width of 200, maxX is 880 and
                            // the split is 440: x 300 gives the left background and x 500 gives
                            // the right.
                            float x = FloatingX.control().getManagerView().getX();
                            float maxX = screenWidth - FloatingX.control().getManagerView().getWidth();
                            int drawableRes;
                            Log.d("LiveFloat", "up  view pos:" + x + " screenW:" + maxX);
                            if (x < maxX /2f) {
                                drawableRes = R.drawable.bg_live_room_float_left;
                            } else {
                                drawableRes = R.drawable.bg_live_room_float_right;
                            }
                            FloatingX.control().getView().setBackgroundResource(drawableRes);
                        }
                    });
            floatWindowAdded = true;
        }

    }

    /**
     * 显示浮窗
     */
    public final void showFloatWindow(Callback<View> callback, boolean autoClick) {
        createFloatWindow();
        try {
            // When the float is already showing, the callback gets the live view at once and show
            // is not called again.
            if (FloatingX.control().isShow()) {
                if (callback != null) {
                    callback.onResult(FloatingX.control().getView());
                }
                return;
            }
            if(autoClick){//浮窗附加后再回调
                viewCallback = callback;
            }else{
                // With autoClick false, the callback runs with null before show is called, so it
                // never waits for attach.
                if(callback != null){
                    callback.onResult(null);
                }
            }
            // The window's view holds no activity, so the current one is named for it.
            FloatingX.control().show(GlobalConfig.getCurrentActivity());
        } catch (Exception e) {
            // Exceptions from FloatingX are printed and swallowed. In that case the callback may
            // not have been called.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
