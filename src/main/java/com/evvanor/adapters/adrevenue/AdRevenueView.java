/*
 * Adds nothing to FrameLayout; it only gives ad adapters a distinct return type.
 */
package com.evvanor.adapters.adrevenue;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告适配器创建的广告视图，由游戏加入自己的布局
 */
public class AdRevenueView extends FrameLayout {
    public AdRevenueView(Context context) {
        super(context);
    }
}
