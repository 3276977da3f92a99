/*
 * Holds the inland trace upload and config URLs as a lazily created singleton; both stay empty
 * until init fills them from the inland trace host.
 */
package com.galravan.photon.im;

public class InlandTrace extends Trace {
    private static InlandTrace instance;

    private String TRACE_HOST_URL = "";
    private String TRACE_HOST_CONFIG_URL = "";

    public static InlandTrace getInnerInstance() {
        if (instance == null) {
            synchronized (InlandTrace.class) {
                if (instance == null) {
                    instance = new InlandTrace();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTraceHostUrl() {
        return TRACE_HOST_URL;
    }

    @Override
    public String getTraceConfigUrl() {
        return TRACE_HOST_CONFIG_URL;
    }

    @Override
    public void init(String productId, String deviceId, String channelId) {
        super.init(productId, deviceId, channelId);
        TRACE_HOST_URL = "https://" + DomainHolder.getInstance().getInlandTraceHost() + deviceId + "/" + channelId + "/mlog";
        TRACE_HOST_CONFIG_URL = "https://" + DomainHolder.getInstance().getInlandTraceHost() + deviceId + "/" + channelId + "/config";
    }
}
