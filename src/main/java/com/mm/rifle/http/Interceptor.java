/*
 * Defines request-chain links: an interceptor reads the request and may call proceed.
 */
package com.mm.rifle.http;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
