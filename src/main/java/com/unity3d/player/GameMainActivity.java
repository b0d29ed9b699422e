/*
 * Hosts the Unity player and connects it to the ad SDK and two analytics SDKs. onCreate first asks
 * for any missing permissions. It then initialises the SDKs with the keys and debug flag from
 * UniRx, tells Unity that initialisation succeeded, builds the interstitial and reward ad wrappers
 * and preloads a reward ad. Unity calls the public uniRx* methods by name: ad methods forward to
 * the two wrappers with the fixed placement IDs from UniRx, and analytics events are parsed from
 * JSON and sent to both analytics SDKs.
 */
package com.unity3d.player;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class GameMainActivity extends UnityPlayerActivity {
    /**
     * Logs under "UniRxGameMainActivity", so filtering on the "UniRx" prefix also shows UniRx and
     * StringHelper output.
     */
    private static final String TAG = "UniRx" + GameMainActivity.class.getSimpleName();
    /**
     * This code comes back in onRequestPermissionsResult, which tells this activity's request
     * apart from any other.
     */
    private static final int PERMISSION_REQUEST_CODE = 1975;

    /**
     * The permissions are checked together: if any one is not granted, the whole array is
     * requested.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_PHONE_STATE,
            Manifest.permission.WAKE_LOCK,
    };
    /**
     * Both fields are assigned only in onCreate, and every Unity-facing ad method dereferences
     * them.
     */
    private AnyThinkInterstitialAd interstitialAd;
    private AnyThinkRewardAd       rewardAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request only shows the system dialog and returns at once, so the SDK set-up below
        // does not wait for the user's answer.
        checkAndRequestPermissions(this, PERMISSIONS);

        AdvertSdkAnyThink.init(this, UniRx.ADS_APP_ID, UniRx.ADS_APP_KEY, UniRx.IS_DEBUG);
        AnalyticsSdkFirebase.init(this, UniRx.IS_DEBUG);
        AnalyticsSdkUMeng.init(this, UniRx.IS_DEBUG);
        // Unity gets SdkInitSuccess as soon as the init calls return, before any ad has loaded.
        UniRx.notifySdkInitSuccess();

        // Both wrappers are built here, but only the reward ad is loaded now; the interstitial
        // waits for uniRxLoadInterstitialAd.
        interstitialAd = new AnyThinkInterstitialAd();
        rewardAd = new AnyThinkRewardAd();
        // load reward ad
        rewardAd.load(this, UniRx.ADS_REWARD_PLACE_ID, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, so the length check keeps only
        // finished answers to this activity's own request.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
        }
    }

    private void checkAndRequestPermissions(Context context, String... permissions) {
        if (!hasPermission(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns true below Android 6.0 (API 23), where permissions are granted at install, and for a
     * null or empty array. Otherwise it stops at the first permission not granted and returns
     * false.
     */
    private static boolean hasPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports each resume, paired with the pause report in onPause.
        AnalyticsSdkUMeng.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsSdkUMeng.onActivityPaused(this);
    }

    /**
     * Unity call
     */
    public void uniRxSetListener(String listener) {
        Log.d(TAG, "uniRxSetListener " + listener);
        // Every later UniRx.sendToUnity message goes to the GameObject named here.
        UniRx.setUniRxListener(listener);
    }

    /**
     * Unity call
     */
    public String uniRxCallOrSet(String action, String param) {
        Log.d(TAG, "uniRxCallOrSet::" + action + " " + param);
        // Returns an empty string for every action and param.
        return "";
    }


    /**
     * Unity call
     */
    public void uniRxAnalyticsEvent(String name, String params) {
        Log.d(TAG, "uniRxAnalyticsEvent::" + name + " " + params);
        // jsonToMap returns null for null, blank or unparsable params, and turns nested objects or
        // arrays into nested maps. Both analytics calls can therefore receive a null map.
        Map<String, Object> map = StringHelper.jsonToMap(params);
        AnalyticsSdkFirebase.logEvent(this, name, map);
        AnalyticsSdkUMeng.logEvent(this, name, map);
    }


    /**
     * Unity call
     */
    public void uniRxAnalyticsSetUserProperty(String key, String val) {
        Log.d(TAG, "uniRxAnalyticsSetUserProperty::" + key + " " + val);
    }


    /**
     * Unity call
     */
    public void uniRxAnalyticsSetUserId(String id) {
        Log.d(TAG, "uniRxAnalyticsSetUserId::" + id);
    }

    /**
     * Unity call
     */
    public void uniRxLogin(String loginTypes) {
        Log.d(TAG, "uniRxLogin " + loginTypes);
    }

    /**
     * Unity call
     */
    public void uniRxSwitchLogin() {
        Log.d(TAG, "uniRxSwitchLogin");
    }


    /**
     * Unity call
     */
    public void uniRxUpdateRole(String key, String value) {
        Log.d(TAG, "uniRxUpdateRole::" + key + " " + value);
    }

    /**
     * Unity call
     */
    public void uniRxLogout() {
        Log.d(TAG, "uniRxLogout");
    }

    /**
     * Unity call
     */
    public void uniRxExit() {
        Log.d(TAG, "uniRxExit");
    }

    /**
     * Unity call
     */
    public boolean uniRxIsInterstitialAdReady(String placement) {
        Log.d(TAG, "uniRxIsInterstitialAdReady " + placement);
        // The placement argument is only logged; readiness is checked for
        // UniRx.ADS_INTERSTITIAL_PLACE_ID whatever Unity passes.
        return interstitialAd.isReady(UniRx.ADS_INTERSTITIAL_PLACE_ID, "");
    }

    /**
     * Unity call
     */
    public void uniRxLoadInterstitialAd(String placement) {
        Log.d(TAG, "uniRxLoadInterstitialAd " + placement);
        interstitialAd.load(this, UniRx.ADS_INTERSTITIAL_PLACE_ID, "");
    }

    /**
     * Unity call
     */
    public void uniRxShowInterstitialAd(String placement) {
        Log.d(TAG, "uniRxShowInterstitialAd " + placement);
        interstitialAd.show(this, UniRx.ADS_INTERSTITIAL_PLACE_ID, "");
    }

    /**
     * Unity call
     */
    public boolean uniRxIsRewardAdReady(String placement) {
        Log.d(TAG, "uniRxIsVideoAdReady " + placement);
        // As with the interstitial, the reward placement is fixed to UniRx.ADS_REWARD_PLACE_ID and
        // the argument is only logged.
        return rewardAd.isReady(UniRx.ADS_REWARD_PLACE_ID, "");
    }

    /**
     * Unity call
     */
    public void uniRxLoadRewardAd(String placement) {
        Log.d(TAG, "uniRxLoadVideoAd " + placement);
        rewardAd.load(this, UniRx.ADS_REWARD_PLACE_ID, "");
    }

    /**
     * Unity call
     */
    public void uniRxPlayRewardAd(String placement) {
        Log.d(TAG, "uniRxPlayVideoAd " + placement);
        rewardAd.show(this, UniRx.ADS_REWARD_PLACE_ID, "");
    }

    /**
     * Unity call
     */
    public boolean uniRxIsBannerAdReady(String placement) {
        Log.d(TAG, "uniRxLoadBannerAd " + placement);
        // Reports false for every placement.
        return false;
    }


    /**
     * Unity call
     */
    public void uniRxLoadBannerAd(String placement) {
        Log.d(TAG, "uniRxLoadBannerAd " + placement);
    }

    /**
     * Unity call
     */
    public void uniRxShowBannerAd(String placement, int i, int j, int k, int l) {
        Log.d(TAG, "uniRxShowBannerAd " + placement);
        // Posts an empty task to the UI thread; the four int arguments are not read.
        this.runOnUiThread(() -> {
        });
    }

    /**
     * Unity call
     */
    public void uniRxRemoveBannerAd(String placement) {
        Log.d(TAG, "uniRxRemoveBannerAd " + placement);
        this.runOnUiThread(() -> {
        });
    }

}
