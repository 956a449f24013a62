/*
 * Holds one user's account and location data as text. Because it is Serializable, it can be passed
 * whole in an Intent extra or a Bundle. saveBaseInfo keeps only sid and id from it, and orders
 * holds the home page orders as unparsed JSON text.
 */
package com.cytaria.hmwlnet.bean;

import java.io.Serializable;

/**
 * 网点用户信息，orders 为首页订单的 JSON 文本
 */
public class UserInfo implements Serializable {
    private String id;

    /**
     * BaseActivity.saveBaseInfo stores this value together with id under the preference keys "sid"
     * and "id".
     */
    private String sid;

    private String name;

    private String net_tel;

    private String province;

    private String city;

    private String county;

    private String address;

    private String user_photo;

    /**
     * Raw JSON text; it must be parsed before use, as FinanceAdapter does with its own orders
     * text.
     */
    private String orders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNet_tel() {
        return net_tel;
    }

    public void setNet_tel(String net_tel) {
        this.net_tel = net_tel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }
}
