/*
 * Stand-in for the analytics SDK (not to be had here): each event, with its params and the app id
 * and channel of init, goes to the log under the tag "AppLog" as its upload.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static InitConfig config;

    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "aid=" + config.aid + " channel=" + config.channel + " event=" + event + " params=" + params);
    }
}
