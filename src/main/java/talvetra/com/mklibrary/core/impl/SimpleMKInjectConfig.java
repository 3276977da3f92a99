/*
 * Supplies no config value: getConfigValue always returns null.
 */
package talvetra.com.mklibrary.core.impl;

import talvetra.com.mklibrary.core.utils.MKInjectConfig;

/** No signed-in user. */
public class SimpleMKInjectConfig implements MKInjectConfig {
    @Override
    public String getConfigValue() {
        return null;
    }
}
