/*
 * Contract for a module with a Context-based init and a matching destroy.
 */
package com.evvanor.base;

import android.content.Context;

public interface IModule {
    void init(Context context);

    void destroy();
}
