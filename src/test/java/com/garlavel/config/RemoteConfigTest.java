/*
 * Runs IFConfigManager.fetchAppConfig against a ConfigServer on port 443 that serves configFile.
 * Each test checks the listener's answer, what lands in the app_config cache, and which reward id
 * wins. Every test starts from a fresh init whose answer is cleared; it then serves a file, leaves
 * the server down, or primes the cache first.
 */
package com.garlavel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garlavel.ads.util.AdsChannel;
import com.garlavel.u3d.util.Harness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/** The remote config, through the replacement config server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * The vivo reward id here differs from the local config's config-reward-id, so rewardId()
     * shows which config is in force.
     */
    private static final String REMOTE = "{\"control_version\":1,\"ads_config\":{\"reward_id\":{\"vivo\":\"remote-reward-id\"}}}";
    /**
     * The single path each fetch in these tests is checked against, built from the app's package
     * name.
     */
    private static final String PATH = "/app/appid/com.garlavel.dreamkittyhome.vivo.json";
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();
    private Path configFile;
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        configFile = Files.createTempFile("config", ".json");
        Files.writeString(configFile, REMOTE);
        Harness.recordConfigAnswers(told);
        IFConfigManager.getInstance().init(context);
        // Cleared so that only the answer of the fetch under test is recorded, not the one init
        // gave.
        told.clear();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        Files.delete(configFile);
    }

    /** Starts the replacement server with the run's certificate, which the test JVM trusts. */
    private void serve() throws Exception {
        // Both trust-store system properties must be set for the run; a missing password property
        // makes toCharArray throw.
        server = new ConfigServer(443, configFile, Paths.get(System.getProperty("javax.net.ssl.trustStore")),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        server.start();
    }

    /** Runs the main looper, where Volley answers, until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails the test after 20 seconds of wall-clock time. The 10 ms sleep keeps the loop from
        // spinning while the request is in flight.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void fetch() throws InterruptedException {
        IFConfigManager.getInstance().fetchAppConfig();
        // Returns at the first listener answer, whatever its kind.
        waitFor(() -> !told.isEmpty());
    }

    private static String rewardId() {
        return IFAdsConfigManager.getInstance().getAdsId("reward_id", AdsChannel.VIVO);
    }

    @Test
    public void servedConfigIsCachedAndUsed() throws Exception {
        serve();
        fetch();
        assertEquals(Arrays.asList("response"), told);
        // The served text is stored unchanged under app_config.
        assertEquals(REMOTE, IFUserDefault.getInstance(context).getStringForKey("app_config", ""));
        assertEquals("remote-reward-id", rewardId());
        assertEquals(Arrays.asList(PATH), server.requests);
    }

    @Test
    public void serverDownUsesTheCachedCopy() throws Exception {
        IFUserDefault.getInstance(context).setStringForKey("app_config", REMOTE);
        fetch();
        assertEquals(Arrays.asList("response"), told);
        // With no server started the request fails, yet the listener reports response and the
        // cached copy's reward id is used.
        assertEquals("remote-reward-id", rewardId());
    }

    @Test
    public void serverDownWithoutACacheErrsOnceAndRetriesThreeTimes() throws Exception {
        fetch();
        // Four messages are recorded under the IFConfigManager tag, which the test name reads as
        // one attempt and three retries. The extra second of idling then shows that no fifth
        // message and no second error follow.
        waitFor(() -> Harness.messages("IFConfigManager").size() == 4);
        long settle = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < settle) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(4, Harness.messages("IFConfigManager").size());
        assertEquals(Arrays.asList("error"), told);
        // Without a cache, the local config stays in force.
        assertEquals("config-reward-id", rewardId());
    }

    @Test
    public void debugFlagAddsAVersionAndTimeToThePath() throws Exception {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("is_ifconfig_debug", "true");
        serve();
        fetch();
        // With the debug flag, the request path gains a query of "?v=1" followed by one or more
        // digits; the dots in PATH are escaped so they match only literally.
        assertTrue(server.requests.get(0), server.requests.get(0).matches(PATH.replace(".", "\\.") + "\\?v=1\\d+"));
    }

    @Test
    public void aReplyWithoutAppConfigTakesTheCachePath() throws Exception {
        // An empty body is served, so the cached copy is used even though the server answered,
        // after exactly one request.
        Files.writeString(configFile, "");
        IFUserDefault.getInstance(context).setStringForKey("app_config", REMOTE);
        serve();
        fetch();
        assertEquals(Arrays.asList("response"), told);
        assertEquals("remote-reward-id", rewardId());
        assertEquals(Arrays.asList(PATH), server.requests);
    }
}
