/*
 * Request descriptor for submitting feedback; the public content field carries the text given to
 * the constructor.
 */
package com.d.mobile.gogo.business.user.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class FeedbackApi implements IRequestApi {

    public String content;

    public FeedbackApi(String content) {
        this.content = content;
    }

    @Override
    public String getApi() {
        return "v1/feedback/index/submit";
    }
}
