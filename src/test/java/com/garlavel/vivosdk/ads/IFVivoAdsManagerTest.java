/*
 * Exercises IFVivoAdsManager and the ad classes it drives, with a launched MainActivity as host,
 * and checks the results through listener events, log lines, dialogs, views and Unity answers.
 * setUp resets the singletons, launches the activity named "Game" and takes the manager. startAds
 * follows MainActivity's order: register a config listener, init the config, and only on its
 * response init the SDK and the ads. Other tests run those steps directly, with recorder as the
 * listener. useConfig loads a config with the vivo switch off to show what the manager does then.
 */
package com.garlavel.vivosdk.ads;

import static com.garlavel.u3d.util.Harness.find;
import static com.garlavel.u3d.util.Harness.messages;
import static com.garlavel.u3d.util.Harness.sent;
import static com.garlavel.u3d.util.Harness.useConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.garlavel.ads.listener.IFAdsListener;
import com.garlavel.ads.listener.IFSplashAdsListener;
import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsErrorCode;
import com.garlavel.ads.util.AdsType;
import com.garlavel.config.IFConfigManager;
import com.garlavel.config.IFRemoteConfigListener;
import com.garlavel.kittyhome.vivo.MainActivity;
import com.garlavel.kittyhome.vivo.sdk.SplashActivity;
import com.garlavel.u3d.util.Harness;
import com.vivo.ad.video.VideoAdResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ad library as kittyhome.vivo.MainActivity starts it in its SDebugShowAD branch. */
@RunWith(RobolectricTestRunner.class)
public class IFVivoAdsManagerTest {
    private static final String OK = "{\"suc\":true}";
    /**
     * Sets the vivo entry under ads_switch to false; useConfig loads it the way a cached copy is
     * loaded.
     */
    private static final String SWITCHED_OFF = "{\"control_version\":1,\"ads_config\":{\"ads_switch\":{\"vivo\":false}}}";
    /**
     * Filled by recorder and by the splash listener, in the order the callbacks arrive.
     */
    private final List<String> events = new ArrayList<>();
    private MainActivity activity;
    private IFVivoAdsManager ads;

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.SetU3DGameObjectName("Game");
        ads = IFVivoAdsManager.getInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What MainActivity does when SDebugShowAD is true. */
    private void startAds() {
        // Registered before init, and idle() lets the response arrive, so the SDK and all ads
        // exist by the time startAds returns.
        IFConfigManager.getInstance().addListener(new IFRemoteConfigListener() {
            @Override
            public void onResponse() {
                IFVivoAdsManager.getInstance().initAdsSDK(activity);
                IFVivoAdsManager.getInstance().initIFAds(activity, activity);
            }

            @Override
            public void onError(String msg) {
            }
        });
        IFConfigManager.getInstance().init(activity);
        idle();
    }

    /**
     * Records each callback as text; the code says which ad it was: 1 for the banner, 2 for the
     * interstitial, 4 for the rewarded, as the asserts show.
     */
    private final IFAdsListener recorder = new IFAdsListener() {
        public void onAdsLoaded(int code) { events.add("loaded " + code); }
        public void onAdsFailed(int code, String msg) { events.add("failed " + code + " " + msg); }
        public void onAdsClicked(int code) { events.add("clicked " + code); }
        public void onAdsExpanded(int code) { events.add("expanded " + code); }
        public void onAdsCollapsed(int code) { events.add("collapsed " + code); }
        public void onAdsRewarded(String channel, int amount, boolean skip) { events.add("rewarded " + skip); }
    };

    @Test
    public void initCreatesAndPreloadsEveryAdAndPassesOnTheirEvents() {
        // Called straight in a row with no config listener: after idle each of the three ads
        // reports loaded once.
        IFConfigManager.getInstance().init(activity);
        ads.initAdsSDK(activity);
        ads.initIFAds(activity, recorder);
        idle();
        assertEquals(Collections.singletonList("init ads-app-id"), messages("VivoAdManager"));
        assertEquals(Arrays.asList("loaded 1", "loaded 2", "loaded 4"), events);
        assertTrue(ads.isAdsLoaded(AdsType.REWARDED.getValue()));

        // The banner click, then the interstitial show and its click, arrive as clicked 1,
        // expanded 2, clicked 2, after the three loaded events.
        ads.showBannerAds();
        find(activity.getWindow().getDecorView(), "Banner ad config-banner-id").performClick();
        ads.showInterstitialAds();
        idle();
        find(ShadowDialog.getLatestDialog(), "Open").performClick();
        assertEquals(Arrays.asList("clicked 1", "expanded 2", "clicked 2"), events.subList(3, events.size()));
    }

    @Test
    public void bannerIsAttachedOnceAndFollowsLayoutAndVisibility() {
        startAds();
        // The banner goes into the content view, bottom-centred at first; idle() runs layout,
        // after which it spans the content's width and has height.
        ads.showBannerAds();
        View banner = find(activity.getWindow().getDecorView(), "Banner ad config-banner-id");
        View content = activity.findViewById(android.R.id.content);
        assertSame(content, banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        idle();
        assertEquals(content.getWidth(), banner.getWidth());
        assertTrue(banner.getHeight() > 0);

        // Hiding keeps the view attached as INVISIBLE; show(BANNER) makes the same view visible
        // again without adding a second copy.
        ads.setBannerAdsVisibility(false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ads.show(AdsType.BANNER.getValue());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertSame(content, banner.getParent());

        int[][] layouts = {
                {IFBannerAds.LAYOUT_TYPE.kLayoutTopLeft, Gravity.TOP | Gravity.LEFT},
                {IFBannerAds.LAYOUT_TYPE.kLayoutTopCenter, Gravity.TOP | Gravity.CENTER_HORIZONTAL},
                {IFBannerAds.LAYOUT_TYPE.kLayoutTopRight, Gravity.TOP | Gravity.RIGHT},
                {IFBannerAds.LAYOUT_TYPE.kLayoutCenterLeft, Gravity.CENTER_VERTICAL | Gravity.LEFT},
                {IFBannerAds.LAYOUT_TYPE.kLayoutCenter, Gravity.CENTER},
                {IFBannerAds.LAYOUT_TYPE.kLayoutCenterRight, Gravity.CENTER_VERTICAL | Gravity.RIGHT},
                {IFBannerAds.LAYOUT_TYPE.kLayoutBottomLeft, Gravity.BOTTOM | Gravity.LEFT},
                {IFBannerAds.LAYOUT_TYPE.kLayoutBottomCenter, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL},
                {IFBannerAds.LAYOUT_TYPE.kLayoutBottomRight, Gravity.BOTTOM | Gravity.RIGHT}};
        // Each layout constant changes the gravity on the same view's params; nothing is re-added.
        for (int[] layout : layouts) {
            ads.setLayout(layout[0]);
            assertEquals(layout[1], ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        }

        // After removal the banner has no parent.
        ads.removeBannerAds();
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialReloadsAfterACloseAndHoldsOffAShowFor300Ms() {
        startAds();
        ads.showInterstitialAds();
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(find(shown, "Interstitial ad config-interstitial-id"));

        // After the close the interstitial is loaded again, yet a show right away opens no new
        // dialog.
        find(shown, "Close").performClick();
        idle();
        assertTrue(ads.isAdsLoaded(AdsType.INTERSTITIAL.getValue()));
        ads.showInterstitialAds();
        idle();
        assertSame(shown, ShadowDialog.getLatestDialog());

        // Once 300 ms have passed on the looper clock, the same call opens a new dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ads.showInterstitialAds();
        idle();
        assertNotSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardedEndsInUnityAsWatchedOrSkipped() {
        startAds();
        // true while nothing plays; a second call while the video is on screen returns false.
        assertTrue(ads.showRewardedAds());
        assertFalse(ads.showRewardedAds());
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotNull(find(video, "Reward video config-reward-id"));
        // Watching the full PLAY_TIME_MS before Close sends the reward answer; the next ad closed
        // at once sends only the skipped answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoAdResponse.PLAY_TIME_MS));
        find(video, "Close").performClick();

        assertTrue(ads.showRewardedAds());
        find(ShadowDialog.getLatestDialog(), "Close").performClick();
        assertEquals(Arrays.asList("Game.RewardVideoActivityCallback(" + OK + ")",
                "Game.RewardVideoActivitySkipedCallback(" + OK + ")"), sent());
    }

    @Test
    public void twoQuickRewardedShowsPlayTheCachedAdOnce() throws Exception {
        startAds();
        boolean[] shown = new boolean[2];
        // Both shows run on another thread with its own Looper, as Unity would call them; only the
        // first plays the cached ad.
        Thread unity = new Thread(() -> {
            Looper.prepare();
            shown[0] = ads.showRewardedAds();
            shown[1] = ads.showRewardedAds();
        });
        unity.start();
        // join() before idle(), so both calls have returned before the main looper runs anything
        // they posted.
        unity.join();
        idle();
        assertTrue(shown[0]);
        assertFalse(shown[1]);
        assertNotNull(find(ShadowDialog.getLatestDialog(), "Reward video config-reward-id"));
    }

    @Test
    public void aRewardedLoadEndingInANetErrorOrALimitLetsTheNextPreloadRequestAgain() {
        // No idle() runs here, so no loaded events reach the list, and the rewarded callbacks are
        // called by hand.
        IFConfigManager.getInstance().init(activity);
        ads.initAdsSDK(activity);
        ads.initIFAds(activity, recorder);
        IFRewardedAds rewarded = IFRewardedAds.getInstance();
        int type = AdsType.REWARDED.getValue();

        // A net error clears the loading flag, so the next preload requests again, and it is the
        // only case that reaches the listener, as failed 4 NETWORK_TIMEOUT.
        rewarded.onNetError("timeout");
        assertFalse(ads.isAdsLoading(type));
        ads.preload(type);
        assertTrue(ads.isAdsLoading(type));

        rewarded.onRequestLimit();
        ads.preload(type);
        assertTrue(ads.isAdsLoading(type));

        // A frequency answer clears the flag without reporting anything, and preload then requests
        // again.
        rewarded.onFrequency();
        assertFalse(ads.isAdsLoading(type));
        ads.preload(type);
        assertTrue(ads.isAdsLoading(type));
        assertEquals(Collections.singletonList("failed 4 NETWORK_TIMEOUT"), events);
    }

    @Test
    public void withTheChannelSwitchedOffFullScreenShowsDoNothing() {
        IFConfigManager.getInstance().init(activity);
        // Loaded after config init, so the manager is set up with the vivo switch off; neither
        // show opens a dialog and showRewardedAds returns false.
        useConfig(activity, SWITCHED_OFF);
        ads.initAdsSDK(activity);
        ads.initIFAds(activity, recorder);
        ads.showInterstitialAds();
        assertFalse(ads.showRewardedAds());
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aClickOnTheInterstitialRewardAdGrantsTheReward() {
        startAds();
        IFInterstitialRewardAds.init(activity);
        // With the manager as its listener, a click on "Open" turns into the reward answer to
        // Unity.
        IFInterstitialRewardAds.getInstance().setAdsListener(ads);
        IFInterstitialRewardAds.getInstance().preload();
        idle();
        IFInterstitialRewardAds.getInstance().show();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog(), "Interstitial ad config-interstitial-reward-id"));
        find(ShadowDialog.getLatestDialog(), "Open").performClick();
        assertEquals(Collections.singletonList("Game.RewardVideoActivityCallback(" + OK + ")"), sent());
    }

    @Test
    public void splashOpensTheSplashScreenOrSaysTheSwitchIsOff() {
        startAds();
        ads.initIFSplashAds(activity);
        // With ads started, showSplashAds starts SplashActivity.
        ads.showSplashAds();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        useConfig(activity, SWITCHED_OFF);
        // The SDK is set up again under the switched-off config, so the next splash init reports a
        // single VIVO SWITCH_OFF failure to the listener.
        ads.initAdsSDK(activity);
        ads.setSplashAdsListener(new IFSplashAdsListener() {
            public void onSplashLoaded(AdsChannel channel) { events.add("loaded"); }
            public void onSplashFailed(AdsChannel channel, AdsErrorCode error) { events.add(channel + " " + error); }
            public void onSplashClicked(AdsChannel channel) { events.add("clicked"); }
            public void onSplashCollapsed(AdsChannel channel) { events.add("collapsed"); }
            public void onSplashExpanded(AdsChannel channel) { events.add("expanded"); }
        });
        ads.initIFSplashAds(activity);
        assertEquals(Collections.singletonList("VIVO SWITCH_OFF"), events);
    }
}
