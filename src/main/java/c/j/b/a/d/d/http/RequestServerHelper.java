package c.j.b.a.d.d.http;

import com.pelrotia.zhiqiu.common.http.config.IRequestServer;
import com.pelrotia.zhiqiu.common.http.model.BodyType;

public final class RequestServerHelper {
    /**
     * Every server defaults to form bodies and an empty base URL.
     */
    public static BodyType getBodyType(IRequestServer iRequestServer) {
        return BodyType.FORM;
    }

    public static String getBaseUrl(IRequestServer iRequestServer) {
        return "";
    }
}
