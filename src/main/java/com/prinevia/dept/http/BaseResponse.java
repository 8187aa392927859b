package com.prinevia.dept.http;

/**
 * One backend reply: {"code": N, "data": ...}. data is kept as text (see JsonConverterFactory).
 */
public class BaseResponse {
    private int code;
    private String data;

    public BaseResponse(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
