/*
 * Stand-in for vivo's ad SDK (not to be had here): a banner ad. Its view is a plain view naming its
 * position id; ready (or failed, without an id) is answered on the main looper after it is made,
 * and a tap on the view opens the ad.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final TextView view;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        view = new TextView(activity);
        view.setText("Banner ad " + params.positionId + " (every " + params.refreshIntervalSeconds + " s)");
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(v -> listener.onAdClick());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (params.positionId == null || params.positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError("no banner position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public void setShowClose(boolean showClose) {
    }

    public void destroy() {
        destroyed = true;
    }
}
