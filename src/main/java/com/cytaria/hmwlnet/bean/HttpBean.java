/*
 * Holds a response as two JSON texts, so reading it takes two parses: json into a status object
 * such as HttpMessage, and data into the payload type.
 */
package com.cytaria.hmwlnet.bean;

/**
 * 接口返回：json 为状态对象的 JSON 文本，data 为数据的 JSON 文本
 */
public class HttpBean {
    private String json;

    private String data;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
