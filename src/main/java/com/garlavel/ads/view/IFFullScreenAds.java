package com.garlavel.ads.view;

import android.app.Activity;

/**
 * Base of the ads that cover the screen (interstitial, rewarded), shown over the given activity.
 */
public abstract class IFFullScreenAds extends IFAdsBase {
    protected Activity activity;
    protected boolean isAdsShowing = false;

    public IFFullScreenAds(Activity activity) {
        this.activity = activity;
    }

    public abstract boolean show();

    public abstract void setAutoShow(boolean isAutoShow);

    public abstract boolean isAutoShow();

    public abstract void onDestroy();
}
