/*
 * Builds IFAppConfig from raw JSON text and checks its three switches: all read off for an empty
 * string, and with only ads_switch true the other two still read off.
 */
package com.garlavel.config.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlavel.u3d.util.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app config's switches, as the local config builds it. */
@RunWith(RobolectricTestRunner.class)
public class IFAppConfigTest {
    @Before
    public void setUp() throws Exception {
        Harness.reset();
    }

    @Test
    public void switchesAreOffWhenAbsentAndFollowTheConfigWhenGiven() {
        // An empty string is accepted without throwing, and every switch then reads false.
        IFAppConfig none = new IFAppConfig("");
        assertFalse(none.isIapSwitchOpen());
        assertFalse(none.isAdsSwitchOpen());
        assertFalse(none.shouldShowRating());

        IFAppConfig some = new IFAppConfig("{\"ads_switch\":true}");
        assertTrue(some.isAdsSwitchOpen());
        assertFalse(some.isIapSwitchOpen());
        assertFalse(some.shouldShowRating());
    }
}
