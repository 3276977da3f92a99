/*
 * Stands in for the push SDK's AIDL stub of the remote channel service. The push process is not
 * rebuilt: the service it returns answers "watch" with no channel and every other action with an
 * empty bundle.
 */
package com.galravan.photon.push.service;

import android.os.Bundle;
import android.os.IBinder;

public abstract class RemoteChannelStub implements RemoteChannelService {

    public static RemoteChannelService asInterface(IBinder binder) {
        return new RemoteChannelService() {
            @Override
            public Bundle executeAction(Bundle params, String action) {
                Bundle result = new Bundle();
                if ("watch".equals(action)) {
                    result.putBoolean("has_channel", false);
                }
                return result;
            }
        };
    }
}
