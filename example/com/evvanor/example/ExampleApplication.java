/*
 * Passes the Application's two startup hooks to the QxSDK singleton, each after the superclass
 * call so the base context is attached before the SDK sees it.
 */
package com.evvanor.example;

import android.app.Application;
import android.content.Context;

import com.evvanor.common.QxSDK;

/**
 * 示例游戏的 Application：把两个应用钩子交给 QxSDK
 */
public class ExampleApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        QxSDK.getInstance().applicationAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QxSDK.getInstance().applicationOnCreate(this);
    }
}
