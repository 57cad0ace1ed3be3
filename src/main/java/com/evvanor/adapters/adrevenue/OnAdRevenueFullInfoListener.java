package com.evvanor.adapters.adrevenue;

/**
 * 广告适配器收到的事件监听
 */
public interface OnAdRevenueFullInfoListener {
}
