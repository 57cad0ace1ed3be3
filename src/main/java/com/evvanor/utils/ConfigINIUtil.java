/*
 * Every getter goes through get, which holds the class lock, trims the value and returns an empty
 * string for an absent key.
 */
package com.evvanor.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 读取 assets/qx_config.ini（key=value 每行一项），首次读取后缓存
 */
public class ConfigINIUtil {

    private static final String FILE_NAME = "qx_config.ini";
    private static Properties config;

    private static synchronized String get(Context context, String key) {
        if (config == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(FILE_NAME)) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On a missing or unreadable file the empty Properties is still cached, so later calls
            // never retry and every key reads as empty.
            config = properties;
        }
        return config.getProperty(key, "").trim();
    }

    /*引力引擎 AppId*/
    public static String getYinLiAppId(Context context) {
        return get(context, "yinli_app_id");
    }

    /*引力引擎 AccessToken*/
    public static String getYinLiToken(Context context) {
        return get(context, "yinli_token");
    }

    public static boolean getLogDebug(Context context) {
        // parseBoolean is true only for "true" in any letter case; an absent or other value gives
        // false.
        return Boolean.parseBoolean(get(context, "log_debug"));
    }
}
