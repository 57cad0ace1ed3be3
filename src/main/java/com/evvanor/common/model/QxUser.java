/*
 * Lazily created singleton; userId is a public field with no setter, null until the first store,
 * and any later login overwrites it.
 */
package com.evvanor.common.model;

/**
 * 当前登录的用户，渠道登录成功后写入 userId
 */
public class QxUser {

    private static QxUser instance;

    public String userId;

    public synchronized static QxUser getInstance() {
        if (null == instance) {
            instance = new QxUser();
        }
        return instance;
    }
}
