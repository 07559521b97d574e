/*
 * One order row: id, goods picture, title, price as a string, detail page URL, time and status.
 * Only the status has a setter, so it is the one field callers can change after the object is
 * filled.
 */
package com.dalsaza.whds.entity;

/**
 * 订单信息
 */
public class OrderInfoEntity {

    private String orderId;
    private String goodsPicUrl;
    private String goodsTittle;
    private String goodsPrice;
    private String orderDetailUrl;
    private long orderTime;
    private int orderStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public String getGoodsTittle() {
        return goodsTittle;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getOrderDetailUrl() {
        return orderDetailUrl;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
