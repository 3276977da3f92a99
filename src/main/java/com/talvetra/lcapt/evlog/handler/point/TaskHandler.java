/*
 * Submits a TaskEvent built from a TaskPointInfo, which adds type and status to the usual page,
 * action, requireId and params. Any other PointInfo is logged and rejected with
 * IllegalArgumentException before its fields are read. Page, action and requireId must be
 * non-empty; type and status are passed through unchecked, and no logId is attached.
 */
package com.talvetra.lcapt.evlog.handler.point;

import android.text.TextUtils;
import android.util.Log;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.lcapt.evlog.TaskPointInfo;
import com.talvetra.mmstatistics.event.Event;
import com.talvetra.mmstatistics.event.TaskEvent;

import java.util.Map;

/**
 * @ Description:   任务事件
 */
public class TaskHandler implements PointHandler {
    @Override
    public void handle(PointInfo pointInfo) {
        // A plain PointInfo has no type or status, so the cast below needs this guard; a null
        // pointInfo also fails instanceof and lands here.
        if (!(pointInfo instanceof TaskPointInfo)) {
            Log.e("momo-auto-evlog", "TaskHandler: " + pointInfo);
            throw new IllegalArgumentException("pointInfo 不是TaskPointInfo？");
        }
        TaskPointInfo taskPointInfo = (TaskPointInfo) pointInfo;

        Map<String, String> params = taskPointInfo.getParams();
        String page = taskPointInfo.getPage();
        String action = taskPointInfo.getAction();
        String requireId = taskPointInfo.getRequireId();
        String status = taskPointInfo.getStatus();
        String type = taskPointInfo.getType();

        if (TextUtils.isEmpty(page)) {
            Log.e("momo-auto-evlog", "TaskHandler: " + pointInfo);
            throw new IllegalArgumentException("page 不可为空");
        }
        if (TextUtils.isEmpty(action)) {
            Log.e("momo-auto-evlog", "TaskHandler: " + pointInfo);
            throw new IllegalArgumentException("action 不可为空");
        }
        if (TextUtils.isEmpty(requireId)) {
            Log.e("momo-auto-evlog", "TaskHandler: " + pointInfo);
            throw new IllegalArgumentException("requireID 不可为空");
        }

        TaskEvent event = TaskEvent.create()
                .type(type)
                .status(status)
                .page(new Event.Page(page, null, null))
                .action(new Event.Action(action, null))
                .requireId(requireId);

        if (params != null && !params.isEmpty()) {
            event.putExtras(params);
        }

        // submit runs only after the subtype check and all three required-field checks have
        // passed.
        event.submit();
    }

}
