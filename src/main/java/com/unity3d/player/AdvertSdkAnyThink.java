/*
 * Configures and starts the AnyThink ad SDK: network logging follows the debug flag, the
 * integration check runs, an EU-traffic query is registered, and ATSDK.init is called last with
 * the app id and key.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.NetTrafficeCallback;

public class AdvertSdkAnyThink {
    private static final String TAG = "UniRxAdvert";

    public static void init(final Context context, String appId, String appKey, Boolean debug) {
        // Enable the network log
        ATSDK.setNetworkLogDebug(debug);
        // Check whether the AT SDK is integrated correctly
        ATSDK.integrationChecking(context);
        // Set the gdpr traffic callback
        ATSDK.checkIsEuTraffic(context, new NetTrafficeCallback() {
            @Override
            public void onResultCallback(boolean isEuTraffic) {
                Log.i(TAG, "onResultCallback:" + isEuTraffic);
                // The consent dialog opens only for EU traffic whose stored GDPR data level equals
                // 2; otherwise the result is just logged.
                if (isEuTraffic && ATSDK.getGDPRDataLevel(context) == 2) {
                    ATSDK.showGdprAuth(context);
                }
            }

            @Override
            public void onErrorCallback(String error) {
                Log.i(TAG, "onErrorCallback:" + error);
            }
        });
        // Initialize the Anythink SDK
        ATSDK.init(context, appId, appKey);
    }
}
