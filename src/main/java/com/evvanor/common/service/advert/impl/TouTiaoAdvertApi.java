/*
 * All purchase fields are read from the static GravityEngineManager.instance rather than from
 * arguments, so the report carries whatever that instance holds when this runs.
 */
package com.evvanor.common.service.advert.impl;

import com.bytedance.applog.game.GameReportHelper;
import com.evvanor.inner.gravityEngineReport.GravityEngineManager;
import com.evvanor.utils.futils.LoggerUtil;

/**
 * 头条（巨量）付费回传。GravityEngineManager.payTraceToutiao 通过反射按类名创建并调用 toutiaoPayReport。
 */
public class TouTiaoAdvertApi {

    /*上报 GravityEngineManager 当前订单，金额为引力返回的回传值*/
    public void toutiaoPayReport() {
        GravityEngineManager order = GravityEngineManager.instance;
        LoggerUtil.d("头条充值上报-orderId:" + order.getOrderId() + ", postbackValue:" + order.getPostbackValue());
        // The content type fills both the type and name arguments, with quantity 1 and success
        // true.
        GameReportHelper.onEventPurchase(order.getContentType(), order.getContentType(), order.getOrderId(), 1,
                order.getPayType(), order.getCurrency(), true, order.getPostbackValue());
    }
}
