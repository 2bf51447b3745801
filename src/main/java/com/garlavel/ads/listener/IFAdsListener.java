package com.garlavel.ads.listener;

/**
 * Events of every ad type, keyed by the AdsType value of the ad that sent them.
 */
public interface IFAdsListener {
    void onAdsLoaded(int eventCode);

    void onAdsFailed(int eventCode, String msg);

    void onAdsClicked(int eventCode);

    void onAdsExpanded(int eventCode);

    void onAdsCollapsed(int eventCode);

    void onAdsRewarded(String adChannel, int amount, boolean skip);
}
