/*
 * Stands in, under Robolectric (robolectric.properties: shadows), for the device SDK's native
 * library "smses" behind com.talvetra.hdata.android.Coded.doCommand (102 encrypts the device
 * payload, 104 decodes the built-in config, such as the upload URL). No native code runs in this
 * host, where System.loadLibrary does nothing, and its built-in values are not rebuilt: every
 * command answers empty bytes.
 */
package stubs.shadows;

import com.talvetra.hdata.android.Coded;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Coded.class)
public class ShadowCoded {

    @Implementation
    protected static byte[] doCommand(byte[] src, int command) {
        return new byte[0];
    }
}
