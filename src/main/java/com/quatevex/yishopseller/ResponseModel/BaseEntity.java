package com.quatevex.yishopseller.ResponseModel;

/**
 * Bare reply envelope, read through getters: code 0 is success, message describes the result.
 */
public class BaseEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
