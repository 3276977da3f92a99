package com.d.mobile.gogo.tools.secret;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * Asks the server for its public key; the reply lets MCrypto derive the session key.
 */
public class ExchangePublicKeyApi implements IRequestApi {

    @Override
    public String getApi() {
        return "v1/common/secret/exchangeKey";
    }
}
