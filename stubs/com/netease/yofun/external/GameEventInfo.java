package com.netease.yofun.external;

/**
 * Stand-in for the MuMu channel SDK's game event, built with GameEventInfoBuilder; fields are public for reading back.
 */
public class GameEventInfo {
    public GameEventType eventType;
    public String roleId;
    public String roleName;
    public long roleLevel;
    public String serverId;
    public String serverName;
    public String roleType;
    public String partyName;
    public long powerNum;
    public long gameVipLevel;
    public long gameMoney;

    public static class GameEventInfoBuilder {
        private final GameEventInfo info = new GameEventInfo();

        public GameEventInfoBuilder eventType(GameEventType eventType) {
            info.eventType = eventType;
            return this;
        }

        public GameEventInfoBuilder roleId(String roleId) {
            info.roleId = roleId;
            return this;
        }

        public GameEventInfoBuilder roleName(String roleName) {
            info.roleName = roleName;
            return this;
        }

        public GameEventInfoBuilder roleLevel(long roleLevel) {
            info.roleLevel = roleLevel;
            return this;
        }

        public GameEventInfoBuilder serverId(String serverId) {
            info.serverId = serverId;
            return this;
        }

        public GameEventInfoBuilder serverName(String serverName) {
            info.serverName = serverName;
            return this;
        }

        public GameEventInfoBuilder roleType(String roleType) {
            info.roleType = roleType;
            return this;
        }

        public GameEventInfoBuilder partyName(String partyName) {
            info.partyName = partyName;
            return this;
        }

        public GameEventInfoBuilder powerNum(long powerNum) {
            info.powerNum = powerNum;
            return this;
        }

        public GameEventInfoBuilder gameVipLevel(long gameVipLevel) {
            info.gameVipLevel = gameVipLevel;
            return this;
        }

        public GameEventInfoBuilder gameMoney(long gameMoney) {
            info.gameMoney = gameMoney;
            return this;
        }

        public GameEventInfo build() {
            return info;
        }
    }
}
