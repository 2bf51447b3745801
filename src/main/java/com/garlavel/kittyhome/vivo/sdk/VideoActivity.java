/*
 * A full-screen host that plays the rewarded video held in the static mVideoAd, which must be set
 * before this activity starts; if it is null, the activity finishes at once. Resume, pause and
 * back presses are forwarded to that VideoAd, which relays them to the ad's activity bridge.
 */
package com.garlavel.kittyhome.vivo.sdk;

import android.view.Window;
import android.view.WindowManager;

import com.garlavel.kittyhome.vivo.BaseActivity;

/**
 * @branch：激励视频播放
 **/
public class VideoActivity extends BaseActivity {

    public static VideoAd mVideoAd;

    @Override
    protected void doInit() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mVideoAd != null) {
            mVideoAd.playVideoAD(this);
        } else {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoAd != null) {
            mVideoAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoAd != null) {
            mVideoAd.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity only if the bridge does not consume it.
        if (mVideoAd != null && mVideoAd.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
