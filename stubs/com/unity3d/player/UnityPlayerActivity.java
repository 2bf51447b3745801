/*
 * Stand-in for Unity's player activity (Unity can't be had here): a plain Activity, so that the
 * project's activities start without the engine.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
