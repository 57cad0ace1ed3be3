/*
 * Immutable role snapshot passed to the channel and data-report calls in SDKManager: nine strings
 * set once by the constructor and read through getters.
 */
package com.evvanor.common.model;

/**
 * 游戏角色数据；等级、战力、VIP 等级和游戏币为数字字符串
 */
public class QxRoleData {

    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String servceId;
    private final String servceName;
    private final String partyname;
    private final String power;
    private final String vipLevel;
    private final String userMoney;

    /**
     * Arguments bind purely by position and all are strings, so swapping two compiles silently;
     * nothing is parsed here, so a non-numeric level or power is stored exactly as given.
     */
    public QxRoleData(String roleId, String roleName, String roleLevel, String servceId, String servceName,
                      String partyname, String power, String vipLevel, String userMoney) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.servceId = servceId;
        this.servceName = servceName;
        this.partyname = partyname;
        this.power = power;
        this.vipLevel = vipLevel;
        this.userMoney = userMoney;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServceId() {
        return servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public String getPartyname() {
        return partyname;
    }

    public String getPower() {
        return power;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getUserMoney() {
        return userMoney;
    }

    @Override
    public String toString() {
        // Keys are printed as the fields are spelled, including servceId, servceName and
        // partyname, so logs show those names.
        return "QxRoleData{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", servceId=" + servceId + ", servceName=" + servceName + ", partyname=" + partyname
                + ", power=" + power + ", vipLevel=" + vipLevel + ", userMoney=" + userMoney + "}";
    }
}
