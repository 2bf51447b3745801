/*
 * Checks that DataCached keeps strings, booleans and ints with their own types, and gives back the
 * caller's default for a missing key of each type. The second instance has a different path but
 * reads the first one's values, and the raw "sp_name" preferences hold the string, so both
 * instances share that one file whatever path they are given.
 */
package com.garlavel.u3d.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCachedTest {
    @Test
    public void valuesKeepTheirTypeAndMissingOnesGiveTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        DataCached cached = new DataCached(context, "one");
        cached.SetValue("s", "text");
        cached.SetValue("b", true);
        cached.SetValue("i", 7);

        DataCached other = new DataCached(context, "another path");
        assertEquals("text", other.GetValue("s", "none"));
        assertEquals(true, other.GetValue("b", false));
        assertEquals(7, other.GetValue("i", 0));
        assertEquals("none", other.GetValue("missing", "none"));
        assertEquals(false, other.GetValue("missing", false));
        assertEquals(3, other.GetValue("missing", 3));
        assertEquals("text", context.getSharedPreferences("sp_name", Context.MODE_PRIVATE).getString("s", null));
    }
}
