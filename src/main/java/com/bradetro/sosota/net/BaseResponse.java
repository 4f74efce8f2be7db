/*
 * Wraps each server answer as code, message and data, filled in by Gson. Only code 200 counts as
 * success, and failure builds a local answer whose data stays null.
 */
package com.bradetro.sosota.net;

/** The server's answer; a failed call gives code -1 and the reason. */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public static <T> BaseResponse<T> failure(String msg) {
        BaseResponse<T> response = new BaseResponse<>();
        response.code = -1;
        response.msg = msg;
        return response;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
