package com.hz.amk.common.base;

/**
 * Every server answer: code (200 = success) and msg; the payload fields of a subclass sit next to
 * them.
 */
public class BaseModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
