/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each write opens its
 * own editor and ends with apply(), which updates memory at once and saves to disk in the
 * background. The Object-typed put and get pick the stored type from the runtime class of the
 * value or of the default. Typed getters that take no default fall back to null, an empty set, 0
 * or false.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerPrefsHelper {
    private final SharedPreferences preferences;

    public PlayerPrefsHelper(Context context, String name) {
        // For name "game" the file is "editor.game.prefs"; MODE_PRIVATE keeps it readable only by
        // this app.
        this.preferences = context.getSharedPreferences("editor." + name + ".prefs", Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its runtime type. Other types such as Double are saved as their
     * toString() text, so 1.5 (Double) reads back only as the String "1.5". A null value reaches
     * value.toString() and throws NullPointerException.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value).apply();
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value).apply();
        } else {
            editor.putString(key, value.toString()).apply();
        }
    }

    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }


    public void putStringSet(String key, Set<String> value) {
        this.preferences.edit().putStringSet(key, value).apply();
    }

    /**
     * The Integer is unboxed, so null throws NullPointerException.
     */
    public void putInt(String key, Integer value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        this.preferences.edit().putFloat(key, value).apply();
    }

    public void putLong(String key, long value) {
        this.preferences.edit().putLong(key, value).apply();
    }

    /**
     * Reads with the type of defValue, and a null or unlisted defValue reads the key as a String
     * with a null default. SharedPreferences throws ClassCastException when the stored type
     * differs, e.g. a key saved with putInt and read with a String default.
     */
    public Object get(String key, Object defValue) {

        if (defValue instanceof String) {
            return this.preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return this.preferences.getInt(key, (Integer) defValue);

        } else if (defValue instanceof Boolean) {
            return this.preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return this.preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return this.preferences.getLong(key, (Long) defValue);
        } else {
            return this.preferences.getString(key, null);
        }
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public String getString(String key) {
        return this.preferences.getString(key, null);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return this.preferences.getStringSet(key, defValue);
    }

    public Set<String> getStringSet(String key) {
        // An absent key yields a new empty HashSet rather than null.
        return this.preferences.getStringSet(key, new HashSet<>());
    }

    /**
     * defValue is unboxed even when the key exists, so null throws NullPointerException.
     */
    public Integer getInt(String key, Integer defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public Integer getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key) {
        return this.preferences.getBoolean(key, false);
    }

    public float getFloat(String key, float defValue) {
        return this.preferences.getFloat(key, defValue);
    }

    public float getFloat(String key) {
        return this.preferences.getFloat(key, 0);
    }

    public long getLong(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }

    public long getLong(String key) {
        return this.preferences.getLong(key, 0);
    }

    public void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this file, including keys written by other instances that use the
        // same name.
        this.preferences.edit().clear().apply();
    }

    /**
     * Returns a boxed Boolean, which Java unboxes automatically in conditions.
     */
    public Boolean contains(String key) {
        return this.preferences.contains(key);
    }

    public Map<String, ?> getAll() {
        return this.preferences.getAll();
    }
}
