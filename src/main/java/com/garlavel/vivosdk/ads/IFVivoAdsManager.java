/*
 * Acts as one facade that the game calls for every vivo ad type. It also relays every ad event
 * back to the game. initAdsSDK reads the channel switch, starts the vivo SDK with the app id from
 * the manifest and sets isActivated. initIFAds then creates the banner, interstitial and rewarded
 * singletons, registers this object as their listener and preloads them. Calls made by ad-type
 * number go through AdsType.getTypeByValue to the matching singleton. Almost all of them are gated
 * on isActivated and isChannelAdsEnable. Ad events come back through the listener methods here and
 * are passed on to the IFAdsListener as the generic callbacks, keyed by the AdsType value. Splash
 * events also go to splashAdsListener.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.content.Context;

import com.garlavel.ads.listener.IFAdsListener;
import com.garlavel.ads.listener.IFBannerAdsListener;
import com.garlavel.ads.listener.IFInterstitialAdsListener;
import com.garlavel.ads.listener.IFNativeAdsListener;
import com.garlavel.ads.listener.IFRewardedAdsListener;
import com.garlavel.ads.listener.IFSplashAdsListener;
import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;
import com.garlavel.ads.util.AdsOrientation;
import com.garlavel.ads.util.AdsType;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.config.IFAdsConfigManager;
import com.garlavel.kittyhome.vivo.MainActivity;
import com.vivo.mobilead.manager.VivoAdManager;

public class IFVivoAdsManager implements IFBannerAdsListener, IFRewardedAdsListener, IFInterstitialAdsListener, IFSplashAdsListener, IFNativeAdsListener {
    /**
     * While DEBUG is true the interstitial and rewarded show paths skip the isActivated and enable
     * checks and show toasts with the app id and flags; they still need initIFAds to have made the
     * ads.
     */
    public static boolean DEBUG = true;
    /**
     * Manifest meta-data key that holds the vivo app id passed to VivoAdManager.init.
     */
    private static final String VIVO_ADS_APPID = "vivo_ads_app_id";
    private Context ctx;
    protected static IFVivoAdsManager instance = null;
    protected IFAdsListener listener = null;
    protected IFSplashAdsListener splashAdsListener = null;
    /**
     * Stays true until initAdsSDK reads the config switch. Before that, the init methods do not
     * stop on it.
     */
    public boolean isChannelAdsEnable = true;

    /**
     * Set by initAdsSDK after the SDK is started, or by setAdsActive. Every gated call does
     * nothing while it is false.
     */
    private boolean isActivated;
    private AdsOrientation adsOrientation = AdsOrientation.PORTRAIT;
    private boolean isDebugMode = false;

    protected IFVivoAdsManager() {

    }

    /**
     * The instance is created on first use, so getInstance always returns the same non-null
     * object.
     */
    public static IFVivoAdsManager getInstance() {
        if (instance == null) {
            instance = new IFVivoAdsManager();
        }
        return instance;
    }

    public void initAdsSDK(Context context) {
        this.ctx = context;
        isChannelAdsEnable = IFAdsConfigManager.getInstance().isAdSwitchOpen(AdsChannel.VIVO);
        // This return comes before isActivated is set, so with the switch off every gated method
        // below stays a no-op.
        if (!isChannelAdsEnable) return;
        String appId = IFUtil.getMetaData(context, VIVO_ADS_APPID);
        if (DEBUG) {
            MainActivity.ShowToast("获取到APPID:" + appId);
        }
        VivoAdManager.getInstance().init(context, appId);
        isActivated = true;
    }

    /**
     * Call setSplashAdsListener before this method, or the SWITCH_OFF report is dropped. When
     * enabled, this object becomes the splash listener, so splash events pass through the onSplash
     * methods below.
     */
    public void initIFSplashAds(Activity context) {
        if (!isChannelAdsEnable) {
            if (splashAdsListener != null) {
                splashAdsListener.onSplashFailed(AdsChannel.VIVO, AdsErrorCode.SWITCH_OFF);
            }
            return;
        }
        IFSplashAds.getInstance().init(context);
        IFSplashAds.getInstance().setAdsListener(this);
        IFSplashAds.getInstance().preload();
    }

    /**
     * Needs initAdsSDK first. Without it isActivated is false: the ads are created and given
     * listeners, but preloadAllAds loads nothing.
     */
    public void initIFAds(Activity context, IFAdsListener listener) {
        if (!isChannelAdsEnable) return;
        // Each init must run before the matching getInstance call below, because, as the rewarded
        // class shows, getInstance returns null until init has run.
        IFBannerAds.init(context);
        IFInterstitialAds.init(context);
        IFRewardedAds.init(context);
        IFBannerAds.getInstance().setAdsListener(this);
        IFInterstitialAds.getInstance().setAdsListener(this);
        IFRewardedAds.getInstance().setAdsListener(this);
        preloadAllAds();
        // The game listener is set after the preload calls. Any event that arrives before this
        // line is dropped by the null checks.
        setListener(listener);
    }

    public void setAdsOrientation(AdsOrientation adsOrientation) {
        this.adsOrientation = adsOrientation;
    }

    public AdsOrientation getAdsOrientation() {
        return adsOrientation;
    }

    public void preloadAllAds() {
        if (isActivated && isChannelAdsEnable) {
            IFBannerAds.getInstance().preload();
            IFInterstitialAds.getInstance().preload();
            IFRewardedAds.getInstance().preload();
        }
    }

    /**
     * adsType is an AdsType value. Splash and native have no case here, so preloading them does
     * nothing.
     */
    public void preload(int adsType) {
        if (isActivated && isChannelAdsEnable) {
            switch (AdsType.getTypeByValue(adsType)) {
                case BANNER:
                    IFBannerAds.getInstance().preload();
                    break;
                case INTERSTITIAL:
                    IFInterstitialAds.getInstance().preload();
                    break;
                case REWARDED:
                    IFRewardedAds.getInstance().preload();
                    break;
            }
        }
    }

    /**
     * Returns false for every type while the channel is inactive or disabled. For example, after
     * initIFAds without initAdsSDK, REWARDED reports false even once an ad has loaded.
     */
    public boolean isAdsLoaded(int adsType) {
        boolean b = false;
        if (isActivated && isChannelAdsEnable) {
            switch (AdsType.getTypeByValue(adsType)) {
                case BANNER:
                    b = IFBannerAds.getInstance().isPreloaded();
                    break;
                case INTERSTITIAL:
                    b = IFInterstitialAds.getInstance().isPreloaded();
                    break;
                case SPLASH:
                    // IFSplashAds.isPreloaded always returns true, so SPLASH reports loaded
                    // whenever the channel is active and enabled.
                    b = IFSplashAds.getInstance().isPreloaded();
                    break;
                case REWARDED:
                    b = isRewardAdsAvailable();
                    break;
            }
        }
        return b;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isAdsLoading(int adsType) {
        boolean b = false;
        if (isActivated && isChannelAdsEnable) {
            switch (AdsType.getTypeByValue(adsType)) {
                case BANNER:
                    b = IFBannerAds.getInstance().isAdsLoading();
                    break;
                case INTERSTITIAL:
                    b = IFInterstitialAds.getInstance().isAdsLoading();
                    break;
                case SPLASH:
                    b = IFSplashAds.getInstance().isAdsLoading();
                    break;
                case REWARDED:
                    b = IFRewardedAds.getInstance().isAdsLoading();
                    break;
            }
        }
        return b;
    }

    /**
     * Only banner, interstitial and rewarded are shown here. The splash is started through
     * showSplashAds instead.
     */
    public void show(int adsType) {
        if (isActivated && isChannelAdsEnable) {
            switch (AdsType.getTypeByValue(adsType)) {
                case BANNER:
                    IFBannerAds.getInstance().show();
                    break;
                case INTERSTITIAL:
                    IFInterstitialAds.getInstance().show();
                    break;
                case REWARDED:
                    IFRewardedAds.getInstance().show();
                    break;
            }
        }
    }

    public void setListener(IFAdsListener l) {
        this.listener = l;
    }

    public void setSplashAdsListener(IFSplashAdsListener sl){
        this.splashAdsListener = sl;
    }

    /**
     * Each banner, interstitial, rewarded and native event below is passed on as the generic call
     * with the AdsType value. Error codes are passed as their toString text, and the channel is
     * dropped.
     */
    @Override
    public void onBannerLoaded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsLoaded(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerFailed(AdsChannel channel, AdsErrorCode error) {
        if (listener != null) {
            listener.onAdsFailed(AdsType.BANNER.getValue(), error.toString());
        }
    }

    @Override
    public void onBannerClicked(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsClicked(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerCollapsed(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsCollapsed(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerExpanded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsExpanded(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onInterstitialLoaded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsLoaded(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialFailed(AdsChannel channel, AdsErrorCode error) {
        if (listener != null) {
            listener.onAdsFailed(AdsType.INTERSTITIAL.getValue(), error.toString());
        }
    }

    @Override
    public void onInterstitialExpanded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsExpanded(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialCollapsed(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsCollapsed(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialClicked(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsClicked(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onRewardedLoaded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsLoaded(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewardedFailed(AdsChannel channel, AdsErrorCode error) {
        if (listener != null) {
            listener.onAdsFailed(AdsType.REWARDED.getValue(), error.toString());
        }
    }

    @Override
    public void onRewardedExpanded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsExpanded(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewardedCollapsed(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsCollapsed(AdsType.REWARDED.getValue());
        }
    }

    /**
     * The channel is dropped, and item, amount and isSkip are passed through unchanged. From
     * IFRewardedAds these are an empty item and 0, with isSkip true when the video was closed
     * early.
     */
    @Override
    public void onRewarded(AdsChannel channel, String item, int amount, boolean isSkip) {
        if (listener != null) {
            listener.onAdsRewarded(item, amount, isSkip);
        }
    }

    @Override
    public void onRewardedClicked(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsClicked(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onNativeLoaded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsLoaded(AdsType.NATIVE.getValue());
        }
    }

    @Override
    public void onNativeFailed(AdsChannel channel, AdsErrorCode error) {
        if (listener != null) {
            listener.onAdsFailed(AdsType.NATIVE.getValue(), error.toString());
        }
    }

    @Override
    public void onNativeClicked(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsClicked(AdsType.NATIVE.getValue());
        }
    }

    @Override
    public void onNativeCollapsed(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsCollapsed(AdsType.NATIVE.getValue());
        }
    }

    @Override
    public void onNativeExpanded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsExpanded(AdsType.NATIVE.getValue());
        }
    }

    /**
     * Splash events go first to the generic listener and then to splashAdsListener. Each call
     * checks its own listener for null.
     */
    @Override
    public void onSplashLoaded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsLoaded(AdsType.SPLASH.getValue());
        }
        if (splashAdsListener != null){
            splashAdsListener.onSplashLoaded(channel);
        }
    }

    @Override
    public void onSplashFailed(AdsChannel channel, AdsErrorCode error) {
        if (listener != null) {
            listener.onAdsFailed(AdsType.SPLASH.getValue(), error.toString());
        }
        if (splashAdsListener != null){
            splashAdsListener.onSplashFailed(channel, error);
        }
    }

    @Override
    public void onSplashClicked(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsClicked(AdsType.SPLASH.getValue());
        }
        if (splashAdsListener != null){
            splashAdsListener.onSplashClicked(channel);
        }
    }

    @Override
    public void onSplashCollapsed(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsCollapsed(AdsType.SPLASH.getValue());
        }
        if (splashAdsListener != null){
            splashAdsListener.onSplashCollapsed(channel);
        }
    }

    @Override
    public void onSplashExpanded(AdsChannel channel) {
        if (listener != null) {
            listener.onAdsExpanded(AdsType.SPLASH.getValue());
        }
        if (splashAdsListener != null){
            splashAdsListener.onSplashExpanded(channel);
        }
    }

    public void showNative(int location, int width, int height, int positionX) {
        if (isActivated && !isChannelAdsEnable) {

        }
    }

    public boolean isFullScreenAdsShowing = false;
    /**
     * In DEBUG mode the activation and switch checks are skipped; only a null instance, as before
     * initIFAds, stops the call.
     */
    public void showInterstitialAds(){
        if (DEBUG) {
            MainActivity.ShowToast("显示插屏广告,isActivated:" +isActivated+",isChannelAdsEnable:"+isChannelAdsEnable);
            if (IFInterstitialAds.getInstance() != null) {
                IFInterstitialAds.getInstance().show();
            }
        } else {
            if (isActivated && isChannelAdsEnable) {
                IFInterstitialAds.getInstance().show();
            }
        }
    }

    public void showSplashAds(){
        if(isActivated && isChannelAdsEnable){
            IFSplashAds.getInstance().showSplashAds();
        }
    }

    /**
     * In DEBUG mode, show is called even when nothing is loaded. It then starts a load and returns
     * false. In the other branch, the isPreloaded check returns false first, so no load is
     * started.
     */
    public boolean showRewardedAds() {
        if (DEBUG) {
            MainActivity.ShowToast("显示激励视频广告,isActivated:" +isActivated+",isChannelAdsEnable:"+isChannelAdsEnable);
            return IFRewardedAds.getInstance() != null && IFRewardedAds.getInstance().show();
        } else {
            if (isActivated && isChannelAdsEnable && IFRewardedAds.getInstance().isPreloaded()) {
                if (IFRewardedAds.getInstance().show()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showBannerAds() {
        if (isActivated && isChannelAdsEnable) {
            IFBannerAds.getInstance().show();
        }
    }

    public void removeBannerAds() {
        if (isActivated && isChannelAdsEnable) {
            IFBannerAds.getInstance().remove();
        }
    }

    public void setLayout(int layout) {
        if (isActivated && isChannelAdsEnable) {
            IFBannerAds.getInstance().setLayout(layout);
        }
    }

    public void setBannerAdsVisibility(boolean isVisible) {
        if (isActivated && isChannelAdsEnable) {
            IFBannerAds.getInstance().setVisible(isVisible);
        }
    }

    /**
     * The flag is set first, so the gated setter hides the banner only when active is true and the
     * channel is enabled.
     */
    public void setAdsActive(boolean active) {
        this.isActivated = active;
        this.setBannerAdsVisibility(false);
    }

    /**
     * Does nothing before activation. The mode is neither stored nor passed to the four ad
     * singletons.
     */
    public void setDebugMode(boolean mode) {
        if (isActivated && isChannelAdsEnable) {
            this.isDebugMode = mode;
            IFBannerAds.getInstance().setDebugMode(mode);
            IFInterstitialAds.getInstance().setDebugMode(mode);
            IFSplashAds.getInstance().setDebugMode(mode);
            IFRewardedAds.getInstance().setDebugMode(mode);
        }

    }

    /**
     * True only when a loaded rewarded response is waiting to be played.
     */
    public boolean isRewardAdsAvailable() {
        if (isActivated && isChannelAdsEnable) {
            return IFRewardedAds.getInstance().isPreloaded();
        }

        return false;
    }

    public void hideNative() {
    }

    public boolean isInterstitialShowing() {
        if (isActivated && !isChannelAdsEnable) {
        }
        return false;
    }
}
