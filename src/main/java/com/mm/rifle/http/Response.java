/*
 * Carries the status code and body text returned by RifleHttp.
 */
package com.mm.rifle.http;

public class Response {
    public String body;
    public int code;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;

    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public boolean isSuccessful() {
        // True only for 2xx codes: 204 passes, while 302 and the code 0 used for failed calls do
        // not.
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", responseStr='" + body + '\'' +
                '}';
    }
}
