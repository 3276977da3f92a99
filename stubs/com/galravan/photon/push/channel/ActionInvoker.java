/*
 * Stands in for the push SDK's channel action interface (actions run in the push service process).
 */
package com.galravan.photon.push.channel;

import android.os.Bundle;

public interface ActionInvoker {
    Bundle executeAction(Bundle params, String action);
}
