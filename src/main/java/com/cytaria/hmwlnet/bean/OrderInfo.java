/*
 * Serializable holder for one order returned by the server. Every field, the collection money
 * included, stays a String, so nothing here parses or formats numbers. The HongYe request helpers
 * fill it through these setters when fastjson binds each element of a JSON order array.
 */
package com.cytaria.hmwlnet.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String oid;

    private String order_pcc;

    private String collection_money;

    private String rec_pcc;

    private String order_type;

    public String getCollection_money() {
        return collection_money;
    }

    public void setCollection_money(String collection_money) {
        this.collection_money = collection_money;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrder_pcc() {
        return order_pcc;
    }

    public void setOrder_pcc(String order_pcc) {
        this.order_pcc = order_pcc;
    }

    public String getRec_pcc() {
        return rec_pcc;
    }

    public void setRec_pcc(String rec_pcc) {
        this.rec_pcc = rec_pcc;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
