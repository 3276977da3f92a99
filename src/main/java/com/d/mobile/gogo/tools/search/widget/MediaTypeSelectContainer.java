/*
 * Shows a two-button bar for filtering by media type, where at most one of the picture and video
 * buttons is active and tapping the active one clears the filter back to NONE. Each click goes
 * through onClick, which wraps the real work in an AspectJ join point and closure and passes them
 * to SingleClickAspect. Only if the aspect proceeds does ClickClosure.run call handleClick, which
 * maps the tapped button to a MediaType. setSelectedType keeps selectedType in step with the
 * buttons' activated states and then reports the result to selectStateChangeCallback.
 */
package com.d.mobile.gogo.tools.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.tools.media.MediaType;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.aop.SingleClick;
import com.pelrotia.zhiqiu.common.aop.SingleClickAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 多媒体类型选择容器
 * 支持选择的类型：图片、视频，或不筛选
 */
public class MediaTypeSelectContainer extends FrameLayout implements View.OnClickListener {

    /**
     * Static description of the onClick(View) execution, built once by initJoinPoints; every
     * click's join point is made from it, so it must be set before the first click.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * onClick 上 @SingleClick 注解的缓存
     */
    public static Annotation clickAnnotation;

    /**
     * 图片选择按钮
     */
    public ImageView jpgImage;

    /**
     * 视频选择按钮
     */
    public ImageView videoImage;

    /**
     * 已经选择的类型类型
     */
    public MediaType selectedType;

    /**
     * Receives the resulting selectedType after every setSelectedType call, even when nothing
     * changed; null means nobody is told.
     */
    public Callback<MediaType> selectStateChangeCallback;

    static {
        // Runs once when the class loads, before any instance exists, so onClick never sees a null
        // clickJoinPoint.
        initJoinPoints();
    }

    public MediaTypeSelectContainer(Context context) {
        this(context, null);
    }

    public MediaTypeSelectContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaTypeSelectContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("MediaTypeSelectContainer.java", MediaTypeSelectContainer.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.d.mobile.gogo.tools.search.widget.MediaTypeSelectContainer",
                        "android.view.View", "v", "", "void"), 108);
    }

    /**
     * Holds the click logic that the aspect may run. Views are matched by identity, so any view
     * other than the two buttons is ignored; because it goes through setSelectedType, tapping the
     * already active button deselects it.
     */
    public static final void handleClick(MediaTypeSelectContainer container, View v, JoinPoint point) {
        if (v == container.jpgImage) {
            container.setSelectedType(MediaType.PICTURE);
        } else if (v == container.videoImage) {
            container.setSelectedType(MediaType.VIDEO);
        }
    }

    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.search_type_select_bar, this, true);
        jpgImage = v.findViewById(R.id.image_jpg_select);
        videoImage = v.findViewById(R.id.image_video_select);

        // selectedType is still null at this point, so none of the branches in setSelectedType
        // match and no button state changes; the assignment after the listeners is what sets NONE
        // and makes the NONE branch reachable later.
        setSelectedType(MediaType.NONE);

        jpgImage.setOnClickListener(this);
        videoImage.setOnClickListener(this);
        selectedType = MediaType.NONE;
    }

    /**
     * A small state machine keyed on the current type. For example, PICTURE then PICTURE gives
     * NONE, PICTURE then VIDEO gives VIDEO with only the video button active, and any type then
     * NONE clears both. newType must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public final void setSelectedType(MediaType newType) {
        if (selectedType == MediaType.NONE) {
            switch (newType) {
                case PICTURE:
                    jpgImage.setActivated(true);
                    videoImage.setActivated(false);
                    break;
                case VIDEO:
                    jpgImage.setActivated(false);
                    videoImage.setActivated(true);
                    break;
                case NONE:
                    jpgImage.setActivated(false);
                    videoImage.setActivated(false);
                    break;
            }
            selectedType = newType;

        } else if (selectedType == MediaType.PICTURE) {
            switch (newType) {
                case PICTURE:
                    // Only the picture button needs clearing here, because in the PICTURE state
                    // the video button is already inactive.
                    jpgImage.setActivated(false);
                    selectedType = MediaType.NONE;
                    break;
                case VIDEO:
                    jpgImage.setActivated(false);
                    videoImage.setActivated(true);
                    selectedType = MediaType.VIDEO;
                    break;
                case NONE:
                    jpgImage.setActivated(false);
                    videoImage.setActivated(false);
                    selectedType = MediaType.NONE;
                    break;
            }
        } else if (selectedType == MediaType.VIDEO) {
            switch (newType) {
                case PICTURE:
                    jpgImage.setActivated(true);
                    videoImage.setActivated(false);
                    selectedType = MediaType.PICTURE;
                    break;
                case VIDEO:
                    videoImage.setActivated(false);
                    selectedType = MediaType.NONE;
                    break;
                case NONE:
                    jpgImage.setActivated(false);
                    videoImage.setActivated(false);
                    selectedType = MediaType.NONE;
                    break;
            }
        }

        // The callback runs outside the branches, so it fires once per call with the final state,
        // including no-op calls such as NONE to NONE.
        if (selectStateChangeCallback != null) {
            selectStateChangeCallback.onResult(selectedType);
        }
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View v) {
        try {
            VdsAgent.onClick(this, v);
            // A new join point per click, with this container as target and the tapped view as its
            // only argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices read in ClickClosure.run:
            // container, view, join point.
            Object[] state = {this, v, point};
            // The closure carries the click state; handleClick runs only if aroundSingleClick
            // proceeds on this join point.
            ProceedingJoinPoint proceedingPoint = new ClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            // The @SingleClick annotation is read by reflection on the first click and kept in the
            // static field, so later clicks skip the lookup.
            if (annotation == null) {
                annotation = MediaTypeSelectContainer.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from the reflection lookup or the aspect without
            // wrapping them or declaring them on onClick.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 注册类型选择回调
     */
    public void setSelectStateChangeCallback(Callback<MediaType> callback) {
        this.selectStateChangeCallback = callback;
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the compiler treats the cast as unchecked and lets
        // any Throwable escape; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Lets the aspect resume the intercepted click by calling run, which replays the stored
     * container, view and join point.
     */
    public static class ClickClosure extends AroundClosure {
        public ClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] arg) {
            Object[] state = this.state;
            // The run argument is ignored; everything comes from the state array given to the
            // constructor.
            MediaTypeSelectContainer.handleClick((MediaTypeSelectContainer) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
