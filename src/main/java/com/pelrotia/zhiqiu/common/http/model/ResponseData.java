package com.pelrotia.zhiqiu.common.http.model;

/**
 * The server's reply {ec, em, data}: ec 0 is success, em the message; isEncrypt and isServerKey
 * tell whether and with which key data is encrypted.
 */
public class ResponseData<T> {

    private int ec;

    private String em;

    private T data;

    private boolean isEncrypt;

    private int isServerKey;

    public int getErrorCode() {
        return ec;
    }

    public String getMessage() {
        return em;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public int getIsServerKey() {
        return isServerKey;
    }
}
