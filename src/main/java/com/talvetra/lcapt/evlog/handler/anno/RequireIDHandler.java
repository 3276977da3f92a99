/*
 * Sets the PointInfo's requireId from a String parameter marked @RequireID. The type check runs
 * before the annotation check, so a non-String value reports the type error even under a wrong
 * annotation.
 */
package com.talvetra.lcapt.evlog.handler.anno;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.lcapt.evlog.anno.RequireID;

/**
 * @ Description:    注解处理器 处理@RequireID
 */
public class RequireIDHandler extends ParamHandler {
    @Override
    public String apply(PointInfo pointInfo) {
        if (value == null) return null;
        if (!(value instanceof String)) {
            return "RequireIDHandler：参数不是String类型";
        }
        if (!(annotation instanceof RequireID)) {
            return "RequireIDHandler：annotation error:" + annotation;
        }
        pointInfo.setRequireId(String.valueOf(value));
        return null;
    }
}
