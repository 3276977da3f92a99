/*
 * Retries a request after an IOException, allowing up to maxRetries extra attempts, logging each
 * failure and rethrowing the last one.
 */
package com.talvetra.interceptor;

import com.galravan.mdlog.MDLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    public int maxRetries;

    @Override
    public Response intercept(Chain chain) throws IOException {
        int retryNum = 0;
        // With maxRetries 2, attempts run at retryNum 0, 1 and 2, and the third failure is
        // rethrown, so the loop ends only by return or throw.
        while ( retryNum <= maxRetries) {
            try {
                return chain.proceed(chain.request());
            }catch (IOException exception){
                MDLog.printErrStackTrace("SampleHttp" , exception);
                if (retryNum >= maxRetries){
                    throw exception;
                }
                retryNum++;
                continue;
            }
        }


        // Reached only when maxRetries is negative, where the loop never runs and one plain
        // attempt is made.
        return chain.proceed(chain.request());
    }
}
