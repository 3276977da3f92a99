/*
 * Builds and submits an ExposureEvent from a PointInfo, using the int type fixed at construction
 * to pick Normal or Recommend. It validates page, action and requireId the same way as the click
 * path, logging the PointInfo and throwing IllegalArgumentException when any of them is empty;
 * logId and a non-empty params map are optional.
 */
package com.talvetra.lcapt.evlog.handler.point;

import android.text.TextUtils;
import android.util.Log;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.mmstatistics.event.Event;
import com.talvetra.mmstatistics.event.ExposureEvent;

import java.util.Map;

/**
 * @ Description:   曝光上报
 */
public class ExposureHandler implements PointHandler {
    /**
     * Matches the ExposurePoint.Type constants, where Recommend is 1.
     */
    public final int type;

    public ExposureHandler(int type) {
        this.type = type;
    }

    @Override
    public void handle(PointInfo pointInfo) {
        Map<String, String> params = pointInfo.getParams();
        String page = pointInfo.getPage();
        String action = pointInfo.getAction();
        String requireId = pointInfo.getRequireId();
        String logId = pointInfo.getLogId();
        // The type is resolved before validation but is used only once all three required fields
        // pass.
        ExposureEvent.Type type = getType();

        if (TextUtils.isEmpty(page)) {
            Log.e("momo-auto-evlog", "ExposureHandler: " + pointInfo);
            throw new IllegalArgumentException("page 不可为空");
        }
        if (TextUtils.isEmpty(action)) {
            Log.e("momo-auto-evlog", "ExposureHandler: " + pointInfo);
            throw new IllegalArgumentException("action 不可为空");
        }
        if (TextUtils.isEmpty(requireId)) {
            Log.e("momo-auto-evlog", "ExposureHandler: " + pointInfo);
            throw new IllegalArgumentException("requireID 不可为空");
        }

        // Page and Action carry only their names; the other wrapper fields stay null.
        ExposureEvent event = ExposureEvent.create(type)
                .page(new Event.Page(page, null, null))
                .action(new Event.Action(action, null))
                .requireId(requireId);

        if (!TextUtils.isEmpty(logId)) {
            event.logId(logId);
        }
        if (params != null && !params.isEmpty()) {
            event.putExtras(params);
        }

        event.submit();
    }

    public final ExposureEvent.Type getType() {
        // 1 means a recommend exposure, anything else a normal one
        if (this.type == 1) {
            return ExposureEvent.Type.Recommend;
        }
        return ExposureEvent.Type.Normal;
    }
}
