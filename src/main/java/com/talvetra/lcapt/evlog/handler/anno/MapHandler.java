/*
 * Merges a Map parameter marked @ParamMap into the PointInfo's params, returning null on success
 * or for a null value and an error message for a non-Map or wrong annotation.
 */
package com.talvetra.lcapt.evlog.handler.anno;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.lcapt.evlog.anno.ParamMap;

import java.util.Map;

/**
 * @ Description:    注解处理器 处理@ParamMap
 */
public class MapHandler extends ParamHandler {
    @Override
    public String apply(PointInfo pointInfo) {
        if (value == null) return null;
        if (!(value instanceof Map)) {
            return "MapHandler：参数不是Map类型";
        }
        if (!(annotation instanceof ParamMap)) {
            return "MapHandler：annotation error:" + annotation;
        }
        pointInfo.getParams().putAll((Map<? extends String, ? extends String>) value);
        return null;
    }
}
