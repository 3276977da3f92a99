/*
 * Checks that BusinessDecryptResponseHandler turns a reply envelope into the requested
 * ResponseData type. `reply` builds an encrypted envelope whose isServerKey value picks the key.
 * Key type 1 carries a payload made by `encryptWithHash`. Key type 2 carries a payload made by
 * `encrypt` after a uuid has been saved. A reply without the encrypt flag has its data object
 * parsed as it is.
 */
package com.d.mobile.gogo.tools.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.d.mobile.gogo.common.entity.H5ConfigEntity;
import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.talvetra.obvavio.MCrypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Replies encrypted by MCrypto under the init key and under the exchanged key come back as the
 * caller's type; a plain reply is parsed as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDecryptResponseHandlerTest {

    private final BusinessDecryptResponseHandler handler = new BusinessDecryptResponseHandler();

    /**
     * `data` is placed between quotes without escaping, so it must contain no quote or backslash.
     */
    private static String reply(int keyType, String data) {
        return "{\"ec\":0,\"isEncrypt\":true,\"isServerKey\":" + keyType + ",\"data\":\"" + data + "\"}";
    }

    @Test
    public void decryptsWithEachKey() {
        Context context = RuntimeEnvironment.getApplication();
        GlobalConfig.appContext = context;
        // MCrypto is initialised with the context before `getInstance` is called.
        MCrypto.init(context);
        MCrypto crypto = MCrypto.getInstance();

        // Key type 1 with a hashed payload must decode to an H5ConfigEntity whose privacy field is
        // "p".
        ResponseData<H5ConfigEntity> initKey = (ResponseData<H5ConfigEntity>) handler.decodeResponse(
                reply(1, crypto.encryptWithHash("{\"privacy\":\"p\"}")),
                new TypeToken<ResponseData<H5ConfigEntity>>() { }.getType());
        assertEquals("p", initKey.getData().privacy);

        // A uuid is saved before the key type 2 payload is encrypted and decoded. The list's
        // second element must come back as "b".
        crypto.saveUuid(context, "exchanged");
        ResponseData<List<String>> serverKey = (ResponseData<List<String>>) handler.decodeResponse(
                reply(2, crypto.encrypt(context, "[\"a\",\"b\"]")),
                new TypeToken<ResponseData<List<String>>>() { }.getType());
        assertEquals("b", serverKey.getData().get(1));
        crypto.saveUuid(context, null);

        // With no isEncrypt field, ec 3 becomes the error code and the data object is read
        // directly, giving report "r".
        ResponseData<H5ConfigEntity> plain = (ResponseData<H5ConfigEntity>) handler.decodeResponse(
                "{\"ec\":3,\"data\":{\"report\":\"r\"}}", new TypeToken<ResponseData<H5ConfigEntity>>() { }.getType());
        assertEquals(3, plain.getErrorCode());
        assertEquals("r", plain.getData().report);
    }
}
