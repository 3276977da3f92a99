/*
 * Sets the PointInfo's action from a String parameter marked @Action, returning null on success
 * and an error message on a bad type or annotation.
 */
package com.talvetra.lcapt.evlog.handler.anno;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.lcapt.evlog.anno.Action;

/**
 * @ Description:    注解处理器 处理@Action
 */
public class ActionHandler extends ParamHandler {
    @Override
    public String apply(PointInfo pointInfo) {
        // A null value returns early, so the existing action is left untouched.
        if (value == null) return null;
        if (!(value instanceof String)) {
            return "ActionHandler：参数不是String类型";
        }
        if (!(annotation instanceof Action)) {
            return "ActionHandler：annotation error:" + annotation;
        }
        pointInfo.setAction(String.valueOf(value));
        return null;
    }
}
