/*
 * Wraps the vivo rewarded video ad as a single shared instance that loads, plays and reports one
 * ad at a time. loadRewardAd builds a VivoVideoAd whose listener is this same object, so the
 * VideoAdListener callbacks below record each outcome. onAdLoad keeps the response, and show takes
 * it once, plays it on the UI thread and then asks for the next ad. The fields rewardAds and
 * mRewardAdResponse, together with the inherited isAdsLoading flag, decide whether a new load may
 * start. Call init before getInstance, and call setAdsListener before any load, because the
 * callbacks call listener directly.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.garlavel.ads.listener.IFRewardedAdsListener;
import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.ads.view.IFFullScreenAds;
import com.garlavel.config.IFAdsConfigManager;
import com.garlavel.kittyhome.vivo.MainActivity;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

/**
 * The activity, isAdsLoading and isAdsShowing members used below come from IFFullScreenAds.
 */
public class IFRewardedAds extends IFFullScreenAds implements VideoAdListener {
    /**
     * Manifest meta-data key, read only when the config manager has no vivo reward id.
     */
    private static final String REWARD_ID_KEY = "vivo_reward_id";

    /**
     * This is the shared instance. It stays null until init runs and again after onDestroy.
     */
    protected static IFRewardedAds mInstance = null;
    protected IFRewardedAdsListener listener;
    protected Activity context;
    protected boolean isDebug = false;
    /**
     * Holds a loaded ad that is waiting to play. isPreloaded reports whether it is non-null, and
     * show clears it as it takes it.
     */
    protected VideoAdResponse mRewardAdResponse;
    /**
     * Non-null from the start of a request until the load fails, is limited, or its video is
     * played.
     */
    private VivoVideoAd rewardAds = null;

    protected IFRewardedAds(Activity activity) {
        super(activity);
    }

    /**
     * Only the first call creates the instance. A later call with another activity is ignored, and
     * the first context is kept.
     */
    public static void init(Activity context) {
        if (mInstance == null) {
            mInstance = new IFRewardedAds(context);
            mInstance.context = context;
        }
    }

    /**
     * Returns null, after logging, until init has run, so callers must check the result or call
     * init first.
     */
    public static IFRewardedAds getInstance() {
        if (mInstance == null) {
            Log.i("PPRewardAds", "PokiPokyLog: reward ads did not initialized, please call 'PPRewardAds.init(context)' ");
        }
        return mInstance;
    }

    public void loadRewardAd() {
        // The rewardAds == null check makes this a no-op while a request or a loaded response is
        // held; rewardAds is cleared only when a load ends without an ad or after a play is
        // started, so callers may call preload repeatedly.
        if (rewardAds == null && !isAdsLoading) {
            isAdsLoading = true;
            // An empty id from the config falls through to the manifest value.
            String adId = IFAdsConfigManager.getInstance().getAdsId("reward_id", AdsChannel.VIVO);
            if (adId.isEmpty()) {
                adId = IFUtil.getMetaData(activity, REWARD_ID_KEY);
            }
            VideoAdParams.Builder builder = new VideoAdParams.Builder(adId);
            rewardAds = new VivoVideoAd(context, builder.build(), this);
            rewardAds.loadAd();
        }
    }

    @Override
    public boolean isAdsLoading() {
        return isAdsLoading;
    }

    @Override
    public void preload() {
        loadRewardAd();
    }

    @Override
    public boolean show() {
        // When the config switch is off, show returns false at once and starts no load.
        if (!IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "reward_id")) {
            MainActivity.ShowToast("激励视频广告未启用");
            return false;
        }
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog show Rewarded ads.");
        }
        if (isAdsShowing) {
            MainActivity.ShowToast("激励视频广告正在展示中...");
            return true;
        } else {
            if (mRewardAdResponse != null) {
                MainActivity.ShowToast("播放激励视频广告！");
                // The response is taken at once, so a second show before the task runs finds none.
                final VideoAdResponse response = mRewardAdResponse;
                mRewardAdResponse = null;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the video object after starting playback lets the loadRewardAd
                        // call pass its null check and fetch the next ad right away.
                        response.playVideoAD(context);
                        rewardAds = null;
                        loadRewardAd();
                    }
                });

            } else {
                // With nothing loaded, show starts a load and returns false. The caller must call
                // show again after onRewardedLoaded arrives.
                MainActivity.ShowToast("本地没有广告，重新加载广告！");
                loadRewardAd();
                return false;
            }
        }
        // A true result means playback was handed to the UI thread, not that the video played or
        // paid out.
        return true;
    }

    @Override
    public boolean isPreloaded() {
        return mRewardAdResponse != null;
    }

    public void setDebugMode(boolean debugMode) {
        isDebug = debugMode;
    }

    @Override
    public void setAutoShow(boolean needShow) {

    }

    @Override
    public boolean isAutoShow() {
        return false;
    }

    public void setAdsListener(IFRewardedAdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        mInstance = null;
    }

    @Override
    public void onAdLoad(VideoAdResponse videoAdResponse) {
        // 广告加载成功回调
        MainActivity.ShowToast("播放激励视频广告加载完成！");
        // rewardAds stays set here, so loadRewardAd remains a no-op until this response is played.
        mRewardAdResponse = videoAdResponse;
        isAdsLoading = false;
        listener.onRewardedLoaded(AdsChannel.VIVO);
    }

    @Override
    public void onAdFailed(String message) {
        // 广告加载失败回调
        isAdsLoading = false;
        rewardAds = null;
        listener.onRewardedFailed(AdsChannel.VIVO, AdsErrorCode.VIDEO_DOWNLOAD_ERROR);
    }

    @Override
    public void onVideoStart() {
        // 视频开始播放
        Toast.makeText(activity, "观看完整视频即可获得奖励。", Toast.LENGTH_LONG).show();
        listener.onRewardedExpanded(AdsChannel.VIVO);
    }

    @Override
    public void onVideoCompletion() {
        // 视频播放完成
    }

    /**
     * A close before the end reports isSkip true, with an empty item and an amount of 0. The
     * listener must use isSkip to decide whether to grant the reward.
     */
    @Override
    public void onVideoClose(int currentPlayTime) {
        // 中途关闭回调
        listener.onRewarded(AdsChannel.VIVO, "", 0, true);
    }

    @Override
    public void onVideoCloseAfterComplete() {
        // 播放完成后关闭回调
        listener.onRewarded(AdsChannel.VIVO, "", 0, false);
    }

    @Override
    public void onVideoError(String msg) {
        // 加载视频资源出错
        listener.onRewardedFailed(AdsChannel.VIVO, AdsErrorCode.VIDEO_NOT_AVAILABLE);
    }

    /**
     * Clears the load state the same way a failure does, but the listener is not told.
     */
    @Override
    public void onFrequency() {
        Log.i(getClass().getName(), "Do not request ads frequent");
        isAdsLoading = false;
        rewardAds = null;
    }

    @Override
    public void onNetError(String msg) {
        // 请求接口网络超时
        isAdsLoading = false;
        rewardAds = null;
        listener.onRewardedFailed(AdsChannel.VIVO, AdsErrorCode.NETWORK_TIMEOUT);
    }

    /**
     * A request limit ends the load like a failure, so the next loadRewardAd requests again.
     */
    @Override
    public void onRequestLimit() {
        isAdsLoading = false;
        rewardAds = null;
    }
}
