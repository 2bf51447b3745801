/*
 * Unity activity that, on creation, sets up analytics, the vivo union SDK, vivo ads and the TT ad
 * SDK. Each config value comes from a DataCached store, with the manifest meta-data of the same
 * key passed as the second argument. Unity calls its public methods to override ad parameters,
 * load and show ads, report analytics events and exit. Ad and exit outcomes go back through
 * Android2Unity to the game object named by SetU3DGameObjectName, and most ad events are also
 * reported as analytics events tagged c=vivo. The static SMainActivity lets callbacks and
 * ShowToast reach the activity.
 */
package com.garlavel.u3d;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.garlavel.kittyhome.vivo.sdk.SplashActivity;
import com.garlavel.kittyhome.vivo.sdk.VideoActivity;
import com.garlavel.kittyhome.vivo.sdk.VideoAd;
import com.garlavel.kittyhome.vivo.sdk.i.IVideoAdCallBack;
import com.garlavel.tea.RangersApp;
import com.garlavel.u3d.util.Android2Unity;
import com.garlavel.u3d.util.AndroidHelper;
import com.garlavel.u3d.util.DataCached;
import com.garlavel.u3d.util.ICallBack;
import com.garlavel.u3d.util.IFUtil;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief Activity级入口class
 */
public class MainActivity extends UnityPlayerActivity{
    public static final String LOGTAG = "garlaVel";
    /**
     * Gates only the on-screen toast in ShowToast; the log line is written either way.
     */
    private static boolean SDebugShowToast = false;

    /**
     * Instance method writing a static flag, so it affects every later ShowToast call.
     */
    public void SetDebugShowToast(boolean debugShowToast){
        SDebugShowToast = debugShowToast;
    }

    /**
     * Key-value store named "kittyhome"; its values are written by the Set methods below and read
     * only during onCreate.
     */
    private DataCached mDataCached;
    private IVideoAdCallBack mIVideoAdCallBack;
    private VideoAd mVideoAd;
    /**
     * Vivo union app id, set once in onCreate.
     */
    public static String APP_ID = "";
    /**
     * Static handle to the running activity, used by ShowToast and as the context for every
     * meta-data lookup.
     */
    public static MainActivity SMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before InitTea and the other init calls, because their IFUtil.getMetaData
        // calls receive SMainActivity as the context.
        SMainActivity = this;

        // The callback is empty, so the setup below does not depend on the permission check's
        // outcome.
        AndroidHelper.instance().checkNecessaryPermissions(this, new ICallBack() {
            @Override
            public void callBack() {

            }
        });

        // Created before any init call, since each of them reads its settings from this store.
        mDataCached = new DataCached(MainActivity.this, "kittyhome");

        //TEA SDK
        InitTea();

        APP_ID = mDataCached.GetValue("vivo_union_appid",IFUtil.getMetaData(SMainActivity,"vivo_union_appid"));
        VivoUnionSDK.initSdk(this, APP_ID, false);

        // Vivo ads are set up after the union SDK; this call may also start the splash activity.
        InitVivoAdSDK();
        InitTTAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads the ad app id and position ids into fields that showVivoInterstitialAd and
     * LoadRewardVideo use later, then starts the splash screen if it is enabled.
     */
    public void InitVivoAdSDK(){
        Log.d(LOGTAG,"初始化Vivo广告SDK........................................");
        String appId = mDataCached.GetValue("vivo_ads_app_id",IFUtil.getMetaData(SMainActivity,"vivo_ads_app_id"));
        String interstitialId = mDataCached.GetValue("vivo_ads_interstitial_id",IFUtil.getMetaData(SMainActivity,"vivo_ads_interstitial_id"));
        String rewardId = mDataCached.GetValue("vivo_ads_reward_id",IFUtil.getMetaData(SMainActivity,"vivo_ads_reward_id"));
        mAppId = appId;
        mInterstitial_posId = interstitialId;
        mReward_posId = rewardId;
        VivoAdManager.getInstance().init(this, appId);

        //开屏
        String showad = mDataCached.GetValue("vivo_show_splashad",IFUtil.getMetaData(SMainActivity,"vivo_show_splashad"));
        Log.d(LOGTAG,"显示开屏广告........................................showad:" + showad);

        // Case-insensitive match, so "TRUE" or "True" show the splash, while "false" or "" skip
        // it.
        if(showad.equalsIgnoreCase("true")) {
            String posid = mDataCached.GetValue("vivo_ads_splash_posId",IFUtil.getMetaData(SMainActivity,"vivo_ads_splash_posId"));
            Log.d(LOGTAG,"显示开屏广告........................................" + posid);
            // Handed over through a static field, set before the activity starts, so
            // SplashActivity can read it.
            SplashActivity.VIVO_SPLASH_ID = posid;
            startActivity(new Intent(MainActivity.SMainActivity, SplashActivity.class));
        }

        Log.d(LOGTAG,"参数........................................appId:" + appId
                + ",mInterstitial_posId:" + mInterstitial_posId
                + ",mReward_posId:" + mReward_posId);
        Log.d(LOGTAG,"初始化Vivo广告SDK完成........................................");
    }

    //由外部U3D传入
    public void SetU3DGameObjectName(String gameObjectName){
        Android2Unity.instance().setmU3DObjectName(gameObjectName);
    }

    /**
     * Opens the vivo exit flow; only a confirmed exit notifies Unity, with OnExitFromJava, and a
     * cancel does nothing.
     */
    public void Exit(){
        VivoUnionSDK.exit(MainActivity.this, new VivoExitCallback() {

            @Override
            public void onExitConfirm() {

                Android2Unity.instance().callUnity3D("OnExitFromJava");

            }

            @Override
            public void onExitCancel() {

            }
        });

    }

    //设置广告参数，由Unity端传递
    public void SetAdSDKParam(String showad,String appid,String splashId,String interstitialId,String rewardId){
        if(null != mDataCached) {
            mDataCached.SetValue("vivo_show_splashad", showad);
            if(appid.length() > 0) {
                mDataCached.SetValue("vivo_ads_app_id", appid);
            }
            if(splashId.length() > 0) {
                mDataCached.SetValue("vivo_ads_splash_posId", splashId);
            }
            if(interstitialId.length() > 0) {
                mDataCached.SetValue("vivo_ads_interstitial_id", interstitialId);
            }
            if(rewardId.length() > 0) {
                mDataCached.SetValue("vivo_ads_reward_id", rewardId);
            }
        }
    }

    public void StartBannerActivity(){

    }

    public void StartInterstitialActivity(){
        showVivoInterstitialAd();
    }

    /**
     * Creates the callback and the VideoAd once and reuses them on every later load. Each event
     * reports an analytics event and sends a Unity message.
     */
    public void LoadRewardVideo(){
        if(null == mIVideoAdCallBack) {
            mIVideoAdCallBack = new IVideoAdCallBack() {
                @Override
                public void onVideoLoaded() {
                    ReportTeaEventS1("RewardVideo_Loaded", "c", "vivo");
                    Android2Unity.instance().callUnity3D("RewardVideoLoadedCallback");
                }

                @Override
                public void onVideoLoadFaild() {
                    ReportTeaEventS1("RewardVideo_LoadFaild", "c", "vivo");
                    Android2Unity.instance().callUnity3D("RewardVideoLoadFaildCallback");

                }

                @Override
                public void onVideoCompletion() {
                    ShowToast("激励视频广告，完整观看!!!");
                    ReportTeaEventS1("RewardVideo_Completion", "c", "vivo");
                    Android2Unity.instance().callUnity3D("RewardVideoActivityCallback");
                }

                @Override
                public void onVideoClose(int currentPlayTime) {
                    ShowToast("激励视频广告，被跳过!!!");
                    ReportTeaEventS1("RewardVideo_Closed", "c", "vivo");
                    Android2Unity.instance().callUnity3D("RewardVideoActivitySkipedCallback");
                }

                @Override
                public void onVideoCloseAfterComplete() {
                    ShowToast("激励视频广告，完整观看，并关闭!!!");
                    ReportTeaEventS1("RewardVideo_CloseAfterComplete", "c", "vivo");
                    Android2Unity.instance().callUnity3D("RewardVideoActivityCompleteCallback");
                }
            };
        }

        Log.d(LOGTAG,"加载激励视频广告........................................mReward_posId:" + mReward_posId);
        // The callback is attached only here, when the VideoAd is first created.
        if(null == mVideoAd) {
            mVideoAd = new VideoAd();
            mVideoAd.setIVideoAdCallBack(mIVideoAdCallBack);
        }
        // Copied into the static field on every call, before the request reads it.
        VideoAd.mReward_posId = mReward_posId;
        mVideoAd.requestVideoAD(this);
    }

    /**
     * Shows the ad only if the last load finished. Otherwise it does nothing and sends no message
     * to Unity. The loaded VideoAd reaches VideoActivity through a static field.
     */
    public void StartRewardVideoActivity(){
        Log.d(LOGTAG,"启动激励视频广告........................................");

        if(null != mVideoAd && mVideoAd.AdLoaded()) {
            Log.d(LOGTAG,"启动激励视频广告........................................1");
            ShowToast("启动激励视频广告!!!");
            VideoActivity.mVideoAd = mVideoAd;
            startActivity(new Intent(MainActivity.SMainActivity, VideoActivity.class));
        }
    }

    private String mAppId;
    private String mInterstitial_posId;
    private String mReward_posId;

    /**
     * Listener and interstitial are created once and reused on every call.
     */
    private IAdListener mIAdListener;
    private VivoInterstitialAd mVivoInterstitialAd;
    public void showVivoInterstitialAd() {
        ShowToast("加载插屏广告!!!");

        Log.d(LOGTAG,"加载插屏广告........................................");
        // A builder is made on every call, but it is used only when the interstitial is first
        // created, so later changes to mInterstitial_posId have no effect.
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(mInterstitial_posId);

        if(null == mIAdListener) {
            mIAdListener = new IAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdReady() {
                    Log.d(LOGTAG,"显示插屏广告........................................");
                    ShowToast("显示插屏广告!!!");
                    ReportTeaEventS1("InterstitialAd_Show", "c", "vivo");

                    if (mVivoInterstitialAd != null) {
                        mVivoInterstitialAd.showAd();
                    }
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    ReportTeaEventS1("InterstitialAd_Failed", "c", "vivo");
                }

                @Override
                public void onAdClick() {
                    ReportTeaEventS1("InterstitialAd_Clicked", "c", "vivo");
                }

                @Override
                public void onAdClosed() {
                    ReportTeaEventS1("InterstitialAd_Closed", "c", "vivo");
                }
            };
        }

        if (mVivoInterstitialAd == null) {
            mVivoInterstitialAd = new VivoInterstitialAd(MainActivity.this,
                    builder.build(), mIAdListener);
        }
        // Loads again on each call; the ad is shown later, from onAdReady.
        mVivoInterstitialAd.load();
    }

    /**
     * Stored only; InitTea reads it, so it takes effect at the next onCreate.
     */
    public void SetTeaConfigData(String appid){
        mDataCached.SetValue("tea_appid",appid);
    }
    private String mTeaAppId = "";
    private String mTeaAppChannel = "";
    /**
     * Reads the app id and channel, with the manifest meta-data as the second argument, and passes
     * them to AppLog init with play enabled.
     */
    public void InitTea(){
        mTeaAppId = mDataCached.GetValue("tea_appid",IFUtil.getMetaData(SMainActivity, "tea_appid"));
        mTeaAppChannel = mDataCached.GetValue("tea_appchannel",IFUtil.getMetaData(SMainActivity, "tea_appchannel"));

        RangersApp.instance().init(this, mTeaAppId, mTeaAppChannel, true);
    }

    /**
     * Each report method builds a fresh JSONObject, so no parameters carry over from one event to
     * the next.
     */
    public void ReportTeaEvent(String name){
        JSONObject extendParams = new JSONObject();
        RangersApp.instance().reportEvent(name, extendParams);
    }

    /**
     * If a put throws, the trace is printed, and the event is still sent with the keys added so
     * far.
     */
    public void ReportTeaEventS1(String name,String k1,String v1){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    /**
     * Keys are put in order, so if k1 equals k2 the second value wins. ("x","a","1","b","2") sends
     * {"a":"1","b":"2"}.
     */
    public void ReportTeaEventS1S2(String name,String k1,String v1,String k2,String v2){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
            extendParams.put(k2,v2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    public void ReportTeaEventS1S2S3(String name,String k1,String v1,String k2,String v2,String k3,String v3){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
            extendParams.put(k2,v2);
            extendParams.put(k3,v3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    /**
     * The int is stored as a JSON number, not a string, so ("lvl","n",3) sends {"n":3}.
     */
    public void ReportTeaEventI1(String name,String k1,int v1){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    public void ReportTeaEventI1I2(String name,String k1,int v1,String k2,int v2){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
            extendParams.put(k2,v2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    public void ReportTeaEventI1I2I3(String name,String k1,int v1,String k2,int v2,String k3,int v3){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
            extendParams.put(k2,v2);
            extendParams.put(k3,v3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    public void ReportTeaEventS1I2(String name,String k1,String v1,String k2,int v2){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
            extendParams.put(k2,v2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    public void ReportTeaEventS1I2I3(String name,String k1,String v1,String k2,int v2,String k3,int v3){
        JSONObject extendParams = new JSONObject();
        try {
            extendParams.put(k1,v1);
            extendParams.put(k2,v2);
            extendParams.put(k3,v3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RangersApp.instance().reportEvent(name, extendParams);
    }

    /**
     * Reads the TT app id and name from the store, then initializes the TT ad SDK with a fixed set
     * of options.
     */
    public void InitTTAD(){
        String appid = mDataCached.GetValue("tt_appid",IFUtil.getMetaData(SMainActivity,"tt_appid"));
        String name = mDataCached.GetValue("tt_appname",IFUtil.getMetaData(SMainActivity,"tt_appname"));
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId(appid)
                        .useTextureView(false) //不使用TextureView播放视频
                        .appName(name)
                        .titleBarTheme(1) //标题栏主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //打开调试日志
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .build());

        ShowToast("穿山甲初始化!!!");
    }






    /**
     * Static, so SDK callbacks can use it. It always logs, and it shows a short toast only when
     * the flag is on and SMainActivity is set.
     */
    public static void ShowToast(String StrToast){
        Log.d(LOGTAG,"ShowToast:" + StrToast + "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        if(SDebugShowToast){
            if(null != SMainActivity) {
                Toast.makeText(SMainActivity, StrToast, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
