/*
 * Role reporting hooks on the channel; SDKManager calls each before sending the matching
 * data-report event.
 */
package com.evvanor.common.service.distribute;

import android.app.Activity;

import com.evvanor.common.model.QxRoleData;

/**
 * 角色数据上报
 */
public interface IRoleDataAnaly {
    void submitGameData(Activity activity, QxRoleData roleData);

    void roleCreate(Activity activity, QxRoleData roleData);

    void roleLevelUpdate(Activity activity, QxRoleData roleData);
}
