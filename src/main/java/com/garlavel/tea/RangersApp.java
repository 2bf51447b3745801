/*
 * Holds one lazily created instance that configures the AppLog analytics SDK and forwards named
 * events with JSON parameters to it. MainActivity calls init during onCreate, before any of its
 * reportEvent calls.
 */
package com.garlavel.tea;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONObject;

public class RangersApp {
    private RangersApp() {}

    private static RangersApp _instance;

    public static RangersApp instance() {
        if (_instance == null) {
            _instance = new RangersApp();
        }
        return _instance;
    }

    public void init(Context context, String appId, String channel, boolean enablePlay) {
        InitConfig config = new InitConfig(appId, channel);
        config.setUriConfig(0);
        config.setEnablePlay(enablePlay);
        // Turns off the SDK's own log output before init runs.
        AppLog.setEnableLog(false);
        AppLog.init(context, config);
    }

    public void reportEvent(String event, JSONObject extendParams) {
        AppLog.onEventV3(event, extendParams);
    }
}
