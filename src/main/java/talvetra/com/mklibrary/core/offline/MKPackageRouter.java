package talvetra.com.mklibrary.core.offline;

/**
 * Routes page URLs: which open in the container, and which are answered from offline packages.
 */
public class MKPackageRouter {
    /** Whether url opens in the container (http, https and local files). */
    public static boolean isContainerUrl(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://") || url.startsWith("file://"));
    }
}
