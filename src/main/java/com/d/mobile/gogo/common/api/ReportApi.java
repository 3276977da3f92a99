/*
 * Request descriptor for submitting a report. It carries a report category name and an ID, both
 * set once through the constructor.
 */
package com.d.mobile.gogo.common.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ReportApi implements IRequestApi {
    /**
     * 举报类型名称
     */
    public String category;

    /**
     * 举报类型ID
     */
    public String id;

    public ReportApi(String category, String id) {
        this.category = category;
        this.id = id;
    }

    @Override
    public String getApi() {
        return "v1/report/index/submit";
    }
}
