package talvetra.com.mklibrary.core.api;

/**
 * The container's config requests, set at init: check one package's update (a), list packages to
 * update (b), page config (c); d, the log upload request, is set by nothing here.
 */
public class RequestConfig {
    public static MkRequest a;
    public static MkRequest b;
    public static MkRequest c;
    public static MkRequest d;

    public static void init(MkRequest checkUpdate, MkRequest updateList, MkRequest webConfig) {
        a = checkUpdate;
        b = updateList;
        c = webConfig;
    }
}
