/*
 * Drives a Vivo interstitial ad as a singleton. init builds one instance, and its constructor
 * creates the SDK ad and adds a full-screen RelativeLayout to the activity's content frame.
 * preload checks the interstitial_id config on the UI thread and asks the SDK to load. onAdReady
 * sets isLoaded, and show calls showAd only once that flag is set; otherwise it starts a preload
 * and returns false. onAdShow and onAdClosed bracket the isAdsShowing flag, each close preloads
 * the next ad, and SDK events are forwarded to an IFInterstitialAdsListener.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garlavel.ads.listener.IFInterstitialAdsListener;
import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.ads.view.IFFullScreenAds;
import com.garlavel.config.IFAdsConfigManager;
import com.garlavel.kittyhome.vivo.MainActivity;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class IFInterstitialAds extends IFFullScreenAds implements IAdListener {

    // Manifest meta-data key holding the fallback interstitial placement id.
    private static final String INTERSTITIAL_KEY = "vivo_interstitial_id";

    private static final String TAG = "IFInterstitialAds";

    protected static IFInterstitialAds instance;
    /**
     * Set by onAdReady and cleared when an ad shows, closes or fails, so show needs a fresh
     * onAdReady after each display.
     */
    private boolean isLoaded = false;
    protected boolean isDebug = false;
    protected IFInterstitialAdsListener listener;
    protected Activity activity;
    protected VivoInterstitialAd interstitialAd = null;

    protected boolean autoShow = false;
    protected RelativeLayout layout;

    public IFInterstitialAds(Activity context) {
        super(context);
        isLoaded = false;
        isDebug = false;
        this.activity = context;

        createAds();
    }

    /**
     * A second call keeps the first instance and its activity.
     */
    public static void init(Activity context) {
        if (instance == null) {
            instance = new IFInterstitialAds(context);
        }
    }

    /**
     * Logs and returns null if init has not run; this class's onDestroy does not clear the
     * instance.
     */
    public static IFInterstitialAds getInstance() {
        if (instance == null) {
            Log.i(TAG, "garlaVelLog Qixun: reward ads did not initialized, please call 'PPRewardAds.init(context)' ");
        }

        return instance;
    }

    protected void createAds() {
        // Nothing in this class sets interstitialAd back to null, so after the constructor this
        // guard always returns and the placement id is read once.
        if (interstitialAd != null) {
            return;
        }

        String posID = IFAdsConfigManager.getInstance().getAdsId("interstitial_id", AdsChannel.VIVO);
        // An empty configured id falls back to the manifest meta-data under INTERSTITIAL_KEY.
        if (posID.isEmpty())
            posID = IFUtil.getMetaData(activity, INTERSTITIAL_KEY);

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(posID);

        interstitialAd = new VivoInterstitialAd(this.activity, builder.build(), this);

        // Adds a view to the content frame from the constructor, so init should be called on the
        // UI thread.
        layout = new RelativeLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        layout.setLayoutParams(layoutParams);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        viewGroup.addView(layout);
    }



    /*
     * IFFullScreenAds implementation
     *
     */
    @Override
    public void preload() {
        // Raised before the post so callers see loading at once; the runnable drops it again when
        // config disables interstitial_id.
        isAdsLoading = true;
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun preload Interstitial ads.");
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "interstitial_id")) {
                    isAdsLoading = false;
                    return;
                }
                createAds();
                // The result arrives later through onAdReady or onAdFailed.
                interstitialAd.load();
            }
        });
    }

    @Override
    public boolean isPreloaded() {
        return isLoaded;
    }

    @Override
    public boolean isAdsLoading() {
        return isAdsLoading;
    }

    @Override
    public boolean show() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun show Interstitial ads.");
        }
        if (isAdsShowing) {
            MainActivity.ShowToast("已经显示插屏广告");
            return true;
        }
        if (interstitialAd == null || !isLoaded) {
            MainActivity.ShowToast("开始加载插屏广告");
            preload();
            return false;
        }

        MainActivity.ShowToast("开始显示插屏广告");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.showAd();
            }
        });

        return true;
    }

    @Override
    public void setAutoShow(boolean isAutoShow) {
        this.autoShow = isAutoShow;
    }

    @Override
    public boolean isAutoShow() {
        return autoShow;
    }

    @Override
    public void onDestroy() {

    }



    /*
     * other methods
     *
     */
    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setAdsListener(IFInterstitialAdsListener listener) {
        this.listener = listener;
    }

    /*
     * IAdListener interstitial delegate functions
     */


    @Override
    public void onAdReady() {
        isAdsLoading = false;
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialLoaded.");
        }

        isLoaded = true;

        if (listener != null) {
            listener.onInterstitialLoaded(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdShow() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialShown.");
        }
        // Marks the ad as showing so repeated show calls return true without showing again, and
        // clears isLoaded because this ad is used up.
        isAdsShowing = true;
        isLoaded = false;
        if (listener != null) {
            listener.onInterstitialExpanded(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdClick() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialClicked.");
        }

        if (listener != null) {
            listener.onInterstitialClicked(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdClosed() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialClosed.");
        }
        isLoaded = false;
        // isAdsShowing clears 300 ms after close rather than at once, so a show call in that
        // window still returns true instead of reloading; new Handler() binds to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isAdsShowing = false;
            }
        }, 300);

        // Loading of the next ad starts before the listener hears about the collapse.
        preload();

        if (listener != null) {
            listener.onInterstitialCollapsed(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        isAdsLoading = false;
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog oppo onInterstitialFailed errorCode = " + vivoAdError.getErrorMsg());
        }
        isLoaded = false;

        if (listener != null) {
            // Every failure reaches the listener as UNSPECIFIED; the SDK message goes only to the
            // log.
            listener.onInterstitialFailed(AdsChannel.VIVO, AdsErrorCode.UNSPECIFIED);
        }
    }
}
