package talvetra.com.mklibrary.core.utils;

/**
 * The user agent the app gives the container; null leaves the container's own.
 */
public interface MKUA {
    String getUserAgent();
}
