package com.garlavel.ads.view;

/**
 * Base of every ad wrapper: loading state, and the calls that preload it and ask about it.
 */
public abstract class IFAdsBase {
    protected boolean isAdsLoading = false;

    public abstract void preload();

    public abstract boolean isPreloaded();

    public abstract boolean isAdsLoading();
}
