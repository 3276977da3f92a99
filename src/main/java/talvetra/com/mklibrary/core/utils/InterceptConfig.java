package talvetra.com.mklibrary.core.utils;

/**
 * Lets the app take over a URL before the container loads it.
 */
public interface InterceptConfig {
    /**
     * @return true when the app handled the URL and the page must not load it
     */
    boolean interceptUrl(String url);
}
