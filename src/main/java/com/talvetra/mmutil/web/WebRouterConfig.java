/*
 * Carries the title, URL, serializable params and request code that
 * WebRouterUtils.startOpenWebPage reads; requestCode defaults to -1.
 */
package com.talvetra.mmutil.web;

import java.io.Serializable;

public class WebRouterConfig {

    public String title;
    public String url;
    public Serializable params;
    public int requestCode = -1;

    public static class Builder {
        /**
         * build returns this same object, so a later setUrl call also changes a config that was
         * already built.
         */
        public WebRouterConfig config = new WebRouterConfig();

        public Builder setUrl(String url) {
            config.url = url;
            return this;
        }

        public WebRouterConfig build() {
            return config;
        }
    }

    public Serializable getParams() {
        return params;
    }
    public int getRequestCode() {
        return requestCode;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
}
