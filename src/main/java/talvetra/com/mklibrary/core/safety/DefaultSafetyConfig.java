package talvetra.com.mklibrary.core.safety;

/**
 * Lets http(s) and local-file pages call bridges.
 */
public class DefaultSafetyConfig implements ISafetyConfig {
    @Override
    public boolean isSafeUrl(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://") || url.startsWith("file://"));
    }
}
