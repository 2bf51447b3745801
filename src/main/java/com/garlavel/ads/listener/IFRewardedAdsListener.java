package com.garlavel.ads.listener;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;

/**
 * Events of a rewarded ad, with the channel that served it; onRewarded tells whether the player
 * skipped it.
 */
public interface IFRewardedAdsListener {
    void onRewardedLoaded(AdsChannel channel);

    void onRewardedFailed(AdsChannel channel, AdsErrorCode error);

    void onRewardedExpanded(AdsChannel channel);

    void onRewardedCollapsed(AdsChannel channel);

    void onRewarded(AdsChannel channel, String item, int amount, boolean isSkip);

    void onRewardedClicked(AdsChannel channel);
}
