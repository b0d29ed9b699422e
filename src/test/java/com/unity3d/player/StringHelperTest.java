/*
 * Checks StringHelper's JSON conversion: objects and arrays become nested maps or Bundles, with
 * array items keyed by their index, and empty or bad input gives null. It also checks that
 * mapToBundle puts values by their type.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void jsonToMapTurnsNestedObjectsAndArraysIntoMaps() {
        // The leading space is accepted; arrays turn into maps keyed "0", "1" and so on, nested
        // arrays too.
        Map<String, Object> map = StringHelper.jsonToMap(" {\"a\":{\"b\":1},\"c\":[\"x\",[true]]}");
        assertEquals("{a={b=1}, c={0=x, 1={0=true}}}", map.toString());
        // A top-level array becomes a map too.
        assertEquals("{0=2, 1={k=v}}", StringHelper.jsonToMap("[2,{\"k\":\"v\"}]").toString());
    }

    @Test
    public void jsonToBundleTurnsNestedObjectsAndArraysIntoBundles() {
        Bundle bundle = StringHelper.jsonToBundle("{\"a\":{\"b\":1},\"c\":[\"x\",2.5]}");
        assertEquals(1, bundle.getBundle("a").getInt("b"));
        assertEquals("x", bundle.getBundle("c").getString("0"));
        assertEquals(2.5, bundle.getBundle("c").getDouble("1"), 0);
        // 9000000000 is over the int range, so it is put as a long; 1 stays an int and 2.5 a
        // double.
        assertEquals(9000000000L, StringHelper.jsonToBundle("[9000000000]").getLong("0"));
    }

    @Test
    public void emptyOrInvalidJsonGivesNull() {
        // Null, empty, non-JSON and unclosed text all give null.
        for (String text : new String[]{null, "", "plain", "{broken"}) {
            assertNull(StringHelper.jsonToMap(text));
            assertNull(StringHelper.jsonToBundle(text));
        }
    }

    @Test
    public void mapToBundlePutsEachValueByItsTypeAndOthersAsNullString() {
        Map<String, Object> map = new HashMap<>();
        map.put("bool", true);
        map.put("long", 5L);
        map.put("ints", new int[]{1, 2});
        map.put("float", 1.5f);
        map.put("map", Collections.emptyMap());
        Bundle bundle = StringHelper.mapToBundle(map);
        assertTrue(bundle.getBoolean("bool"));
        assertEquals(5L, bundle.getLong("long"));
        assertArrayEquals(new int[]{1, 2}, bundle.getIntArray("ints"));
        // A Float and a Map are not among the types put, so their keys hold null; a null map gives
        // a null Bundle.
        assertTrue(bundle.containsKey("float") && bundle.get("float") == null);
        assertTrue(bundle.containsKey("map") && bundle.get("map") == null);
        assertNull(StringHelper.mapToBundle(null));
    }
}
