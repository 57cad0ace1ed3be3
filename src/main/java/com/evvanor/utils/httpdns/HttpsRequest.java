/*
 * Holds only an empty callback interface, used as the parameter type of IChannel.getOrderId.
 */
package com.evvanor.utils.httpdns;

public class HttpsRequest {

    public interface ResultInfoCallBack {
    }
}
