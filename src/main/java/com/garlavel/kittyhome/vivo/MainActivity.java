/*
 * Hosts the Unity player and connects it to the Vivo union SDK and an ad manager. onCreate
 * initialises the SDK and checks permissions. When the ad flag is on, it waits for a remote-config
 * response before initialising ads, with this activity as the ad listener. Unity calls the public
 * methods for exit, ad display and object naming, and results go back to Unity as named
 * Android2Unity messages. A static reference to the current instance lets the static toast helper
 * reach a Context.
 */
package com.garlavel.kittyhome.vivo;

import android.os.Bundle;
import android.widget.Toast;

import com.garlavel.ads.listener.IFAdsListener;
import com.garlavel.config.IFConfigManager;
import com.garlavel.config.IFRemoteConfigListener;
import com.garlavel.u3d.util.Android2Unity;
import com.garlavel.u3d.util.AndroidHelper;
import com.garlavel.vivosdk.ads.IFVivoAdsManager;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainActivity  extends UnityPlayerActivity implements IFAdsListener
{
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    
    /**
     * SDebugShowToast gates every ShowToast call. SDebugShowAD gates remote-config and ad
     * initialisation and both show methods, so while it is false those calls do nothing.
     */
    private static boolean SDebugShowToast = true;
    private static boolean SDebugShowAD = false;

    /**
     * Assigned in onCreate. Until then it is null, and ShowToast drops its message.
     */
    public static MainActivity SMainActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SMainActivity = this;
        VivoUnionSDK.initSdk(this, APP_ID, false);
        AndroidHelper.instance().checkNecessaryPermissions(this,
                () -> {

                });


        if(SDebugShowAD) {
            // The listener is registered before init(this), so a response delivered during init
            // still reaches it. Ads are initialised only after the config responds, not on error.
            IFConfigManager.getInstance().addListener(new IFRemoteConfigListener() {
                @Override
                public void onResponse() {
                    ShowToast("初始化广告!!!");
                    // initAdsSDK runs before initIFAds. initIFAds receives this activity both as
                    // its context and as the IFAdsListener, so ad events arrive at the onAds
                    // methods below.
                    IFVivoAdsManager.getInstance().initAdsSDK(MainActivity.this);
                    IFVivoAdsManager.getInstance().initIFAds(MainActivity.this, MainActivity.this);
                }

                @Override
                public void onError(String msg) {
                }
            });
            IFConfigManager.getInstance().init(this);
        }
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

    public void SetU3DGameObjectName(String name)
    {
        // Unity calls this to store its receiving GameObject name on the shared Android2Unity
        // instance.
        Android2Unity.instance().setmU3DObjectName(name);
    }

    public void Exit()
    {
        // Only a confirmed exit notifies Unity through OnExitFromJava. A cancel sends nothing and
        // the game keeps running.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                Android2Unity.instance().callUnity3D("OnExitFromJava");
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    public void StartInterstitialActivity()
    {
        if(SDebugShowAD) {
            IFVivoAdsManager.getInstance().showInterstitialAds();
        }
    }

    public void StartRewardVideoActivity()
    {
        if(SDebugShowAD) {
            ShowToast("启动激励视频广告!!!");
            IFVivoAdsManager.getInstance().showRewardedAds();
        }
    }

    public void StartBannerActivity()
    {

    }

    @Override
    public void onAdsLoaded(int eventCode) {

    }

    @Override
    public void onAdsFailed(int eventCode, String msg) {

    }

    @Override
    public void onAdsClicked(int eventCode) {

    }

    @Override
    public void onAdsExpanded(int eventCode) {

    }

    @Override
    public void onAdsCollapsed(int eventCode) {

    }

    @Override
    public void onAdsRewarded(String adChannel, int amount, boolean skip) {
        // The skip flag picks one of two Unity callbacks: true sends
        // RewardVideoActivitySkipedCallback, false sends RewardVideoActivityCallback. adChannel
        // and amount are not passed on.
        if(skip)
        {
            ShowToast("启动激励视频广告，被跳过!!!");
            Android2Unity.instance().callUnity3D("RewardVideoActivitySkipedCallback");
        }
        else {
            ShowToast("启动激励视频广告，完整观看!!!");
            Android2Unity.instance().callUnity3D("RewardVideoActivityCallback");
        }
    }

    /**
     * Static so the ad callbacks can call it without an instance. It does nothing when toasts are
     * disabled or no activity has been created yet.
     */
    public static void ShowToast(String str)
    {
        if(SDebugShowToast) {
            if (MainActivity.SMainActivity != null) {
                Toast.makeText(MainActivity.SMainActivity, str, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
