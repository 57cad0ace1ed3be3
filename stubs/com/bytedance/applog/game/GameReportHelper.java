package com.bytedance.applog.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Toutiao conversion SDK's game event reporting (an ad service, not rebuilt here): each purchase
 * report is kept in purchases as its arguments.
 */
public class GameReportHelper {

    public static final List<String> purchases = new ArrayList<>();

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
                                       boolean isSuccess, int amount) {
        purchases.add(Arrays.asList(type, name, id, num, channel, currency, isSuccess, amount).toString());
    }
}
