package com.zalronix.kuaiji.httpbean;

/**
 * The order created by CreateOrderInfo.
 */
public class CreateOrderId extends ZYBaseHttpBean {

    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }
}
