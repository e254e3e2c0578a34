package com.xdlm.basemodule.mode;

/** Stand-in for the maker's base module: the server's answer envelope. */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}
