/*
 * Stand-in for Unity's player (Unity can't be had here): UnitySendMessage logs, under the tag
 * "Unity", what the Unity side would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
