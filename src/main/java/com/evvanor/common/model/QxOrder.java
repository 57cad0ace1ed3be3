/*
 * Immutable order value: four fields fixed in the constructor, read by getters.
 */
package com.evvanor.common.model;

/**
 * 游戏订单，金额单位与渠道 PayInfo 一致
 */
public class QxOrder {

    private final String orderId;
    private final String productId;
    private final String productName;
    private final int amount;

    public QxOrder(String orderId, String productId, String productName, int amount) {
        this.orderId = orderId;
        this.productId = productId;
        this.productName = productName;
        // No checks are made: null IDs or a zero or negative amount are stored as given.
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        // SDKManager.pay reads orderId, productName and amount through the getters; onPaySuccess
        // in the example logs this string.
        return "QxOrder{orderId=" + orderId + ", productId=" + productId + ", productName=" + productName + ", amount=" + amount + "}";
    }
}
