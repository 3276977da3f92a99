package talvetra.com.mklibrary.core.api;

/**
 * The container's config requests, set at init: check one package's update, list packages to
 * update, page config; logUpload, the log upload request, is set by nothing here.
 */
public class RequestConfig {
    public static MkRequest checkUpdate;
    public static MkRequest updateList;
    public static MkRequest webConfig;
    public static MkRequest logUpload;

    public static void init(MkRequest checkUpdate, MkRequest updateList, MkRequest webConfig) {
        RequestConfig.checkUpdate = checkUpdate;
        RequestConfig.updateList = updateList;
        RequestConfig.webConfig = webConfig;
    }
}
