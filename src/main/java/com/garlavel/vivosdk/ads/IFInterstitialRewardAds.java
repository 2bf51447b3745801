/*
 * Uses a Vivo interstitial ad as a rewarded placement. It follows the same singleton, preload,
 * show and showing-flag flow as a plain interstitial, but reads its config under
 * interstitial_reward_id and reports to an IFRewardedAdsListener. The reward is tied to clicks:
 * onAdShow shows a long toast and each onAdClick calls onRewarded with an empty name, amount 0 and
 * false. show returns false and starts a preload when no ad is loaded, and each close preloads the
 * next ad.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlavel.ads.listener.IFRewardedAdsListener;
import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.ads.view.IFFullScreenAds;
import com.garlavel.config.IFAdsConfigManager;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class IFInterstitialRewardAds extends IFFullScreenAds implements IAdListener {

    // Manifest meta-data key holding the fallback rewarded interstitial placement id.
    private static final String INTERSTITIAL_REWARD_KEY = "vivo_interstitial_reward_id";

    private static final String TAG = "IFInterstitialRewardAds";

    protected static IFInterstitialRewardAds instance;
    /**
     * Set by onAdReady and cleared on show, close or failure, so each display needs a fresh
     * onAdReady before show succeeds again.
     */
    private boolean isLoaded = false;
    protected boolean isDebug = false;
    protected IFRewardedAdsListener listener;
    protected Activity activity;
    protected VivoInterstitialAd interstitialAd = null;

    protected boolean autoShow = false;
    protected RelativeLayout layout;

    public IFInterstitialRewardAds(Activity context) {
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
            instance = new IFInterstitialRewardAds(context);
        }
    }

    /**
     * Logs and returns null if init has not run; this class's onDestroy does not clear the
     * instance.
     */
    public static IFInterstitialRewardAds getInstance() {
        if (instance == null) {
            Log.i(TAG, "garlaVelLog Qixun: reward ads did not initialized, please call 'PPRewardAds.init(context)' ");
        }

        return instance;
    }

    protected void createAds() {
        // Nothing in this class nulls interstitialAd, so after the constructor this guard always
        // returns and the placement id is read once.
        if (interstitialAd != null) {
            return;
        }

        String posID = IFAdsConfigManager.getInstance().getAdsId("interstitial_reward_id", AdsChannel.VIVO);
        // An empty configured id falls back to the manifest meta-data under
        // INTERSTITIAL_REWARD_KEY.
        if (posID.isEmpty())
            posID = IFUtil.getMetaData(activity, INTERSTITIAL_REWARD_KEY);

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
        // config disables interstitial_reward_id.
        isAdsLoading = true;
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun preload Interstitial ads.");
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "interstitial_reward_id")) {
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
            return true;
        }
        if (interstitialAd == null || !isLoaded) {
            preload();
            return false;
        }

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

    public void setAdsListener(IFRewardedAdsListener listener) {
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
            listener.onRewardedLoaded(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdShow() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialShown.");
        }
        // The toast is shown on every display, before the listener is told of the expansion.
        Toast.makeText(activity, "点击广告即可获得奖励!", Toast.LENGTH_LONG).show();
        // Marks the ad as showing so repeated show calls return true, and clears isLoaded because
        // this ad is used up.
        isAdsShowing = true;
        isLoaded = false;
        if (listener != null) {
            listener.onRewardedExpanded(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdClick() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialClicked.");
        }

        if (listener != null) {
            // Each click, including repeated clicks on one ad, sends its own onRewarded call;
            // nothing here limits it to one per display.
            listener.onRewarded(AdsChannel.VIVO, "", 0, false);
        }
    }

    @Override
    public void onAdClosed() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialClosed.");
        }
        isLoaded = false;
        // isAdsShowing clears 300 ms after close, so a show call in that window still returns true
        // instead of reloading; new Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isAdsShowing = false;
            }
        }, 300);

        // The next ad starts loading before the listener hears about the collapse.
        preload();

        if (listener != null) {
            listener.onRewardedCollapsed(AdsChannel.VIVO);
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
            listener.onRewardedFailed(AdsChannel.VIVO, AdsErrorCode.UNSPECIFIED);
        }
    }
}
