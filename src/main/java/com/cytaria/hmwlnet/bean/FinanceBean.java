/*
 * Holds finance data at three levels in one type: a month fills total and orders, a day fills day
 * and orders, and an order fills oid and money. orders is raw JSON text that callers parse again
 * into FinanceBean items, as FinanceAdapter does for a day.
 */
package com.cytaria.hmwlnet.bean;

/**
 * 财务信息：月（total，orders 为每天的 JSON 文本）、天（day，orders 为当天订单的 JSON 文本）、订单（oid，money）
 */
public class FinanceBean {
    private String total;

    private String day;

    private String oid;

    private String money;

    /**
     * Unparsed JSON text; its element type is FinanceBean again, one level down.
     */
    private String orders;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }
}
