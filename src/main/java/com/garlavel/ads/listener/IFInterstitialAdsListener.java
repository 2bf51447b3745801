package com.garlavel.ads.listener;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;

/**
 * Events of an interstitial ad, with the channel that served it.
 */
public interface IFInterstitialAdsListener {
    void onInterstitialLoaded(AdsChannel channel);

    void onInterstitialFailed(AdsChannel channel, AdsErrorCode error);

    void onInterstitialClicked(AdsChannel channel);

    void onInterstitialCollapsed(AdsChannel channel);

    void onInterstitialExpanded(AdsChannel channel);
}
