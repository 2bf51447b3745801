/*
 * Checks Android2Unity's queue: calls made while no object name is set are held, and setting the
 * name sends them in call order, each payload turned into one message. A call with no payload
 * sends {"suc":true}, a JSONObject gains "suc":true, a string alone becomes errmsg with suc false,
 * and a boolean plus a string sends both.
 */
package com.garlavel.u3d.util;

import static com.garlavel.u3d.util.Harness.sent;
import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Android2UnityTest {
    @Before
    public void setUp() throws Exception {
        Harness.reset();
    }

    @Test
    public void queuedCallsReplayInOrderWithTheirPayloads() throws Exception {
        Android2Unity unity = Android2Unity.instance();
        JSONObject data = new JSONObject().put("coins", 5);
        unity.callUnity3D("Plain");
        unity.callUnity3D("WithData", data);
        unity.callUnity3D("Failed", "timeout");
        unity.callUnity3D("Passed", true, "none");
        unity.callUnity3DJson("Json", new JSONObject().put("level", 3));
        // Changed after queuing, yet "gems" shows up in the sent message, so the queued JSONObject
        // is held by reference.
        data.put("gems", 2);
        assertEquals(0, sent().size());

        // Naming the object flushes the five queued calls before After, which then goes out at
        // once.
        unity.setmU3DObjectName("Game");
        unity.callUnity3D("After");
        assertEquals(Arrays.asList("Game.Plain({\"suc\":true})",
                "Game.WithData({\"coins\":5,\"gems\":2,\"suc\":true})",
                "Game.Failed({\"suc\":false,\"errmsg\":\"timeout\"})",
                "Game.Passed({\"suc\":true,\"errmsg\":\"none\"})",
                "Game.Json({\"level\":3,\"suc\":true})",
                "Game.After({\"suc\":true})"), sent());
    }
}
