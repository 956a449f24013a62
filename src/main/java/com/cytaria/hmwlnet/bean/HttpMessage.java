/*
 * Carries a response status as text, so compare it with equals, not ==.
 */
package com.cytaria.hmwlnet.bean;

/**
 * 接口状态，code 为 "1" 表示成功
 */
public class HttpMessage {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
