/*
 * Shows a splash ad and then finishes, first making sure phone-state and storage permissions are
 * granted on Android M and later. doInit either requests permissions or fetches the ad directly.
 * onRequestPermissionsResult fetches when every permission is granted; otherwise it opens the
 * app's settings page and finishes. The ad callbacks then drive the exit: a missing ad or a fetch
 * exception finishes at once, while a dismissal goes through next(), which together with onPause
 * and onResume uses canJump so the activity finishes only while it is in the foreground.
 */
package com.garlavel.kittyhome.vivo.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.garlavel.kittyhome.vivo.BaseActivity;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements SplashAdListener {

    public static String VIVO_SPLASH_ID = "";
    /**
     * Means either "currently resumed" or "dismissed while paused", so that the next onResume
     * finishes the activity.
     */
    public boolean canJump = false;
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;

    @Override
    protected void doInit() {
        Log.d("garlaVel", "开屏广告初始化........................................" + VIVO_SPLASH_ID);
        // Before M, permissions are granted at install time, so the ad can be fetched without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("garlaVel", "开屏广告权限申请........................................");
            checkAndRequestPermission();
        } else {
            Log.d("garlaVel", "拉取开屏广告........................................");
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 must match the check in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty grantResults array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, takes the settings branch.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * If building the params or constructing the ad throws, the activity finishes instead of
     * waiting for callbacks.
     */
    protected void fetchSplashAD(Activity activity, String posId, SplashAdListener listener) {
        try {
            // 以下三个参数仅使用带标题、描述的 闪屏，必须传递；使用一般闪屏不必传递
            builder = new SplashAdParams.Builder(posId);
            builder.setFetchTimeout(3000);// 设置拉取广告时间阈值
            builder.setAppTitle("梦幻猫咪家园");// 设置开发者名称
            builder.setAppDesc("梦幻猫咪家园，休闲游戏");// 设置开发者描述
            builder.setSplashOrientation(1);// 开屏横竖屏型，1：竖屏， 2：横屏，默认为竖屏
            vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());// activity和相关回调不能为null
        } catch (Exception e) {
            Log.d("garlaVel", "拉取开屏广告异常........................................" + e.getMessage());
            VADLog.e("----------", "error", e);
            e.printStackTrace();
            toNextActivity();
        }
    }

    /**
     * A dismissal does not finish directly; it goes through next(), so a dismissal that arrives
     * while paused is deferred until onResume.
     */
    @Override
    public void onADDismissed() {
        VADLog.d("garlaVel", "onADDismissed");
        Log.d("garlaVel", "开屏广告失效........................................");
        next();
    }

    /**
     * A missing ad finishes immediately, whatever the value of canJump.
     */
    @Override
    public void onNoAD(AdError error) {
        VADLog.d("garlaVel", "onNoAD:" + error.getErrorMsg());
        Log.d("garlaVel", "没有开屏广告........................................" + error.getErrorMsg());
        toNextActivity();
    }

    @Override
    public void onADPresent() {
        VADLog.d("garlaVel", "onADPresent");
        Log.d("garlaVel", "展示开屏广告........................................");
    }

    @Override
    public void onADClicked() {
        VADLog.d("garlaVel", "onADClicked");
        Log.d("garlaVel", "点击开屏广告........................................");
    }

    /**
     * Example: if the ad is dismissed while paused, canJump goes from false to true, and the next
     * onResume then calls next() again and finishes.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * Moving on only finishes this activity; no other activity is started here.
     */
    private void toNextActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so back does not close the splash.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
