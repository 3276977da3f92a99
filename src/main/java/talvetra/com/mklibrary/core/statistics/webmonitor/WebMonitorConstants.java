/*
 * Groups four empty nested interfaces; none declares any constant.
 */
package talvetra.com.mklibrary.core.statistics.webmonitor;

public interface WebMonitorConstants {

    interface ERROR_TYPE {
    }

    interface LEVEL {
    }

    interface NetworkType {
    }

    interface WebType {
    }
}
