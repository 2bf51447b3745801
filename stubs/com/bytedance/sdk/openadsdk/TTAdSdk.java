/*
 * Stand-in for the TT ad SDK (not to be had here): init keeps its settings.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName + " debug=" + config.debug);
    }
}
