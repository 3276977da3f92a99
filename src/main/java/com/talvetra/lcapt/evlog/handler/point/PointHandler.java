/*
 * Contract for reporting one collected PointInfo as a statistics event.
 */
package com.talvetra.lcapt.evlog.handler.point;

import com.talvetra.lcapt.evlog.PointInfo;

/**
 * @ Description:   埋点上报具体业务类
 */
public interface PointHandler {

    void handle(PointInfo pointInfo);

}
