/*
 * Lifecycle hooks a channel receives from SDKManager's activity callbacks; onNewIntent,
 * onActivityResult and onConfigurationChanged take no Activity.
 */
package com.evvanor.common.service.distribute;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 游戏 Activity 生命周期
 */
public interface IActivityCycle {
    void onNewIntent(Intent intent);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);
}
