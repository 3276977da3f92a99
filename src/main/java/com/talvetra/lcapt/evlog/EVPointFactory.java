/*
 * Turns a call to an annotated method into a tracking point. processPointMethod requires exactly
 * one of ClickPoint, ExposurePoint or TaskPoint. It copies that annotation's page, action,
 * requireId and logId into a PointInfo, which is a TaskPointInfo carrying type and status for task
 * points. It then calls bindParams so annotated arguments are applied, and passes the result to
 * the matching point handler. It always returns null.
 */
package com.talvetra.lcapt.evlog;

import com.talvetra.lcapt.evlog.anno.Action;
import com.talvetra.lcapt.evlog.anno.ClickPoint;
import com.talvetra.lcapt.evlog.anno.ExposurePoint;
import com.talvetra.lcapt.evlog.anno.LogId;
import com.talvetra.lcapt.evlog.anno.Page;
import com.talvetra.lcapt.evlog.anno.Param;
import com.talvetra.lcapt.evlog.anno.ParamMap;
import com.talvetra.lcapt.evlog.anno.RequireID;
import com.talvetra.lcapt.evlog.anno.TaskPoint;
import com.talvetra.lcapt.evlog.handler.anno.ActionHandler;
import com.talvetra.lcapt.evlog.handler.anno.KVHandler;
import com.talvetra.lcapt.evlog.handler.anno.LogIdHandler;
import com.talvetra.lcapt.evlog.handler.anno.MapHandler;
import com.talvetra.lcapt.evlog.handler.anno.PageHandler;
import com.talvetra.lcapt.evlog.handler.anno.ParamHandler;
import com.talvetra.lcapt.evlog.handler.anno.RequireIDHandler;
import com.talvetra.lcapt.evlog.handler.point.ClickHandler;
import com.talvetra.lcapt.evlog.handler.point.ExposureHandler;
import com.talvetra.lcapt.evlog.handler.point.PointHandler;
import com.talvetra.lcapt.evlog.handler.point.TaskHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EVPointFactory {

    @Nullable
    public static Object processPointMethod(@NotNull Method method, List<Object> arguments){
        PointHandler pointHandler = null;
        PointInfo pointInfo = null;

        int pointCount = 0;
        ClickPoint clickPoint = method.getAnnotation(ClickPoint.class);
        if (clickPoint != null) pointCount ++ ;

        ExposurePoint exposurePoint = method.getAnnotation(ExposurePoint.class);
        if (exposurePoint != null) pointCount ++ ;

        TaskPoint taskPoint = method.getAnnotation(TaskPoint.class);
        if (taskPoint != null) pointCount++;

        // Counting all three annotations first makes the branches below exclusive; two or more, or
        // none, raise IllegalArgumentException before any object is built.
        if (pointCount >= 2){
            throw new IllegalArgumentException("一个方法不能同时注解两个哦");
        }else if(pointCount == 0){
            throw new IllegalArgumentException("没有找到打点注解【ClickPoint or ExposurePoint】");
        }

        if (clickPoint != null){
            pointInfo = new PointInfo();

            pointInfo.setPage(clickPoint.page());
            pointInfo.setAction(clickPoint.action());
            pointInfo.setRequireId(clickPoint.requireId());
            pointInfo.setLogId(clickPoint.logId());

            pointHandler = new ClickHandler();
        }else if(exposurePoint != null){
            pointInfo = new PointInfo();

            int type = exposurePoint.type();

            pointInfo.setPage(exposurePoint.page());
            pointInfo.setAction(exposurePoint.action());
            pointInfo.setRequireId(exposurePoint.requireId());
            pointInfo.setLogId(exposurePoint.logId());

            // Only the exposure handler receives the type; for a task point, the type goes into
            // TaskPointInfo instead.
            pointHandler = new ExposureHandler(type);
        }

        if (taskPoint != null){
            TaskPointInfo taskPointInfo = new TaskPointInfo();
            // pointInfo and taskPointInfo refer to one object, so the shared setters and the task
            // setters below fill the same instance.
            pointInfo = taskPointInfo;

            pointInfo.setPage(taskPoint.page());
            pointInfo.setAction(taskPoint.action());
            pointInfo.setRequireId(taskPoint.requireId());
            pointInfo.setLogId(taskPoint.logId());

            taskPointInfo.setType(taskPoint.type());
            taskPointInfo.setStatus(taskPoint.status());

            pointHandler = new TaskHandler();
        }

        // Arguments are bound before the handler runs, so their values are already in pointInfo
        // when it is handled.
        bindParams(method, arguments, pointInfo);

        if (pointHandler != null)
            pointHandler.handle(pointInfo);

        return null;
    }

    /**
     * For each parameter, each recognized annotation (Param, ParamMap, LogId, Page, Action or
     * RequireID) yields a new handler holding that annotation and the parameter's argument.
     * Unrecognized annotations are ignored, and a parameter with two recognized annotations gets
     * two handlers.
     */
    public static void bindParams(Method method, List<Object> arguments, PointInfo pointInfo){
        Annotation[][] annotations = method.getParameterAnnotations();

        Type[] types = method.getGenericParameterTypes();

        ParamHandler handler = null;
        List<ParamHandler> paramHandlerList = new ArrayList<>();

        for (int i = 0; i < annotations.length; i++){
            Annotation[] annotationArr = annotations[i];
            if (annotationArr == null){
                continue;
            }
            // Throws IndexOutOfBoundsException if arguments has fewer entries than the method has
            // parameters.
            Object argument = arguments.get(i);
            for (int j = 0; j < annotationArr.length; j++){
                Annotation annotation = annotationArr[j];
                // Reset for each annotation so an unrecognized annotation does not add the
                // previous handler again.
                handler = null;
                if (annotation instanceof Param){
                    // params map "k" => "v"
                    handler = new KVHandler();
                }
                if (annotation instanceof ParamMap){
                    handler = new MapHandler();
                }
                if (annotation instanceof LogId){
                    handler = new LogIdHandler();
                }

                if (annotation instanceof Page){
                    handler = new PageHandler();
                }

                if (annotation instanceof Action){
                    handler = new ActionHandler();
                }

                if (annotation instanceof RequireID){
                    handler = new RequireIDHandler();
                }

                if (handler != null){
                    handler.setAnnotation(annotation);
                    handler.setValue(argument);
                    paramHandlerList.add(handler);
                }
            }

            // Applies the handlers collected so far to pointInfo in order; the first non-null
            // error message aborts binding with IllegalArgumentException.
            for (ParamHandler phd : paramHandlerList) {
                String errorMsg = phd.apply(pointInfo);
                if (errorMsg != null) throw new IllegalArgumentException("处理参数错误：" + errorMsg);
            }
        }
    }
}
