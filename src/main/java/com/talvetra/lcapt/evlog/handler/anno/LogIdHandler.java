/*
 * Copies a String parameter marked @LogId into the PointInfo's log id; a null value is skipped and
 * returns null like success, while a wrong type or annotation returns a message.
 */
package com.talvetra.lcapt.evlog.handler.anno;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.lcapt.evlog.anno.LogId;

/**
 * @ Description:    注解处理器 处理@LogId
 */
public class LogIdHandler extends ParamHandler {
    @Override
    public String apply(PointInfo pointInfo) {
        if (value == null) return null;
        if (!(value instanceof String)) {
            return "LogIdHandler：参数不是String类型";
        }
        if (!(annotation instanceof LogId)) {
            return "LogIdHandler：annotation error:" + annotation;
        }
        pointInfo.setLogId(String.valueOf(value));
        return null;
    }
}
