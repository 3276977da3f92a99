/*
 * Stores a String or Integer parameter marked @Param into the PointInfo's params under the
 * annotation's key, converting it with String.valueOf.
 */
package com.talvetra.lcapt.evlog.handler.anno;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.lcapt.evlog.anno.Param;

/**
 * @ Description:    注解的参数处理  处理参数Int or String
 */
public class KVHandler extends ParamHandler {
    @Override
    public String apply(PointInfo pointInfo) {
        if (value == null) return null;
        if (!(value instanceof String || value instanceof Integer)) {
            return "KVHandler：参数不是Int or String类型";
        }
        if (!(annotation instanceof Param)) {
            return "KVHandler：annotation error:" + annotation;
        }
        // For @Param("count") and value 3 this puts count -> "3"; a repeated key overwrites the
        // earlier value.
        String key = ((Param) annotation).value();
        pointInfo.getParams().put(key, String.valueOf(value));
        return null;
    }
}
