/*
 * Turns a filled PointInfo into a ClickEvent and submits it. Page, action and requireId must be
 * non-empty, or the call logs the PointInfo and throws; logId and params are attached only when
 * present.
 */
package com.talvetra.lcapt.evlog.handler.point;

import android.text.TextUtils;
import android.util.Log;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.mmstatistics.event.ClickEvent;
import com.talvetra.mmstatistics.event.Event;

import java.util.Map;

/**
 * @ Description:   点击上报
 */
public class ClickHandler implements PointHandler {

    @Override
    public void handle(PointInfo pointInfo) {
        Map<String, String> params = pointInfo.getParams();
        String page = pointInfo.getPage();
        String action = pointInfo.getAction();
        String requireId = pointInfo.getRequireId();
        String logId = pointInfo.getLogId();

        // TextUtils.isEmpty treats null and "" alike, so a missing field fails here before any
        // event is built.
        if (TextUtils.isEmpty(page)) {
            Log.e("momo-auto-evlog", "ClickHandler: " + pointInfo);
            throw new IllegalArgumentException("page 不可为空");
        }
        if (TextUtils.isEmpty(action)) {
            Log.e("momo-auto-evlog", "ClickHandler: " + pointInfo);
            throw new IllegalArgumentException("action 不可为空");
        }
        if (TextUtils.isEmpty(requireId)) {
            Log.e("momo-auto-evlog", "ClickHandler: " + pointInfo);
            throw new IllegalArgumentException("requireID 不可为空");
        }

        // The Page and Action wrappers get only their names; their other fields stay null.
        ClickEvent event = ClickEvent.create()
                .page(new Event.Page(page, null, null))
                .action(new Event.Action(action, null))
                .requireId(requireId);

        if (!TextUtils.isEmpty(logId)) {
            event.logId(logId);
        }
        if (params != null && !params.isEmpty()) {
            event.putExtras(params);
        }

        // Nothing is sent until submit, which runs only after every check has passed.
        event.submit();
    }
}
