package com.garlavel.ads.listener;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;

/**
 * Events of a banner ad, with the channel that served it.
 */
public interface IFBannerAdsListener {
    void onBannerLoaded(AdsChannel channel);

    void onBannerFailed(AdsChannel channel, AdsErrorCode error);

    void onBannerClicked(AdsChannel channel);

    void onBannerCollapsed(AdsChannel channel);

    void onBannerExpanded(AdsChannel channel);
}
