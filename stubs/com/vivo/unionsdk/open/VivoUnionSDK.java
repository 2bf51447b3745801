/*
 * Stand-in for vivo's union SDK (not to be had here): init keeps the app id, exit asks the player
 * in a plain dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    private static String appId;

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
        Log.i("VivoUnionSDK", "init " + appId);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        Log.i("VivoUnionSDK", "exit dialog");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game? (" + appId + ")")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
