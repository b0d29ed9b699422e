package com.unity3d.player;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Convert JSON strings
 * to SDK compatible data types
 */
public class StringHelper {
    static private final String TAG = "UniRx" + StringHelper.class.getSimpleName();

    /**
     * Convert json string to hashmap
     *
     * @return hash map with key value and value type be object
     */
    public static Map<String, Object> jsonToMap(String jsonString) {
        // Null and blank strings return null rather than an empty map, and callers must handle that.
        if (jsonString == null || "".equals(jsonString.trim())) {
            return null;
        }

        try {
            Map<String, Object> retMap = new HashMap<String, Object>();

            // Trimming keeps leading whitespace from hiding the '{' or '[' that picks the parse
            // branch.
            jsonString = jsonString.trim();

            if (jsonString.charAt(0) == '{') { // Json Object String
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();

                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = jsonObject.get(key);

                    // Nested containers are re-serialized and parsed recursively, so the result
                    // holds only maps and scalars. A JSON null arrives as JSONObject.NULL, not
                    // Java null.
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        retMap.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        retMap.put(key, value);
                    }
                }

            } else if (jsonString.charAt(0) == '[') { // Json Array String
                JSONArray jsonArray = new JSONArray(jsonString);

                for (int i = 0; i < jsonArray.length(); i++) {
                    Object value = jsonArray.get(i);

                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        // Arrays become maps keyed by index text. For example, ["a","b"] gives
                        // {"0":"a","1":"b"}.
                        retMap.put(""+i, jsonToMap(value.toString().trim()));
                    } else {
                        retMap.put(""+i, value);
                    }
                }

            } else { // Not Json object string
                Log.e(TAG, "json2Map: Invalid json not an array or dictionary object");
                return null;
            }

            return retMap;

        } catch (JSONException e) {
            Log.e(TAG, "json2Map: ", e);
            return null;
        }
    }

    /**
     * Put data in the object to the bundle based on the actual value type of the object
     *
     * @param bundle to put the key value data
     * @param key    key
     * @param value  value is object has actual type
     */
    public static void putObject(Bundle bundle, String key, Object value) {
        // A null value and any unsupported type, including Float, Map and JSONObject.NULL, are
        // stored as a null String, so the key still exists in the bundle. Values parsed from JSON
        // arrive as Integer, Long, Double, Boolean or String, which are handled directly.
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof Boolean) { // put boolean
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) { // put int
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) { // put long
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) { // put double
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof String) { // put String
            bundle.putString(key, (String) value);
        } else if (value instanceof boolean[]) { // put boolean[]
            bundle.putBooleanArray(key, (boolean[]) value);
        } else if (value instanceof int[]) { // put int[]
            bundle.putIntArray(key, (int[]) value);
        } else if (value instanceof long[]) { // put long[]
            bundle.putLongArray(key, (long[]) value);
        } else if (value instanceof double[]) { // put double[]
            bundle.putDoubleArray(key, (double[]) value);
        } else if (value instanceof String[]) { // put String[]
            bundle.putStringArray(key, (String[]) value);
        } else {
            bundle.putString(key, null);
        }
    }

    /**
     * Convert json string to android bundle
     *
     * @return bundle
     */
    public static Bundle jsonToBundle(String jsonString) {
        if (jsonString == null || "".equals(jsonString.trim())) {
            return null;
        }

        try {
            Bundle retBundle = new Bundle();

            jsonString = jsonString.trim();

            if (jsonString.charAt(0) == '{') { // Json Object String
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();

                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = jsonObject.get(key);

                    // Nested containers become child Bundles under the same key, using the same
                    // index-key rule for arrays.
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        retBundle.putBundle(key, jsonToBundle(value.toString().trim()));
                    } else {
                        putObject(retBundle, key, value);
                    }
                }

            } else if (jsonString.charAt(0) == '[') { // Json Array String
                JSONArray jsonArray = new JSONArray(jsonString);

                for (int i = 0; i < jsonArray.length(); i++) {
                    Object value = jsonArray.get(i);

                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        retBundle.putBundle(""+i, jsonToBundle(value.toString().trim()));
                    } else {
                        putObject(retBundle, ""+i, value);
                    }
                }

            } else { // Not Json object string
                Log.e(TAG, "json2Map: Invalid json not an array or dictionary object");
                return null;
            }

            return retBundle;

        } catch (JSONException e) {
            Log.e(TAG, "json2Map: ", e);
            return null;
        }
    }


    /**
     * Convert k is String and v object hashmap to Bundle
     *
     * @return Bundle
     */
    public static Bundle mapToBundle(Map<String, Object> map) {
        // A null map yields null. Nested maps, as produced by jsonToMap, are not converted and end
        // up as null strings through putObject.
        if (map != null) {
            Bundle retBundle = new Bundle();

            for (String key : map.keySet()) {
                putObject(retBundle, key, map.get(key));
            }

            return retBundle;
        }

        return null;
    }
}
