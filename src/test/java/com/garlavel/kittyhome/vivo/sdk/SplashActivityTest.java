/*
 * Drives SplashActivity through its permission request, the splash ad and its end, counting
 * VivoSplashAd messages and reading started intents and finish state. Time moves only on the main
 * looper clock: present runs what is due now, and dismiss jumps ahead by the ad's PRESENT_TIME_MS.
 */
package com.garlavel.kittyhome.vivo.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.garlavel.u3d.util.Harness;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    /**
     * Grants the first permission and denies the second, which is enough to count as a denial.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};

    @Before
    public void setUp() {
        // VIVO_SPLASH_ID is static, so it is reset before each test, because noAdFinishesAtOnce
        // empties it.
        SplashActivity.VIVO_SPLASH_ID = "splash-pos-id";
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private static void present() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dismiss() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.PRESENT_TIME_MS));
    }

    @Test
    public void splashShowsItsAdAndFinishesOnceDismissed() {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        present();
        assertEquals(1, Harness.messages("VivoSplashAd").size());
        // Back and home keys are consumed while the ad shows, and neither one finishes the
        // activity.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());

        dismiss();
        // The activity finishes once the looper clock passes the ad's present time, and not
        // before.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingPermissionsAreAskedForAndGrantingFetchesTheAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Without grants, the activity asks for both permissions with request code 1024 and
        // fetches no ad until the result comes.
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        present();
        assertEquals(Collections.emptyList(), Harness.messages("VivoSplashAd"));

        splash.onRequestPermissionsResult(1024, PERMISSIONS, GRANTED);
        present();
        assertEquals(1, Harness.messages("VivoSplashAd").size());
    }

    @Test
    public void aDenialOrAnotherRequestOpensTheAppSettingsAndFinishes() {
        // Covers two cases: code 1024 with the second permission denied, and code 100 even with
        // both granted. Each opens this package's app details settings and finishes.
        for (int code : new int[]{1024, 100}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            splash.onRequestPermissionsResult(code, PERMISSIONS, code == 1024 ? DENIED : GRANTED);
            Intent settings = shadowOf(splash).getNextStartedActivity();
            // Skips any intents started before the settings one.
            while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
                settings = shadowOf(splash).getNextStartedActivity();
            }
            assertEquals("package:com.garlavel.dreamkittyhome.vivo", settings.getDataString());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void noAdFinishesAtOnce() {
        grant();
        SplashActivity.VIVO_SPLASH_ID = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        present();
        // An empty splash id ends the activity at once, with no wait for a present time.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDismissalWhilePausedWaitsForResume() {
        grant();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        present();
        controller.pause();
        dismiss();
        // A dismissal that falls while the activity is paused does not finish it; the finish
        // happens on resume.
        assertFalse(controller.get().isFinishing());

        controller.resume();
        assertTrue(controller.get().isFinishing());
    }
}
