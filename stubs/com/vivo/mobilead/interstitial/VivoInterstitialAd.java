/*
 * Stand-in for vivo's ad SDK (not to be had here): an interstitial ad. A load with a position id
 * is ready, one without fails; a shown ad is a plain dialog naming its position id, with a button
 * that opens the ad and one that closes it. Answers come on the main looper.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final String positionId;
    private final IAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.positionId = params.positionId;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (positionId == null || positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError("no interstitial position id"));
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Interstitial ad " + positionId);
        layout.addView(text);
        Button open = new Button(activity);
        open.setText("Open");
        open.setOnClickListener(v -> listener.onAdClick());
        layout.addView(open);
        Dialog dialog = new Dialog(activity);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdShow();
    }
}
