package com.evvanor.adapters.adrevenue;

/**
 * 游戏传入的广告监听，原样交给广告适配器
 */
public interface OnAdRevenueListener extends OnAdRevenueFullInfoListener {
}
