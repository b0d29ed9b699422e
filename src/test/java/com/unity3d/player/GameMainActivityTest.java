/*
 * Launches GameMainActivity under Robolectric and checks, through the stub SDKs' log tags, that
 * start-up starts the SDKs and preloads a reward ad. It also checks that GDPR consent follows the
 * locale and the stored data level, and that the uniRx calls reach Unity, UMeng and Firebase in
 * the SDKs' callback order.
 */
package com.unity3d.player;

import static com.unity3d.player.Start.idle;
import static com.unity3d.player.Start.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    private static GameMainActivity launch() throws Exception {
        Thread.sleep(25); // past the 20 ms reward load throttle, whose last load time outlives each test
        return (GameMainActivity) Start.launch().get();
    }

    @Test
    public void startUpStartsTheSdksAndPreloadsTheRewardAd() throws Exception {
        GameMainActivity activity = launch();
        assertEquals(Arrays.asList("GameUniRxAdapters.SdkInitSuccess()", "GameUniRxAdapters.OnRewardVideoAdLoaded()"),
                logs("Unity"));
        // The UMConfigure stub logs key, channel and device type, so this checks the channel
        // "umeng" and device type 1.
        assertTrue(logs("UMConfigure").contains("init YOUR_UMENG_APP_KEY umeng 1"));
        assertTrue(activity.uniRxIsRewardAdReady(""));
    }

    @Test
    public void gdprConsentIsAskedOnlyOnEuTrafficOfLevelTwo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Germany's country code DE is in the ATSDK stub's EU list, and with no stored level
        // getGDPRDataLevel gives 2, so the consent screen shows once.
        Locale.setDefault(Locale.GERMANY);
        launch();
        assertEquals(1, logs("ATSDK").stream().filter(msg -> msg.startsWith("showGdprAuth")).count());

        ShadowLog.reset();
        // A stored level of 0 keeps the consent screen away even on EU traffic.
        context.getSharedPreferences("anythink_sdk", Context.MODE_PRIVATE).edit().putInt("gdpr_data_level", 0).commit();
        launch();
        assertFalse(logs("ATSDK").stream().anyMatch(msg -> msg.startsWith("showGdprAuth")));

        // Clearing brings level 2 back, so here only the US locale keeps the screen away.
        context.getSharedPreferences("anythink_sdk", Context.MODE_PRIVATE).edit().clear().commit();
        Locale.setDefault(Locale.US);
        launch();
        assertFalse(logs("ATSDK").stream().anyMatch(msg -> msg.startsWith("showGdprAuth")));
    }

    @Test
    public void resumeAndPauseReachTheAnalyticsSession() throws Exception {
        ActivityController<?> controller = Start.launch();
        controller.pause().resume();
        // The first two entries, logged at start-up before the first resume, are skipped.
        assertEquals(Arrays.asList("onResume GameMainActivity", "onPause GameMainActivity", "onResume GameMainActivity"),
                logs("MobclickAgent").subList(2, 5));
    }

    @Test
    public void setListenerSendsLaterMessagesToThatGameObject() throws Exception {
        GameMainActivity activity = launch();
        try {
            activity.uniRxSetListener("Shop");
            activity.uniRxShowInterstitialAd("");
            // Index 2 skips the two start-up messages; with no interstitial loaded, show sends
            // Closed at once.
            assertEquals("Shop.InterstitialAdClosed()", logs("Unity").get(2));
        } finally {
            // The listener game object is static in UniRx, so it is put back for later tests.
            UniRx.setUniRxListener("GameUniRxAdapters");
        }
    }

    @Test
    public void analyticsEventsReachUMengAllAndFirebaseRevenueOnly() throws Exception {
        GameMainActivity activity = launch();
        activity.uniRxAnalyticsEvent("level_up", "");
        activity.uniRxAnalyticsEvent("level_up", "not json");
        activity.uniRxAnalyticsEvent("stage", "{\"boss\":{\"hits\":[3,4]}}");
        activity.uniRxAnalyticsEvent("Ad_revenue_001", "{\"value\":0.5}");
        activity.uniRxAnalyticsEvent("Ad_revenue_impression", "{\"network\":\"x\"}");
        // Empty and non-JSON values log a plain onEvent, while JSON values go as a map with array
        // items keyed by index. Index 3 skips the three start-up entries.
        assertEquals(Arrays.asList("onEvent level_up", "onEvent level_up", "onEventObject stage {boss={hits={0=3, 1=4}}}",
                        "onEventObject Ad_revenue_001 {value=0.5}", "onEventObject Ad_revenue_impression {network=x}"),
                logs("MobclickAgent").subList(3, 8));
        // Of the five events, only the two Ad_revenue ones reach Firebase, as Bundles.
        assertEquals(Arrays.asList("logEvent Ad_revenue_001 Bundle[{value=0.5}]",
                "logEvent Ad_revenue_impression Bundle[{network=x}]"), logs("FirebaseAnalytics"));
    }

    @Test
    public void interstitialLoadsAndPlaysInTheSdksOrder() throws Exception {
        GameMainActivity activity = launch();
        assertFalse(activity.uniRxIsInterstitialAdReady(""));
        activity.uniRxLoadInterstitialAd("");
        // Load callbacks are posted to the main looper, so readiness only shows after idle.
        idle();
        assertTrue(activity.uniRxIsInterstitialAdReady(""));
        activity.uniRxShowInterstitialAd("");
        idle();
        assertFalse(activity.uniRxIsInterstitialAdReady(""));
        // The stub plays show, video start, video end and close, and show and video start both
        // come out as InterstitialAdShowStart.
        assertEquals(Arrays.asList("GameUniRxAdapters.InterstitialAdLoaded()", "GameUniRxAdapters.InterstitialAdShowStart()",
                        "GameUniRxAdapters.InterstitialAdShowStart()", "GameUniRxAdapters.InterstitialAdShowEnd()",
                        "GameUniRxAdapters.InterstitialAdClosed()"), logs("Unity").subList(2, 7));
    }

    @Test
    public void rewardAdPlaysAndReloadsAfterItCloses() throws Exception {
        GameMainActivity activity = launch();
        // Without this wait the reload after Closed would fall within 20 ms of the start-up load
        // and be dropped.
        Thread.sleep(25); // past the 20 ms throttle since the start-up load
        activity.uniRxPlayRewardAd("");
        idle();
        assertEquals(Arrays.asList("GameUniRxAdapters.OnRewardVideoAdPlayStart()", "GameUniRxAdapters.OnRewardVideoAdPlayEnd()",
                        "GameUniRxAdapters.OnRewardVideoAdReward()", "GameUniRxAdapters.OnRewardVideoAdClosed()",
                        "GameUniRxAdapters.OnRewardVideoAdLoaded()"), logs("Unity").subList(2, 7));
        assertTrue(activity.uniRxIsRewardAdReady(""));
    }

    @Test
    public void showingWithNoAdReadySendsClosed() throws Exception {
        GameMainActivity activity = launch();
        activity.uniRxPlayRewardAd(""); // plays the preloaded ad, which is then no longer ready
        // The first play's callbacks stay posted, as nothing runs the looper, so both Closed
        // messages here come from shows with no ad ready.
        activity.uniRxPlayRewardAd("");
        activity.uniRxShowInterstitialAd("");
        assertEquals(Arrays.asList("GameUniRxAdapters.OnRewardVideoAdClosed()", "GameUniRxAdapters.InterstitialAdClosed()"),
                logs("Unity").subList(2, 4));
    }
}
