/*
 * Plain holder for one order's details, filled by property name. Every value, amounts and counts
 * included, is kept as a String and must be parsed before any arithmetic.
 */
package com.cytaria.hmwlnet.bean;

/**
 * 订单详情
 */
public class OrderDetail {
    /**
     * A bean mapper such as fastjson derives property names from these accessors, so getOrder_name
     * maps to order_name; renaming an accessor changes the key it reads and writes.
     */
    private String oid;

    private String order_name;

    private String order_tel;

    private String order_time;

    private String order_pcc;

    private String order_address;

    /**
     * Stored as text, so it must be parsed before summing or comparing, since "10" sorts before
     * "9" as a string.
     */
    private String money;

    private String order_type;

    private String pay_type;

    private String rec_name;

    private String rec_tel;

    private String rec_pcc;

    private String rec_address;

    private String goods_name;

    /**
     * The spelling goods_volum must stay as it is, because the accessor name fixes the key it maps
     * to.
     */
    private String goods_volum;

    private String gtype;

    private String delivery;

    private String insured;

    private String remarks;

    private String collection;

    /**
     * Also text, like money; parse it before use as a number.
     */
    private String collection_money;

    /**
     * Count and weight are text too; a blank value fails numeric parsing.
     */
    private String goods_nums;

    private String goods_weight;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_tel() {
        return order_tel;
    }

    public void setOrder_tel(String order_tel) {
        this.order_tel = order_tel;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_pcc() {
        return order_pcc;
    }

    public void setOrder_pcc(String order_pcc) {
        this.order_pcc = order_pcc;
    }

    public String getOrder_address() {
        return order_address;
    }

    public void setOrder_address(String order_address) {
        this.order_address = order_address;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public String getRec_tel() {
        return rec_tel;
    }

    public void setRec_tel(String rec_tel) {
        this.rec_tel = rec_tel;
    }

    public String getRec_pcc() {
        return rec_pcc;
    }

    public void setRec_pcc(String rec_pcc) {
        this.rec_pcc = rec_pcc;
    }

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_volum() {
        return goods_volum;
    }

    public void setGoods_volum(String goods_volum) {
        this.goods_volum = goods_volum;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getInsured() {
        return insured;
    }

    public void setInsured(String insured) {
        this.insured = insured;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCollection_money() {
        return collection_money;
    }

    public void setCollection_money(String collection_money) {
        this.collection_money = collection_money;
    }

    public String getGoods_nums() {
        return goods_nums;
    }

    public void setGoods_nums(String goods_nums) {
        this.goods_nums = goods_nums;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }
}
