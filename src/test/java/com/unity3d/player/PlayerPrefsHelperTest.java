/*
 * Checks PlayerPrefsHelper, a SharedPreferences wrapper whose file for the name "game" is
 * "editor.game.prefs" and whose get picks its getter from the default's type.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayerPrefsHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PlayerPrefsHelper prefs = new PlayerPrefsHelper(context, "game");

    @Test
    public void putStoresEachTypeAndGetPicksTheGetterByTheDefault() {
        prefs.put("s", "text");
        prefs.put("i", 7);
        prefs.put("b", true);
        prefs.put("f", 1.5f);
        prefs.put("l", 9L);
        prefs.put("d", 2.5d);
        assertEquals("text", prefs.get("s", ""));
        assertEquals(7, prefs.get("i", 0));
        assertEquals(true, prefs.get("b", false));
        assertEquals(1.5f, prefs.get("f", 0f));
        assertEquals(9L, prefs.get("l", 0L));
        // A double is kept as its text, so it reads back with a null default as "2.5", while a
        // double default gives null for a missing key.
        assertEquals("2.5", prefs.get("d", null));
        assertNull(prefs.get("missing", 1.0d));
        // All six keys land in the one file.
        assertEquals(6, context.getSharedPreferences("editor.game.prefs", Context.MODE_PRIVATE).getAll().size());
    }

    @Test
    public void removeClearContainsAndGetAll() {
        prefs.putInt("a", 1);
        prefs.putString("b", "x");
        // Removing one key leaves the other, and clear empties the file.
        prefs.remove("a");
        assertFalse(prefs.contains("a"));
        assertTrue(prefs.contains("b"));
        assertEquals(Collections.singletonMap("b", "x"), prefs.getAll());
        prefs.clear();
        assertTrue(prefs.getAll().isEmpty());
    }
}
