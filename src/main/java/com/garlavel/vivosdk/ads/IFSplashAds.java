/*
 * Starts the splash screen by launching SplashActivity from a stored activity; no ad is fetched by
 * this class. getInstance creates the shared object lazily. init must run on it before
 * showSplashAds, because the Intent is built from the activity that init stores. isPreloaded
 * always returns true and isAdsLoading always returns false, so anyone polling them sees the
 * splash as ready.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garlavel.ads.listener.IFSplashAdsListener;
import com.garlavel.ads.view.IFAdsBase;
import com.garlavel.kittyhome.vivo.sdk.SplashActivity;
import com.vivo.mobilead.splash.VivoSplashAd;

public class IFSplashAds extends IFAdsBase {
    private static final String TAG = "SplashAds";

    protected static IFSplashAds mInstance = null;

    private boolean canJump = false;
    protected VivoSplashAd splashAd;
    public IFSplashAdsListener listener;
    protected Activity context;
    protected boolean autoShow;
    protected boolean isDebug;
    protected boolean isDebugMode;
    private boolean isLoaded;

    /**
     * Unlike the rewarded ad, init here is an instance method and is called on getInstance(). It
     * also resets autoShow and isLoaded each time.
     */
    public void init(Activity context) {
        this.context = context;
        this.isDebug = true;
        this.autoShow = false;
        this.isLoaded = false;
    }

    public static IFSplashAds getInstance() {
        if (mInstance == null) {
        	mInstance = new IFSplashAds();
        }
        return mInstance;
    }

    @Override
    public boolean isPreloaded() {
        return true;
    }

    @Override
    public boolean isAdsLoading() {
        return false;
    }

    /**
     * Only logs when init has not run, then goes on to build the Intent.
     */
    public void showSplashAds() {
        if (context == null) {
            Log.i(TAG,"garlaVelLog: SplashAds ads did not initialized, please call 'SplashAds.init(context)' ");
        }
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void preload() {
    }

    public void setAdsListener(IFSplashAdsListener listener) {
        this.listener = listener;
    }

    public void setDebugMode(boolean mode){
        this.isDebugMode = mode;
    }

}
