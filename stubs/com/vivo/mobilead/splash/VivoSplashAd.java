/*
 * Stand-in for vivo's ad SDK (not to be had here): a splash ad, fetched when it is made. With a
 * position id it presents for PRESENT_TIME_MS and is then dismissed; without one there is no ad.
 * Answers come on the main looper.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    public static final long PRESENT_TIME_MS = 3000;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (params.positionId == null || params.positionId.isEmpty()) {
                listener.onNoAD(new AdError("no splash position id"));
                return;
            }
            Log.i("VivoSplashAd", "splash " + params.positionId + " of " + params.appTitle);
            listener.onADPresent();
            handler.postDelayed(listener::onADDismissed, PRESENT_TIME_MS);
        });
    }
}
