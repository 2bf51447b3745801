/*
 * Runs a two-step rewarded video flow. requestVideoAD builds and loads an ad, and onAdLoad caches
 * the returned response. playVideoAD plays that cached response and keeps the ad's ActivityBridge.
 * From then on, resume, pause and back-press events are forwarded to the bridge so the player
 * follows this activity's lifecycle. Every other SDK callback only reports its status through
 * showTip.
 */
package com.garlavel.kittyhome.vivo;

import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.config.IFAdsConfigManager;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoActivity extends BaseActivity implements VideoAdListener {

    private VivoVideoAd mVivoVideoAd;
    private VideoAdResponse mVideoAdResponse;

    private ActivityBridge mActivityBridge;

    private SurfaceView mView;

    @Override
    protected void doInit() {
        // requestWindowFeature has to run before setContentView, or Android throws, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        mView = findViewById(R.id.surfaceView);
    }

    public void requestVideoAD(View view){
        // Takes the reward ID from remote config first. When that returns an empty string, it
        // falls back to the manifest meta-data key vivo_ads_reward_id.
        String ads_id = IFAdsConfigManager.getInstance().getAdsId("reward_id", AdsChannel.VIVO);
        if(ads_id.isEmpty()) {
            ads_id = IFUtil.getMetaData(this, "vivo_ads_reward_id");
        }

        VideoAdParams.Builder builder = new VideoAdParams.Builder(ads_id);                    // 广告id
        // Each request replaces mVivoVideoAd. A response already cached stays in place until the
        // next onAdLoad overwrites it.
        mVivoVideoAd = new VivoVideoAd(this, builder.build(), this);

        mVivoVideoAd.loadAd();
    }

    public void setActivityBridge(ActivityBridge activityBridge){
        this.mActivityBridge = activityBridge;
    }

    public void playVideoAD(View view){
        // Plays only when a response is cached. The bridge is taken from the current mVivoVideoAd
        // before playback starts, so the lifecycle forwarding below applies during playback.
        if(mVideoAdResponse != null) {
            setActivityBridge(mVivoVideoAd.getActivityBridge());
            mVideoAdResponse.playVideoAD(this);                                             // 播放已缓存的广告
        } else {
            showTip("本地没有广告");
        }
    }

    @Override
    public void onAdLoad(VideoAdResponse adResponse) {
        showTip("广告请求成功");
        mVideoAdResponse = adResponse;                                                      // 将请求回来的mVideoAdResponse缓存
    }

    @Override
    public void onAdFailed(String msg) {
        showTip("广告请求失败：" + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mActivityBridge stays null until the first playVideoAD, so these lifecycle calls are
        // forwarded only after playback has started once.
        if(mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    //视频播放完成，奖励发放
    @Override
    public void onVideoCompletion() {
        showTip("视频播放完成，奖励发放成功");
    }

    //视频播放被用户中断
    @Override
    public void onVideoClose(int closeType) {
        showTip("视频播放被用户中断");
    }

    //视频播放完成
    @Override
    public void onVideoCloseAfterComplete() {
        showTip("视频播放完成，回到游戏界面");

    }

    @Override
    public void onVideoError(String errorMsg) {
        showTip("视频播放错误：" + errorMsg);
    }

    @Override
    public void onVideoStart() {
    }

    //达到广告频次上限时的回调
    @Override
    public void onFrequency() {
        showTip("广告请求过于频繁");
    }

    //达到广告请求上限时回调
    @Override
    public void onRequestLimit() {
    }

    //广告加载时的网络错误
    @Override
    public void onNetError(String errorMsg) {
        showTip(errorMsg);
    }

    @Override
    public void onBackPressed() {
        // The bridge gets the back press first. Default handling runs only when there is no bridge
        // or the bridge returns false.
        if(mActivityBridge == null || !mActivityBridge.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
