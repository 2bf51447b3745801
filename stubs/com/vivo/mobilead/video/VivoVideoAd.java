/*
 * Stand-in for vivo's ad SDK (not to be had here): a reward video ad. A load with a position id
 * answers with a response to play, one without fails, on the main looper. The bridge hands the
 * playing video its activity's pause, resume and Back.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {
    private final String positionId;
    private final VideoAdListener listener;
    private final ActivityBridge bridge = new ActivityBridge();

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.positionId = params.positionId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (positionId == null || positionId.isEmpty()) {
                listener.onAdFailed("no reward video position id");
            } else {
                listener.onAdLoad(new VideoAdResponse(positionId, listener, bridge));
            }
        });
    }

    public ActivityBridge getActivityBridge() {
        return bridge;
    }
}
