package cn.gravity.android;

import android.content.Context;

/**
 * Stand-in for the Gravity Engine SDK's configuration: the access token and the mode.
 */
public class GEConfig {

    public enum ModeEnum {
        DEBUG
    }

    public final String token;
    public ModeEnum mode;

    private GEConfig(String token) {
        this.token = token;
    }

    public static GEConfig getInstance(Context context, String token) {
        return new GEConfig(token);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
