/*
 * Forwards ad-revenue events to Firebase Analytics; init must run first, until then logEvent
 * returns without sending, and the isDebug flag is not used.
 */
package com.unity3d.player;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class AnalyticsSdkFirebase {
    private static FirebaseAnalytics firebaseAnalytics;

    public static void init(Context context, boolean isDebug) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(Context context, String event, Map<String, Object> info) {
        if (firebaseAnalytics == null) {
            return;
        }
        // Only these two ad-revenue event names reach Firebase; any other name is dropped.
        switch (event) {
            case "Ad_revenue_001":
            case "Ad_revenue_impression":
                firebaseAnalytics.logEvent(event, StringHelper.mapToBundle(info));
                break;
        }
    }
}
