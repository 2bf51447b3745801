/*
 * Stand-in for vivo's ad SDK (not to be had here): events of an interstitial or banner ad.
 */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdShow();

    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdClick();

    void onAdClosed();
}
