/*
 * Sets the PointInfo's page from a String parameter marked @Page. A null value is skipped; a
 * non-String or a wrong annotation yields an error message instead of null.
 */
package com.talvetra.lcapt.evlog.handler.anno;

import com.talvetra.lcapt.evlog.PointInfo;
import com.talvetra.lcapt.evlog.anno.Page;

/**
 * 注解处理器 处理@Page
 */
public class PageHandler extends ParamHandler {
    @Override
    public String apply(PointInfo pointInfo) {
        if (value == null) return null;
        if (!(value instanceof String)) {
            return "PageHandler：参数不是String类型";
        }
        if (!(annotation instanceof Page)) {
            return "PageHandler：annotation error:" + annotation;
        }
        pointInfo.setPage(String.valueOf(value));
        return null;
    }
}
