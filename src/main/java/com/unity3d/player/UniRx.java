/*
 * Holds the SDK keys and placement IDs, a little shared user state, and the outgoing half of the
 * Unity bridge. Every notify method ends in sendToUnity, which calls UnityPlayer.UnitySendMessage
 * on the GameObject named by uniRxListener, with a fixed method name and a string payload. Login
 * and purchase results are packed into JSON first. The other notifications send an empty string or
 * the message text as given. GameMainActivity reads the constants when it initialises SDKs and
 * loads ads, and Unity can retarget messages through setUniRxListener.
 */
package com.unity3d.player;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UniRx {
    /**
     * Passed as the debug flag to the ad SDK init and to both analytics SDK inits in
     * GameMainActivity.
     */
    public static final boolean IS_DEBUG = false;
    public static final String TAG = "UniRx";
    /**
     * Sent unchanged to the ad SDK at init. The two placement IDs below are the only ones the
     * activity's ad calls use.
     */
    public static final String ADS_APP_ID = "YOUR_ANYTHINK_APP_ID";
    public static final String ADS_APP_KEY = "YOUR_ANYTHINK_APP_KEY";
    public static final String ADS_INTERSTITIAL_PLACE_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String ADS_REWARD_PLACE_ID = "YOUR_REWARD_PLACEMENT_ID";

    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * Typed as Object and holds the String "0" until setCurrentUserId replaces it.
     */
    private static Object currentUserId = "0";

    /**
     * False until setIsNewUser is called.
     */
    private static boolean isNewUser;

    public static Object getCurrentUserId() {
        return currentUserId;
    }

    public static void setCurrentUserId(Object userId) {
        currentUserId = userId;
    }

    public static void setIsNewUser(boolean v) {
        isNewUser = v;
    }

    public static boolean isIsNewUser() {
        return isNewUser;
    }

    /**
     * Name of the Unity GameObject that receives every message. A script on it needs a public
     * method for each method name sent from here.
     */
    private static String uniRxListener = "GameUniRxAdapters";

    public static void setUniRxListener(String listener) {
        uniRxListener = listener;
    }

    /**
     * The payload crosses to Unity as one string, so structured results are turned into JSON text
     * before they reach this method.
     */
    public static void sendToUnity(String method, String params) {
        Log.d(TAG, "sendToUnity " + method + "::" + params);
        UnityPlayer.UnitySendMessage(uniRxListener, method, params);
    }

    /**
     * Sends an empty string, not null, as the payload.
     */
    public static void sendToUnity(String method) {
        sendToUnity(method, "");
    }

    /**
     * Notify SDK init success to Unity SDK
     */
    public static void notifySdkInitSuccess() {
        sendToUnity("SdkInitSuccess");
    }

    /**
     * Notify login success to Unity SDK
     */
    public static void notifyUserLoginSuccess(String signInType, String sdkName, String channel, String uuid, String loginToken, String isNewUser, String extraData) {
        // Unity receives the keys SIGN_IN_TYPE, sdkName, channel, uuid, token, flags and extra,
        // with the isNewUser argument under "flags". JSONObject.put removes a key whose value is
        // null, so null arguments are absent from the JSON.
        try {
            JSONObject loginResultJson = new JSONObject();
            loginResultJson.put("SIGN_IN_TYPE", signInType);
            loginResultJson.put("sdkName", sdkName);
            loginResultJson.put("channel", channel);
            loginResultJson.put("uuid", uuid);
            loginResultJson.put("token", loginToken);
            loginResultJson.put("flags", isNewUser);
            loginResultJson.put("extra", extraData);
            sendToUnity("LoginSuccess", loginResultJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notify when switch login success to Unity SDK
     */
    public static void notifyUserSwitchLoginSuccess(String signInType, String sdkName, String channel, String uuid, String loginToken, String isNewUser, String extraData) {
        // Builds the same payload as notifyUserLoginSuccess but sends it to the SwitchLoginSuccess
        // method.
        try {
            JSONObject loginResultJson = new JSONObject();
            loginResultJson.put("SIGN_IN_TYPE", signInType);
            loginResultJson.put("sdkName", sdkName);
            loginResultJson.put("channel", channel);
            loginResultJson.put("uuid", uuid);
            loginResultJson.put("token", loginToken);
            loginResultJson.put("flags", isNewUser);
            loginResultJson.put("extra", extraData);
            sendToUnity("SwitchLoginSuccess", loginResultJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Notify when login failed to Unity SDK
     */
    public static void notifyLoginFailed(String error) {
        // The error text goes through as is, without a JSON wrapper.
        sendToUnity("LoginFailed", error);
    }


    /**
     * Notify when logged out
     */
    public static void notifyLogoutSuccess(String loginType) {
        sendToUnity("LogoutSuccess", loginType);
    }


    ///////////////////////////////////////////////////
    ////////////////// BEGIN ADS //////////////////////
    ///////////////////////////////////////////////////

    /**
     * Notify Interstitial load success
     */
    public static void notifyInterstitialAdLoaded() {
        sendToUnity("InterstitialAdLoaded");
    }

    public static void notifyInterstitialAdLoadFailed(String msg) {
        sendToUnity("InterstitialAdLoadFailed", msg);
    }

    public static void notifyInterstitialAdShowStart() {
        sendToUnity("InterstitialAdShowStart");
    }

    public static void notifyInterstitialAdShowEnd() {
        sendToUnity("InterstitialAdShowEnd");
    }

    public static void notifyInterstitialAdSkipped() {
        sendToUnity("InterstitialAdSkipped");
    }

    public static void notifyInterstitialAdError(String msg) {
        sendToUnity("InterstitialAdError", msg);
    }

    public static void notifyInterstitialAdClicked() {
        sendToUnity("InterstitialAdClicked");
    }

    public static void notifyInterstitialAdRewarded() {
        sendToUnity("InterstitialAdRewarded");
    }

    public static void notifyInterstitialAdClosed() {
        sendToUnity("InterstitialAdClosed");
    }

    /**
     * Notify reward loaded
     */
    public static void notifyRewardAdLoaded() {
        // Reward events use Unity method names that start with OnRewardVideoAd, unlike the
        // Interstitial and Banner names.
        sendToUnity("OnRewardVideoAdLoaded");
    }

    public static void notifyRewardAdLoadFailed(String errorMsg) {
        sendToUnity("OnRewardVideoAdLoadFail", errorMsg);
    }

    public static void notifyRewardAdPlayStart() {
        sendToUnity("OnRewardVideoAdPlayStart");
    }

    public static void notifyRewardAdPlayEnd() {
        sendToUnity("OnRewardVideoAdPlayEnd");
    }

    public static void notifyRewardAdSkipped() {
        sendToUnity("OnRewardVideoAdSkipped");
    }

    public static void notifyRewardAdPlayFailed(String msg) {
        sendToUnity("OnRewardVideoAdPlayFail", msg);
    }

    public static void notifyRewardAdClicked() {
        sendToUnity("OnRewardVideoAdPlayClicked");
    }

    public static void notifyRewardAdRewarded() {
        sendToUnity("OnRewardVideoAdReward");
    }

    public static void notifyRewardAdClosed() {
        sendToUnity("OnRewardVideoAdClosed");
    }


    /**
     * Banner notifications carry an empty payload, except the load failure, which passes its
     * message.
     */
    public static void notifyBannerAdLoaded() {
        sendToUnity("BannerAdLoaded");
    }

    public static void notifyBannerAdLoadFailed(String msg) {
        sendToUnity("BannerAdLoadFailed", msg);
    }

    public static void notifyBannerAdRemoved() {
        sendToUnity("BannerAdRemoved");
    }

    public static void notifyBannerAdClicked() {
        sendToUnity("BannerAdClicked");
    }

    public static void notifyBannerAdImpress() {
        sendToUnity("BannerAdImpress");
    }


    public static void notifyPurchaseFailed(String error) {
        try {
            JSONObject json = new JSONObject();
            // The code is fixed at 104 and the error text goes under "msg"; for example, error
            // "timeout" sends {"code":104,"msg":"timeout"} to SetPurchaseResult.
            json.put("code", 104);
            json.put("msg", error);
            sendToUnity("SetPurchaseResult", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
