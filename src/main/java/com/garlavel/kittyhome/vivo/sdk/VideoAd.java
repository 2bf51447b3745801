/*
 * Wraps one rewarded-video ad. requestVideoAD creates the ad with the static mReward_posId on
 * first use and loads it, onAdLoad stores the response, and playVideoAD later uses it up inside a
 * hosting activity. Load and playback events are relayed to an optional IVideoAdCallBack. A failed
 * load, a close, a playback or network error, a request limit or a frequency notice finishes the
 * registered host and clears the reference. A frequency notice also blocks new loads for five
 * seconds.
 */
package com.garlavel.kittyhome.vivo.sdk;

import android.app.Activity;
import android.util.Log;

import com.garlavel.kittyhome.vivo.sdk.i.IVideoAdCallBack;
import com.garlavel.u3d.MainActivity;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

/**
 * @branch：激励视频广告封装
 **/
public class VideoAd implements VideoAdListener {

    public static String mReward_posId;
    private ActivityBridge mActivityBridge;
    private VideoAdResponse mVideoAdResponse;
    private VivoVideoAd mVivoVideoAd;
    private IVideoAdCallBack mIVideoAdCallBack;
    private Activity mVideoPlayAct;
    /**
     * Wall-clock time in ms before which requestVideoAD skips loading; 0 means no wait, and only
     * onFrequency sets it.
     */
    private long mNextLoadTime = 0;

    public void requestVideoAD(Activity act) {
        if (System.currentTimeMillis() < this.mNextLoadTime) {
            Log.d("garlaVel", "加载激励视频广告，频率过高，稍等几秒！" + mReward_posId);
            return;
        }

        Log.d("garlaVel", "加载激励视频广告........................................1:" + mReward_posId);
        // The ad object is created once and reused, so changing mReward_posId or the activity
        // later does not affect it.
        if (mVivoVideoAd == null) {
            Log.d("garlaVel", "创建激励视频广告........................................1:" + mReward_posId);
            VideoAdParams.Builder builder = new VideoAdParams.Builder(mReward_posId);
            mVivoVideoAd = new VivoVideoAd(act, builder.build(), this);
        }
        mVivoVideoAd.loadAd();
    }

    public void setActivityBridge(ActivityBridge bridge) {
        mActivityBridge = bridge;
    }

    /**
     * Each loaded response plays once and is then cleared, so a second play needs a new load.
     */
    public void playVideoAD(Activity videoPlayAct) {
        mVideoPlayAct = videoPlayAct;
        Log.d("garlaVel", "播放激励视频广告........................................");
        if (mVideoAdResponse != null) {
            Log.d("garlaVel", "播放激励视频广告........................................1");
            // Taking the bridge from the ad lets the host activity's resume, pause and back events
            // reach the playback.
            setActivityBridge(mVivoVideoAd.getActivityBridge());
            mVideoAdResponse.playVideoAD(videoPlayAct);
            mVideoAdResponse = null;
        } else {
            // With no loaded response, the host is finished immediately.
            MainActivity.ShowToast("本地没有广告");
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }
    }

    public void setIVideoAdCallBack(IVideoAdCallBack videoAdCallBack) {
        mIVideoAdCallBack = videoAdCallBack;
    }

    /**
     * True from onAdLoad until the next playVideoAD.
     */
    public boolean AdLoaded() {
        return mVideoAdResponse != null;
    }

    @Override
    public void onAdLoad(VideoAdResponse videoAdResponse) {
        Log.d("garlaVel", "激励视频广告拉取成功........................................");
        MainActivity.ShowToast("广告请求成功");
        mVideoAdResponse = videoAdResponse;
        if (null != mIVideoAdCallBack) {
            mIVideoAdCallBack.onVideoLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        Log.d("garlaVel", "激励视频广告拉取失败........................................" + msg);
        MainActivity.ShowToast("广告请求失败：" + msg);
        if (null != mIVideoAdCallBack) {
            mIVideoAdCallBack.onVideoLoadFaild();
        }
        // Finishes the host only if a play is still registered.
        if (mVideoPlayAct != null) {
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoCompletion() {
        if (null != mIVideoAdCallBack) {
            mIVideoAdCallBack.onVideoCompletion();
        }
    }

    @Override
    public void onVideoClose(int currentPlayTime) {
        if (null != mIVideoAdCallBack) {
            mIVideoAdCallBack.onVideoClose(currentPlayTime);
        }
        if (mVideoPlayAct != null) {
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }
    }

    @Override
    public void onVideoCloseAfterComplete() {
        if (null != mIVideoAdCallBack) {
            mIVideoAdCallBack.onVideoCloseAfterComplete();
        }
        if (mVideoPlayAct != null) {
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }
    }

    @Override
    public void onVideoError(String msg) {
        MainActivity.ShowToast("视频播放错误：" + msg);
        Log.d("garlaVel", "激励视频广告播放错误........................................");
        if (mVideoPlayAct != null) {
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }
    }

    @Override
    public void onFrequency() {
        MainActivity.ShowToast("广告请求过于频繁");
        Log.d("garlaVel", "激励视频广告请求过于频繁........................................");
        if (mVideoPlayAct != null) {
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }

        // Example: a notice at t=10,000 ms sets 15,000, so requests before then return without
        // loading.
        mNextLoadTime = System.currentTimeMillis() + (5 * 1000);

    }

    @Override
    public void onNetError(String msg) {
        MainActivity.ShowToast("网络错误：" + msg);
        Log.d("garlaVel", "激励视频广告网络错误........................................");
        if (mVideoPlayAct != null) {
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }
    }

    @Override
    public void onRequestLimit() {
        MainActivity.ShowToast("广告请求被限制");
        Log.d("garlaVel", "激励视频广告请求被限制........................................");
        if (mVideoPlayAct != null) {
            mVideoPlayAct.finish();
            mVideoPlayAct = null;
        }
    }

    /**
     * Before the first play the bridge is null, so these calls do nothing and onBackPressed
     * returns false, which lets the activity handle back itself.
     */
    public void onResume() {
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    public void onPause() {
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    public boolean onBackPressed() {
        if (mActivityBridge != null) {
            return mActivityBridge.onBackPressed();
        }
        return false;
    }
}
