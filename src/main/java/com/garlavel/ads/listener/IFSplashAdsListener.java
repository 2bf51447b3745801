package com.garlavel.ads.listener;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;

/**
 * Events of a splash ad, with the channel that served it.
 */
public interface IFSplashAdsListener {
    void onSplashLoaded(AdsChannel channel);

    void onSplashFailed(AdsChannel channel, AdsErrorCode error);

    void onSplashClicked(AdsChannel channel);

    void onSplashCollapsed(AdsChannel channel);

    void onSplashExpanded(AdsChannel channel);
}
