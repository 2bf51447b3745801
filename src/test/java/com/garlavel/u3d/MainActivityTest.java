/*
 * Drives MainActivity under Robolectric the way the Unity side calls it, and checks each result
 * only through what it leaves behind: Unity answers via sent(), SDK init and analytics lines via
 * messages(tag), started intents, dialogs and toasts. setUp runs Harness.reset first, so the game
 * object name, the queued answers and the ad singletons start empty, then grants the four
 * permissions. launch() builds a fully set-up activity and names the object "Game", so answers go
 * straight out. Tests that need queuing, denied permissions or different cached ids build or
 * prepare the activity themselves before launching.
 */
package com.garlavel.u3d;

import static com.garlavel.u3d.util.Harness.messages;
import static com.garlavel.u3d.util.Harness.sent;
import static com.garlavel.u3d.util.Harness.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.garlavel.kittyhome.vivo.sdk.SplashActivity;
import com.garlavel.kittyhome.vivo.sdk.VideoActivity;
import com.garlavel.u3d.util.DataCached;
import com.garlavel.u3d.util.Harness;
import com.vivo.ad.video.VideoAdResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The game activity as Unity drives it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The payload each successful answer to Unity carries, e.g.
     * "Game.RewardVideoLoadedCallback({"suc":true})".
     */
    private static final String OK = "{\"suc\":true}";

    /**
     * The first test denies these same four and compares them with the request, so their order
     * must match the order MainActivity asks in, since assertArrayEquals compares position by
     * position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void setUp() throws Exception {
        // Must come before any launch: Robolectric keeps static fields between tests, so a game
        // object name or queued answers left by an earlier test would otherwise change what sent()
        // returns.
        Harness.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * setup() runs create, start and resume, so the permission request, the SDK inits and the
     * splash intent have already happened when this returns.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set only after setup, so anything answered during launch itself would sit in the queue
        // until this call.
        activity.SetU3DGameObjectName("Game");
        return activity;
    }

    /**
     * Runs the tasks posted to the main looper; ad callbacks and the answers they trigger reach
     * Unity or the log only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes to the same preferences MainActivity reads at launch, so a value set here before
     * launch() replaces the id it would otherwise use.
     */
    private static DataCached cache() {
        return new DataCached(RuntimeEnvironment.getApplication(), "kittyhome");
    }

    /**
     * The exact line one event leaves under the "AppLog" tag, e.g. tea("Launched", "{}") gives
     * "aid=tea-app-id channel=vivo event=Launched params={}".
     */
    private static String tea(String event, String params) {
        return "aid=tea-app-id channel=vivo event=" + event + " params=" + params;
    }

    @Test
    public void launchAsksPermissionsInitsSdksAndOpensSplash() {
        // Denied first, so the launch has to ask for them, with request code 100.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        // The cached union id takes the place of the default one, as the "init cached-union-id"
        // line shows.
        cache().SetValue("vivo_union_appid", "cached-union-id");
        MainActivity activity = launch();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertEquals(Collections.singletonList("init cached-union-id"), messages("VivoUnionSDK"));
        assertEquals(Collections.singletonList("init ads-app-id"), messages("VivoAdManager"));
        assertEquals(Collections.singletonList("init tt-app-id tt-app-name debug=true"), messages("TTAdSdk"));
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Launch also sets SplashActivity's static splash id, which later launches can overwrite
        // from saved parameters.
        assertEquals("splash-pos-id", SplashActivity.VIVO_SPLASH_ID);

        // ReportTeaEvent with no parameters sends an empty JSON object, so the line ends in
        // "params={}".
        activity.ReportTeaEvent("Launched");
        assertEquals(Collections.singletonList(tea("Launched", "{}")), messages("AppLog"));
    }

    @Test
    public void answersWaitForAGameObjectName() {
        // Built without launch(), so no object name is set and both the load answer and the exit
        // answer are queued instead of sent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.LoadRewardVideo();
        idle();
        activity.Exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // An empty name still counts as unset, so nothing leaves the queue.
        activity.SetU3DGameObjectName("");
        assertEquals(Collections.emptyList(), sent());

        // A real name flushes the queue in call order: the load answer first, then the exit
        // answer.
        activity.SetU3DGameObjectName("Game");
        assertEquals(Arrays.asList("Game.RewardVideoLoadedCallback(" + OK + ")", "Game.OnExitFromJava(" + OK + ")"), sent());
    }

    @Test
    public void exitConfirmTellsUnityAndCancelDoesNot() {
        MainActivity activity = launch();
        activity.Exit();
        // Cancel on the exit dialog sends nothing to Unity, even after the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Collections.emptyList(), sent());

        activity.Exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Collections.singletonList("Game.OnExitFromJava(" + OK + ")"), sent());
    }

    @Test
    public void adParamsFromUnityAreUsedByTheNextLaunch() {
        launch().SetAdSDKParam("true", "new-app", "new-splash", "new-interstitial", "new-reward");
        MainActivity next = launch();
        // Empty strings leave the saved ids as they were, so the third launch still uses new-app,
        // new-splash, new-reward and new-interstitial.
        next.SetAdSDKParam("true", "", "", "", "");
        next = launch();
        assertEquals(Arrays.asList("init ads-app-id", "init new-app", "init new-app"), messages("VivoAdManager"));
        assertEquals("new-splash", SplashActivity.VIVO_SPLASH_ID);
        next.LoadRewardVideo();
        assertTrue(messages("garlaVel").contains("加载激励视频广告........................................mReward_posId:new-reward"));
        next.StartInterstitialActivity();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog(), "Interstitial ad new-interstitial"));

        // "false" as the first argument keeps the next launch from starting any activity; the
        // started list is cleared first, so a non-null intent could only come from that launch.
        next.SetAdSDKParam("false", "", "", "", "");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void interstitialShowsWhenReadyAndReportsItsEvents() {
        MainActivity activity = launch();
        // Show, a click on "Open" and the close each add one AppLog event tagged {"c":"vivo"}, in
        // that order.
        activity.StartInterstitialActivity();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNotNull(find(ad, "Interstitial ad interstitial-pos-id"));
        find(ad, "Open").performClick();
        find(ad, "Close").performClick();
        idle();
        assertEquals(Arrays.asList(tea("InterstitialAd_Show", "{\"c\":\"vivo\"}"), tea("InterstitialAd_Clicked", "{\"c\":\"vivo\"}"),
                tea("InterstitialAd_Closed", "{\"c\":\"vivo\"}")), messages("AppLog"));
    }

    @Test
    public void interstitialWithoutAnIdReportsFailure() {
        // An empty cached interstitial id makes the show end as InterstitialAd_Failed, with no
        // dialog events.
        cache().SetValue("vivo_ads_interstitial_id", "");
        MainActivity activity = launch();
        activity.StartInterstitialActivity();
        idle();
        assertEquals(Collections.singletonList(tea("InterstitialAd_Failed", "{\"c\":\"vivo\"}")), messages("AppLog"));
    }

    @Test
    public void rewardVideoLoadAnswersUnity() {
        MainActivity activity = launch();
        // A successful load both answers Unity and logs RewardVideo_Loaded.
        activity.LoadRewardVideo();
        idle();
        assertEquals(Collections.singletonList("Game.RewardVideoLoadedCallback(" + OK + ")"), sent());
        assertEquals(Collections.singletonList(tea("RewardVideo_Loaded", "{\"c\":\"vivo\"}")), messages("AppLog"));
    }

    @Test
    public void rewardVideoLoadFailureAnswersUnity() {
        // An empty cached reward id makes the load fail, which answers
        // RewardVideoLoadFaildCallback and logs RewardVideo_LoadFaild, spelt as the code sends
        // them.
        cache().SetValue("vivo_ads_reward_id", "");
        MainActivity activity = launch();
        activity.LoadRewardVideo();
        idle();
        assertEquals(Collections.singletonList("Game.RewardVideoLoadFaildCallback(" + OK + ")"), sent());
        assertEquals(Collections.singletonList(tea("RewardVideo_LoadFaild", "{\"c\":\"vivo\"}")), messages("AppLog"));
    }

    /**
     * Takes the splash intent off the list first, so the next started activity is the video one;
     * the load answer becomes sent() index 0, and VideoActivity is built from the very intent
     * MainActivity started.
     */
    private static ActivityController<VideoActivity> startVideo(MainActivity activity) {
        shadowOf(activity).getNextStartedActivity();
        activity.LoadRewardVideo();
        idle();
        activity.StartRewardVideoActivity();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        return Robolectric.buildActivity(VideoActivity.class, video).setup();
    }

    @Test
    public void rewardVideoWatchedThroughRewardsThenCompletes() {
        MainActivity activity = launch();
        ActivityController<VideoActivity> video = startVideo(activity);
        // Letting the full PLAY_TIME_MS pass earns the reward, sent as the second answer after the
        // load answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoAdResponse.PLAY_TIME_MS));
        assertEquals("Game.RewardVideoActivityCallback(" + OK + ")", sent().get(1));

        // Closing after the reward sends the completion as the third and last answer and finishes
        // the video activity.
        find(ShadowDialog.getLatestDialog(), "Close").performClick();
        assertEquals("Game.RewardVideoActivityCompleteCallback(" + OK + ")", sent().get(2));
        assertEquals(3, sent().size());
        assertTrue(video.get().isFinishing());
    }

    @Test
    public void rewardVideoClosedEarlyIsSkipped() {
        MainActivity activity = launch();
        ActivityController<VideoActivity> video = startVideo(activity);
        // Backing out after five seconds, with no reward sent yet, gives only the skipped answer,
        // with no reward or completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        video.get().onBackPressed();
        assertEquals(Arrays.asList("Game.RewardVideoLoadedCallback(" + OK + ")", "Game.RewardVideoActivitySkipedCallback(" + OK + ")"), sent());
        assertTrue(video.get().isFinishing());
    }

    @Test
    public void rewardVideoWithNothingLoadedOpensNothing() {
        MainActivity activity = launch();
        // The splash intent is taken off first, so the null below means the call started nothing.
        shadowOf(activity).getNextStartedActivity();
        activity.StartRewardVideoActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyTeaEventFormSendsItsParams() {
        MainActivity activity = launch();
        // Each variant puts its key/value pairs into the params JSON in argument order, strings
        // quoted and ints bare; e.g. e7 with "a","x","b",2 gives {"a":"x","b":2}.
        activity.ReportTeaEventS1("e1", "a", "x");
        activity.ReportTeaEventS1S2("e2", "a", "x", "b", "y");
        activity.ReportTeaEventS1S2S3("e3", "a", "x", "b", "y", "c", "z");
        activity.ReportTeaEventI1("e4", "a", 1);
        activity.ReportTeaEventI1I2("e5", "a", 1, "b", 2);
        activity.ReportTeaEventI1I2I3("e6", "a", 1, "b", 2, "c", 3);
        activity.ReportTeaEventS1I2("e7", "a", "x", "b", 2);
        activity.ReportTeaEventS1I2I3("e8", "a", "x", "b", 2, "c", 3);
        assertEquals(Arrays.asList(tea("e1", "{\"a\":\"x\"}"), tea("e2", "{\"a\":\"x\",\"b\":\"y\"}"),
                tea("e3", "{\"a\":\"x\",\"b\":\"y\",\"c\":\"z\"}"), tea("e4", "{\"a\":1}"), tea("e5", "{\"a\":1,\"b\":2}"),
                tea("e6", "{\"a\":1,\"b\":2,\"c\":3}"), tea("e7", "{\"a\":\"x\",\"b\":2}"),
                tea("e8", "{\"a\":\"x\",\"b\":2,\"c\":3}")), messages("AppLog"));

        // SetTeaConfigData takes effect at the next launch: launch itself logs no event, so index
        // 8, the line after the eight above, is Relaunched with new-tea-id.
        activity.SetTeaConfigData("new-tea-id");
        launch().ReportTeaEvent("Relaunched");
        assertEquals("aid=new-tea-id channel=vivo event=Relaunched params={}", messages("AppLog").get(8));
    }

    @Test
    public void debugToastsShowOnlyWhenSwitchedOn() {
        MainActivity activity = launch();
        activity.SetDebugShowToast(false);
        // Cleared here, so the count below covers only the quiet call.
        ShadowToast.reset();
        // ShowToast is static and reads the switch at each call; with it off, the text goes only
        // to the "garlaVel" log, with a tilde suffix.
        MainActivity.ShowToast("quiet");
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(messages("garlaVel").contains("ShowToast:quiet~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"));

        activity.SetDebugShowToast(true);
        MainActivity.ShowToast("loud");
        assertEquals("loud", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // Switched off again, because the switch read by a static method outlives this activity
        // and would make later tests show toasts.
        activity.SetDebugShowToast(false);
    }
}
