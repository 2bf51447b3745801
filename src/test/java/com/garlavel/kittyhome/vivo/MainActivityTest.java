/*
 * Drives MainActivity as Unity would, then reads back what Harness recorded: SDK messages per tag
 * and the messages sent to Unity objects.
 */
package com.garlavel.kittyhome.vivo;

import static com.garlavel.u3d.util.Harness.messages;
import static com.garlavel.u3d.util.Harness.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.garlavel.u3d.util.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The second Unity activity as Unity drives it: K1 to K3. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The payload expected in every message sent to Unity in these tests.
     */
    private static final String OK = "{\"suc\":true}";

    @Before
    public void setUp() throws Exception {
        Harness.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchInitsTheUnionSdkAndAsksPermissionsWithAdsOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launch makes exactly one init with APP_ID and asks for permissions with request code
        // 100.
        assertEquals(Collections.singletonList("init " + MainActivity.APP_ID), messages("VivoUnionSDK"));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.StartInterstitialActivity();
        activity.StartRewardVideoActivity();
        idle();
        // With ads off, neither start call reaches VivoAdManager and no dialog opens.
        assertEquals(Collections.emptyList(), messages("VivoAdManager"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unityNamesItsObjectAndExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.Exit();
        // The first Exit is declined with the negative button and the second is confirmed with the
        // positive one; nothing is sent while the object has no name.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        activity.Exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Collections.emptyList(), sent());

        activity.SetU3DGameObjectName("Game");
        // Naming the object produces a single OnExitFromJava message to Game, not one per Exit
        // call.
        assertEquals(Collections.singletonList("Game.OnExitFromJava(" + OK + ")"), sent());
    }

    @Test
    public void aRewardTellsUnityWhetherItWasSkipped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.SetU3DGameObjectName("Game");
        // Channel and amount stay the same, so the skip flag alone picks the callback: false gives
        // RewardVideoActivityCallback and true gives the Skiped one.
        activity.onAdsRewarded("vivo", 0, false);
        activity.onAdsRewarded("vivo", 0, true);
        assertEquals(Arrays.asList("Game.RewardVideoActivityCallback(" + OK + ")",
                "Game.RewardVideoActivitySkipedCallback(" + OK + ")"), sent());
    }
}
