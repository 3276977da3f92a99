package talvetra.com.mklibrary.core.safety;

/**
 * Decides which pages may use the container's bridges.
 */
public interface ISafetyConfig {
    /** Whether the page at url may call bridges. */
    boolean isSafeUrl(String url);
}
