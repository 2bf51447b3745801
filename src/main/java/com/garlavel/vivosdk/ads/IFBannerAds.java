/*
 * Wraps a Vivo banner ad as a process-wide singleton. It attaches the SDK's banner view to the
 * activity's content frame and forwards SDK callbacks to an IFBannerAdsListener. init creates the
 * single instance, and its constructor builds the banner at once unless the config manager
 * disables the banner_id slot. show, setVisible(true) and preload build the banner later whenever
 * bannerAd is null. View changes are posted through runOnUiThread, while the flags and the
 * bannerAd field are touched from whichever thread calls in. onAdClosed, and remove when the view
 * is attached, detach the view and destroy the banner, so the next show builds and attaches a
 * fresh one.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garlavel.ads.listener.IFBannerAdsListener;
import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.ads.view.IFAdsBase;
import com.garlavel.config.IFAdsConfigManager;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class IFBannerAds extends IFAdsBase implements IAdListener {

    // Manifest meta-data key holding the fallback banner placement id.
    private static final String BANNER_ID_KEY = "vivo_banner_id";

    private static final String TAG = "PPBannerAds";
    protected Activity context;
    protected boolean isDebug;
    protected boolean autoShow;
    /**
     * The SDK-provided banner view, taken from bannerAd in createBannerView and read again on the
     * UI thread in show.
     */
    protected View adView;
    protected IFBannerAdsListener listener;
    /**
     * The activity's android.R.id.content frame, looked up once in the constructor; the banner
     * view is added to and removed from this container only.
     */
    protected ViewGroup adViewContainer;
    /**
     * Created on the first setLayout call as full width, wrap-content height and bottom gravity,
     * then reused; later calls change only its gravity.
     */
    protected FrameLayout.LayoutParams bannerAdViewLayoutParams;
    /**
     * Set by init and cleared by onDestroy, so an init after onDestroy builds a new instance.
     */
    protected static IFBannerAds mInstance;
    protected VivoBannerAd bannerAd;
    /**
     * Set by onAdReady and cleared by preload and onAdFailed; isPreloaded reports it.
     */
    private boolean isLoaded;

    public IFBannerAds(Activity context) {
        adView = null;
        this.context = context;
        isDebug = true;
        autoShow = false;
        isLoaded = false;
        // Looked up before createBannerView so the container is ready whenever show later attaches
        // the view.
        adViewContainer = context.findViewById(android.R.id.content);

        createBannerView();
    }

    /**
     * A second call keeps the first instance and its activity, even if a different activity is
     * passed.
     */
    public static void init(Activity context) {
        if (mInstance == null) {
            mInstance = new IFBannerAds(context);
        }
    }

    /**
     * Logs and returns null when init has not run or onDestroy has cleared the instance, so
     * callers must check the result.
     */
    public static IFBannerAds getInstance() {
        if (mInstance == null) {
            Log.i(TAG, "garlaVelLog: banner ads did not initialized, please call 'PPBannerAds.init(context)' ");
        }

        return mInstance;
    }

    protected void createBannerView() {
        // When the banner_id slot is disabled for the VIVO channel, bannerAd stays null and each
        // later show, setVisible(true) or preload tries again.
        if (!IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "banner_id")) {
            return;
        }

        // A configured id takes precedence; an empty one falls back to the manifest meta-data
        // under BANNER_ID_KEY.
        String placementId = IFAdsConfigManager.getInstance().getAdsId("banner_id", AdsChannel.VIVO);
        if (placementId.isEmpty()) {
            placementId = IFUtil.getMetaData(context, BANNER_ID_KEY);
        }

        Log.i(TAG, "garlaVelLog: banner int banner id =  " + placementId);
        BannerAdParams.Builder builder = new BannerAdParams.Builder(placementId);
        // Passes a 30-second refresh interval to the SDK.
        builder.setRefreshIntervalSeconds(30);

        // This object is registered as the IAdListener, so the SDK's ready, show, click, close and
        // failure callbacks below arrive here.
        bannerAd = new VivoBannerAd(context, builder.build(), this);

        bannerAd.setShowClose(true);
        if (bannerAd != null)
            adView = bannerAd.getAdView();
    }

    @Override
    public void preload() {
        // isAdsLoading is reset only by onAdReady or onAdFailed.
        isLoaded = false;
        isAdsLoading = true;

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a banner only when none exists; preload makes no call on an existing
                // banner.
                if (null == bannerAd) {
                    createBannerView();
                }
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

    public void show() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog show Banner Ads. adview is  " + adView);
        }

        // With no banner, build one and, if that worked, recurse once to reach the else branch; if
        // config still disables banners, bannerAd stays null, nothing is shown and the recursion
        // stops.
        if (null == bannerAd) {
            createBannerView();
            // banner creation is skipped when ads are disabled
            if (bannerAd != null) {
                show();
            }
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Read again because bannerAd may have been destroyed and rebuilt since adView
                    // was last set.
                    if (bannerAd != null)
                        adView = bannerAd.getAdView();

                    if (adView != null) {
                        // An already attached view, for example one hidden by setVisible(false),
                        // only needs to become visible again.
                        if (adView.getParent() != null) {
                            adView.setVisibility(View.VISIBLE);
                        } else {
                            // Runs on the UI thread here, so setLayout's posted body executes at
                            // once and the view is added with bottom-center params; any gravity
                            // set earlier is replaced on each attach, so call setLayout after show
                            // to move the banner.
                            setLayout(LAYOUT_TYPE.kLayoutBottomCenter);
                            adViewContainer.addView(adView);
                            Log.i(getClass().getName(), "garlaVelLog show Banner-->");
                        }
                    }

                }
            });
        }
    }

    /**
     * Without a banner, true builds and shows one and false does nothing; with a banner, only the
     * current adView's visibility changes, and INVISIBLE still keeps its space in the layout.
     */
    public void setVisible(final boolean isVisible) {
        if (null == bannerAd) {
            if (isVisible) {
                createBannerView();
                show();
            }
            return;
        } else {
            if (isDebug) {
                Log.i(getClass().getName(), "garlaVelLog set Banner Ads visible \"visibiliy\" : " + isVisible);
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adView == null) {
                        return;
                    }

                    if (isVisible) {
                        adView.setVisibility(View.VISIBLE);
                    } else {
                        adView.setVisibility(View.INVISIBLE);
                    }

                }
            });
        }
    }

    /**
     * Maps a LAYOUT_TYPE code to a gravity on the shared params; an unknown code keeps the
     * previous gravity, which is BOTTOM on first use. Example: kLayoutTopRight (0xA2) gives
     * TOP|RIGHT.
     */
    public void setLayout(int ld) {
        if (bannerAdViewLayoutParams == null) {
            bannerAdViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }
        switch (ld) {
            case LAYOUT_TYPE.kLayoutTopLeft:
                bannerAdViewLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case LAYOUT_TYPE.kLayoutTopCenter:
                bannerAdViewLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case LAYOUT_TYPE.kLayoutTopRight:
                bannerAdViewLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                break;

            case LAYOUT_TYPE.kLayoutCenterLeft:
                bannerAdViewLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case LAYOUT_TYPE.kLayoutCenter:
                bannerAdViewLayoutParams.gravity = Gravity.CENTER;
                break;
            case LAYOUT_TYPE.kLayoutCenterRight:
                bannerAdViewLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;

            case LAYOUT_TYPE.kLayoutBottomLeft:
                bannerAdViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case LAYOUT_TYPE.kLayoutBottomCenter:
                bannerAdViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case LAYOUT_TYPE.kLayoutBottomRight:
                bannerAdViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;

            default:
                break;
        }

        // Nothing is applied while adView is null; the params stay stored until a later call finds
        // a view.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // update layout params
                if (adView != null) {
                    adView.setLayoutParams(bannerAdViewLayoutParams);
                }
            }
        });
    }

    public void setAdsListener(IFBannerAdsListener listener) {
        this.listener = listener;
    }

    public void setAutoShow(boolean isAutoShow) {
        autoShow = isAutoShow;
    }

    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * The view is detached and the banner destroyed only if the view has a parent, but the
     * collapsed callback below is sent on the calling thread regardless, possibly before the
     * posted work runs.
     */
    public void remove() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog remove Banner Ads.");
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null && adView.getParent() != null) {

                    adViewContainer.removeView(adView);
                    if(bannerAd != null){
                        bannerAd.destroy();
                        bannerAd = null;
                    }
                }
            }
        });
        if (listener != null) {
            listener.onBannerCollapsed(AdsChannel.VIVO);
        }

    }

    /**
     * Clears the singleton so a later init creates a fresh instance; if called on the UI thread,
     * remove's work runs at once and the check below finds bannerAd already cleared.
     */
    public void onDestroy() {
        remove();
        context = null;
        adViewContainer = null;
        bannerAdViewLayoutParams = null;

        mInstance = null;
        adView = null;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
    }

    /*
     * IAdListener BannerAds delegate functions
     */
    @Override
    public void onAdReady() {
        // Loading ends and isLoaded is set before the listener is told, so isPreloaded already
        // returns true inside onBannerLoaded.
        isAdsLoading = false;
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog  Banner Ads is ready ");
        }
        isLoaded = true;
        if (listener != null) {
            listener.onBannerLoaded(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdShow() {
        // The SDK's show event reaches the listener as an expansion.
        if (listener != null) {
            listener.onBannerExpanded(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdClick() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog  on Banner Ads Clicked ");
        }
        if (listener != null) {
            listener.onBannerClicked(AdsChannel.VIVO);
        }
    }

    @Override
    public void onAdClosed() {
        // The closed banner's view is detached too, so a later show attaches only the new one.
        adViewContainer.removeView(adView);
        // Nulling bannerAd makes the next show, setVisible(true) or preload build a new banner.
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Every SDK failure reaches the listener as SERVER_ERROR; the SDK message goes only to the
        // log.
        isAdsLoading = false;
        isLoaded = false;
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog fail to load Banner Ads.  errorCode: " + vivoAdError.getErrorMsg());
        }
        if (listener != null) {
            listener.onBannerFailed(AdsChannel.VIVO, AdsErrorCode.SERVER_ERROR);
        }
    }



    /**
     * Position codes for setLayout, in three rows (top, center, bottom) of left, center and right,
     * numbered 0xA0 to 0xA8.
     */
    public static final class LAYOUT_TYPE {
        public static final int kLayoutTopLeft = 0xA0;
        public static final int kLayoutTopCenter = 0xA1;
        public static final int kLayoutTopRight = 0xA2;

        public static final int kLayoutCenterLeft = 0xA3;
        public static final int kLayoutCenter = 0xA4;
        public static final int kLayoutCenterRight = 0xA5;

        public static final int kLayoutBottomLeft = 0xA6;
        public static final int kLayoutBottomCenter = 0xA7;
        public static final int kLayoutBottomRight = 0xA8;
    }

}
