/*
 * Checks that every AdsChannel round-trips through its value, that the value 1 finds no channel,
 * and that getChannelByKey maps an unknown key such as "other" to UNkNOW, the same as "unknow"
 * itself.
 */
package com.garlavel.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AdsChannelTest {
    @Test
    public void channelsAreFoundByValueAndByKey() {
        for (AdsChannel channel : AdsChannel.values()) {
            assertEquals(channel, AdsChannel.getChannelByValue(channel.getValue()));
        }
        assertNull(AdsChannel.getChannelByValue(1));
        assertEquals(AdsChannel.XIAOMI, AdsChannel.getChannelByKey("xiaomi"));
        assertEquals(AdsChannel.UNkNOW, AdsChannel.getChannelByKey("unknow"));
        assertEquals(AdsChannel.UNkNOW, AdsChannel.getChannelByKey("other"));
    }
}
