package com.pelrotia.zhiqiu.common.http.exception;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

/**
 * The server answered with a non-zero error code; getData() is the whole parsed response.
 */
public class ResultException extends HttpException {

    private final ResponseData<?> data;

    public ResultException(String message, ResponseData<?> data) {
        super(message);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
