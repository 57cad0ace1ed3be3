/*
 * Application-level hooks for onCreate and base-context attach, which SDKManager forwards to its
 * channel.
 */
package com.evvanor.common.service.distribute;

import android.app.Application;
import android.content.Context;

public interface IApplication {
    void applicationOnCreate(Application application);

    void attachBaseContext(Application application, Context base);
}
