/*
 * Intercepts nothing: interceptUrl returns false for every URL, null included.
 */
package talvetra.com.mklibrary.core.impl;

import talvetra.com.mklibrary.core.utils.InterceptConfig;

/** Takes over no URL. */
public class SimpleInterceptConfig implements InterceptConfig {
    @Override
    public boolean interceptUrl(String url) {
        return false;
    }
}
