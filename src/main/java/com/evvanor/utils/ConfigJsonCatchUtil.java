/*
 * Each getter reads one key with an opt method from the object cached by get, so an absent key
 * gives an empty string or false instead of throwing.
 */
package com.evvanor.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets/qx_config.json（一个 JSON 对象），首次读取后缓存
 */
public class ConfigJsonCatchUtil {

    private static final String FILE_NAME = "qx_config.json";
    private static JSONObject config;

    private static synchronized JSONObject get(Context context) {
        if (config == null) {
            JSONObject json = new JSONObject();
            try (InputStream in = context.getAssets().open(FILE_NAME)) {
                // The whole asset is copied through a 1024-byte buffer first, since JSONObject
                // parses only complete text.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // If the file is missing or not valid JSON, the empty object is cached and never
            // reread, so every getter falls back to its default.
            config = json;
        }
        return config;
    }

    public static String getQxGameId(Context context) {
        return get(context).optString("qx_game_id");
    }

    public static String getQxFromId(Context context) {
        return get(context).optString("qx_from_id");
    }

    public static boolean getGravityEngineEnable(Context context) {
        // optBoolean also accepts the string "true" in any letter case; anything else or an absent
        // key gives false.
        return get(context).optBoolean("gravity_engine_enable");
    }

    /*广告数据回传的媒体渠道，如 toutiao*/
    public static String getAdvertDataConversionChannelName(Context context) {
        return get(context).optString("advert_data_conversion_channel_name");
    }

    public static String getRewardedVideoId(Context context) {
        return get(context).optString("rewarded_video_id");
    }
}
