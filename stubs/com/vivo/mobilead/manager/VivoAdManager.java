/*
 * Stand-in for vivo's ad SDK (not to be had here): init keeps the media app id.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String appId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String id) {
        appId = id;
        Log.i("VivoAdManager", "init " + appId);
    }
}
