package com.garlavel.ads.listener;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;

/**
 * Events of a native ad, with the channel that served it.
 */
public interface IFNativeAdsListener {
    void onNativeLoaded(AdsChannel channel);

    void onNativeFailed(AdsChannel channel, AdsErrorCode error);

    void onNativeClicked(AdsChannel channel);

    void onNativeCollapsed(AdsChannel channel);

    void onNativeExpanded(AdsChannel channel);
}
