/*
 * Uses VideoActivity through its buttons and back key, checking the toasts, the video dialog and
 * which reward id is loaded.
 */
package com.garlavel.kittyhome.vivo;

import static com.garlavel.u3d.util.Harness.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.garlavel.config.IFConfigManager;
import com.garlavel.u3d.util.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reward video screen as a player uses it: V1 and V2. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private VideoActivity activity;

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
    }

    /**
     * Clicks load, idles the main looper so the load result arrives, checks the success toast,
     * then clicks show and returns the newest dialog, which is the video.
     */
    private Dialog loadAndPlay() {
        activity.findViewById(R.id.load_ad_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告请求成功", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.show).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void loadTakesTheConfigIdElseTheManifestOne() {
        // Before any config is loaded, the reward-pos-id is used; after init, the config's
        // config-reward-id takes over.
        assertNotNull(find(loadAndPlay(), "Reward video reward-pos-id"));

        IFConfigManager.getInstance().init(RuntimeEnvironment.getApplication());
        assertNotNull(find(loadAndPlay(), "Reward video config-reward-id"));
    }

    @Test
    public void playNeedsALoadAndBackGoesToThePlayingAdFirst() {
        assertNotNull(activity.findViewById(R.id.surfaceView));
        activity.findViewById(R.id.show).performClick();
        // Showing before any load gives a toast and no video.
        assertEquals("本地没有广告", ShadowToast.getTextOfLatestToast());

        Dialog video = loadAndPlay();
        // The first back closes the playing video and keeps the activity open; the second back
        // finishes it.
        activity.onBackPressed();
        assertFalse(video.isShowing());
        assertEquals("视频播放被用户中断", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
