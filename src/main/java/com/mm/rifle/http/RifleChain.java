/*
 * Walks an interceptor array by position: a chain at index i belongs to interceptors[i], and
 * proceed hands the next interceptor a chain at i + 1.
 */
package com.mm.rifle.http;

import java.io.IOException;

public class RifleChain implements Interceptor.Chain {

    public int index;
    public Interceptor[] interceptors;
    public Request request;

    public RifleChain(int index, Interceptor[] interceptors, Request request) {
        this.index = index;
        this.interceptors = interceptors;
        this.request = request;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        if (index >= interceptors.length) {
            throw new RuntimeException("error interceptors length");
        }

        // The passed request replaces the old one for later links; from index 0, interceptors[1]
        // runs with a chain at index 1.
        RifleChain chain = new RifleChain(index + 1, interceptors, request);
        return interceptors[index + 1].intercept(chain);
    }
}
