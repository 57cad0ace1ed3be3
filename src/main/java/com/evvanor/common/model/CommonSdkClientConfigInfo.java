/*
 * Created lazily under a synchronized getInstance so concurrent first calls share one object; the
 * game ID stays null until set.
 */
package com.evvanor.common.model;

/**
 * 客户端公共配置，游戏 ID 在 SDK 初始化时写入
 */
public class CommonSdkClientConfigInfo {

    private static CommonSdkClientConfigInfo instance;

    private String gameId;

    public synchronized static CommonSdkClientConfigInfo getInstance() {
        if (null == instance) {
            instance = new CommonSdkClientConfigInfo();
        }
        return instance;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
