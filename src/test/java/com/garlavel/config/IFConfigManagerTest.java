/*
 * Tests the config managers and IFUserDefault. setUp runs init over the local config, and later
 * tests load their own JSON through Harness.useConfig before reading switches, ad ids and weights
 * back. The list told records the listener's answers, so a test can check how many arrived and of
 * which kind.
 */
package com.garlavel.config;

import static com.garlavel.u3d.util.Harness.useConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsType;
import com.garlavel.config.model.WeightInfo;
import com.garlavel.u3d.util.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The config library, loaded from the local config. */
@RunWith(RobolectricTestRunner.class)
public class IFConfigManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The recorder is set before init so that init's answer lands in told.
        Harness.reset();
        Harness.recordConfigAnswers(told);
        IFConfigManager.getInstance().init(context);
    }


    @Test
    public void initReadsTheLocalConfigIntoBothManagers() {
        // init answers once, with success, before the test body runs.
        assertEquals(Arrays.asList("response"), told);
        assertTrue(IFConfigManager.getInstance().isConfigPrepared());
        assertEquals("config-banner-id", IFAdsConfigManager.getInstance().getAdsId("banner_id", AdsChannel.VIVO));
        // iapConfig is protected, and it is readable here because the test shares the package; the
        // local config carries an empty object for it.
        assertEquals("{}", IFIapConfigManager.getInstance().iapConfig);
    }

    @Test
    public void anAppOlderThanTheControlVersionHasAdsOn() {
        // off turns vivo ads off at three levels: the global switch, the per-channel switch and
        // the per-id ad_switch. It begins with a comma so it can follow a control_version field.
        String off = ",\"ads_switch\":false,\"ads_config\":{\"ads_switch\":{\"vivo\":false},"
                + "\"banner_id\":{\"vivo\":\"b\",\"ad_switch\":{\"vivo\":false}}}}";
        useConfig(context, "{\"control_version\":2" + off);
        assertEquals(2, IFConfigManager.getInstance().getCurrentControlVersionNumber());
        // With control_version 2, all three checks read open despite the false values in off.
        assertTrue(IFConfigManager.getInstance().isAdSwitchOpen());
        assertTrue(IFAdsConfigManager.getInstance().isAdSwitchOpen(AdsChannel.VIVO));
        assertTrue(IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "banner_id"));

        useConfig(context, "{\"control_version\":1" + off);
        // With control_version 1, the same false values take effect.
        assertFalse(IFConfigManager.getInstance().isAdSwitchOpen());
        assertFalse(IFAdsConfigManager.getInstance().isAdSwitchOpen(AdsChannel.VIVO));
        assertFalse(IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "banner_id"));
        // A channel that off never names, here TOUTIAO, keeps its banner enabled.
        assertTrue(IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.TOUTIAO, "banner_id"));
    }

    @Test
    public void missingKeysGiveEmptyIdsDefaultsAndEnabledAds() {
        useConfig(context, "{\"ads_switch\":true,\"ads_config\":{\"reward_id\":{\"vivo\":\"r\"}}}");
        // Without control_version, the number defaults to 10000.
        assertEquals(10000, IFConfigManager.getInstance().getCurrentControlVersionNumber());
        assertTrue(IFConfigManager.getInstance().getSwitchState("ads_switch"));
        // A switch key absent from the config reads false, and an absent id reads as the empty
        // string.
        assertFalse(IFConfigManager.getInstance().getSwitchState("iap_switch"));
        assertEquals("", IFAdsConfigManager.getInstance().getAdsId("banner_id", AdsChannel.VIVO));

        useConfig(context, "{\"control_version\":1,\"ads_config\":{\"reward_id\":{\"vivo\":\"r\"}}}");
        // With control_version 1 but no switch maps at all, the channel switch and each id, listed
        // or not, count as enabled.
        assertTrue(IFAdsConfigManager.getInstance().isAdSwitchOpen(AdsChannel.VIVO));
        assertTrue(IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "reward_id"));
        assertTrue(IFAdsConfigManager.getInstance().isAdsEnable(AdsChannel.VIVO, "banner_id"));
        // With no ads_weight block, the list is empty rather than null.
        assertTrue(IFAdsConfigManager.getInstance().getAdsWeightList(AdsType.REWARDED).isEmpty());
    }

    @Test
    public void weightsComeHeaviestFirst() {
        useConfig(context, "{\"ads_weight\":{\"rewarded\":{\"toutiao\":20,\"vivo\":50,\"other\":30}}}");
        List<AdsChannel> order = new ArrayList<>();
        for (WeightInfo info : IFAdsConfigManager.getInstance().getAdsWeightList(AdsType.REWARDED)) {
            order.add(info.getChannel());
        }
        // Weights 50, 30 and 20 sort to VIVO, then UNkNOW for the unlisted key "other", then
        // TOUTIAO, following WeightInfo's descending compareTo.
        assertEquals(Arrays.asList(AdsChannel.VIVO, AdsChannel.UNkNOW, AdsChannel.TOUTIAO), order);
        // A type with no entry under ads_weight gives an empty list.
        assertTrue(IFAdsConfigManager.getInstance().getAdsWeightList(AdsType.BANNER).isEmpty());
    }

    @Test
    public void userDefaultKeepsTypedValuesUntilRemovedOrCleared() {
        IFUserDefault store = IFUserDefault.getInstance(context);
        store.setStringForKey("s", "text");
        store.setIntForKey("i", 3);
        store.setLongForKey("l", 4L);
        store.setFloatForKey("f", 1.5f);
        store.setBooleanForKey("b", true);
        assertEquals("text", store.getStringForKey("s", ""));
        assertEquals(3, store.getIntForKey("i", 0));
        assertEquals(4L, store.getLongForKey("l", 0L));
        assertEquals(1.5f, store.getFloatForKey("f", 0f), 0f);
        assertTrue(store.getBooleanForKey("b", false));

        // remove drops only the named key, while clearUserDefault drops every key; after that each
        // getter returns the default it is passed, for example 7 for "i".
        store.remove("s");
        assertFalse(store.contains("s"));
        assertEquals("none", store.getStringForKey("s", "none"));
        assertTrue(store.contains("i"));
        store.clearUserDefault();
        assertFalse(store.contains("i"));
        assertEquals(7, store.getIntForKey("i", 7));
    }
}
