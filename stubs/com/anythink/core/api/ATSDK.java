package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AnyThink ad SDK's entry point (an ad service, not rebuilt here): init marks the
 * SDK started, which ads need to load; the EU traffic check answers from the device's locale; the
 * GDPR data level is read from the app's SharedPreferences, 2 (unknown) when none is kept.
 */
public class ATSDK {
    private static final String TAG = "ATSDK";
    private static final String PREFS = "anythink_sdk";
    private static final String GDPR_LEVEL = "gdpr_data_level";
    private static final List<String> EU_COUNTRIES = Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK",
            "EE", "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO",
            "SE", "SI", "SK");

    private static boolean started;

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "setNetworkLogDebug " + debug);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integrationChecking " + context.getPackageName());
    }

    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        callback.onResultCallback(EU_COUNTRIES.contains(Locale.getDefault().getCountry()));
    }

    public static int getGDPRDataLevel(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(GDPR_LEVEL, 2);
    }

    public static void showGdprAuth(Context context) {
        Log.i(TAG, "showGdprAuth: GDPR consent screen shown");
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init " + appId);
        started = true;
    }

    /** Why an ad of this placement can't load now, or null when it can. */
    static AdError loadError(String placementId) {
        if (!started) {
            return new AdError("2001", "SDK not started", "ATSDK.init was not called");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("3001", "Placement id is empty", "no placement id");
        }
        return null;
    }
}
