/*
 * One shared on/off flag reached through getInstance(); it stays off until setEnabled(true) is
 * called.
 */
package talvetra.com.mklibrary.core.statistics.log;

/**
 * Switch of the container's bridge-call statistics (MKBridgeRecord).
 */
public class MKLogManager {
    private static final MKLogManager INSTANCE = new MKLogManager();
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    private volatile boolean enabled;

    public static MKLogManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
