/*
 * Single boolean result callback; SDKManager hands it to the channel's pre-init step.
 */
package com.evvanor.utils.callback;

public interface Callback1 {
    void onCallBack(boolean result);
}
