/*
 * Stands in for the push SDK's remote channel service interface (AIDL in the push process).
 */
package com.galravan.photon.push.service;

import android.os.Bundle;

public interface RemoteChannelService {
    Bundle executeAction(Bundle params, String action);
}
