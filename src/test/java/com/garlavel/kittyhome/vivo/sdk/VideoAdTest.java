/*
 * Drives VideoAd directly with a recording callback, covering its frequency cooldown and the rule
 * that each load allows one play.
 */
package com.garlavel.kittyhome.vivo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garlavel.kittyhome.vivo.sdk.i.IVideoAdCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private final List<String> calls = new ArrayList<>();
    private final VideoAd videoAd = new VideoAd();

    @Before
    public void setUp() {
        // mReward_posId is static, so it is set again before each test.
        VideoAd.mReward_posId = "reward-pos-id";
        // Each callback appends a fixed word to calls, so the list shows the order of events.
        videoAd.setIVideoAdCallBack(new IVideoAdCallBack() {
            public void onVideoLoaded() { calls.add("loaded"); }
            public void onVideoLoadFaild() { calls.add("failed"); }
            public void onVideoCompletion() { calls.add("completion"); }
            public void onVideoClose(int currentPlayTime) { calls.add("close"); }
            public void onVideoCloseAfterComplete() { calls.add("closeAfterComplete"); }
        });
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The cooldown runs on the wall clock, which Robolectric's looper clock does not move. */
    @Test
    public void loadsAreHeldOffForFiveSecondsAfterAFrequencyWarning() throws InterruptedException {
        // onFrequency starts a cooldown; a request made during it gives no callback at all,
        // neither loaded nor failed.
        videoAd.onFrequency();
        videoAd.requestVideoAD(activity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), calls);

        Thread.sleep(5000);
        // After five real seconds, the same request loads and reports loaded once.
        videoAd.requestVideoAD(activity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), calls);
    }

    @Test
    public void aLoadPlaysOnce() {
        videoAd.requestVideoAD(activity());
        shadowOf(Looper.getMainLooper()).idle();
        Activity first = activity();
        videoAd.playVideoAD(first);
        // Playing uses up the load: AdLoaded turns false and the given activity stays open.
        assertFalse(videoAd.AdLoaded());
        assertFalse(first.isFinishing());

        Activity second = activity();
        videoAd.playVideoAD(second);
        // A play with nothing loaded finishes the activity it is given.
        assertTrue(second.isFinishing());
    }
}
