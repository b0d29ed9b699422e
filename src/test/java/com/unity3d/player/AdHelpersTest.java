/*
 * Checks the AnyThink ad helpers against the stub SDK by reading what Unity received from the
 * "Unity" log tag. Reward loads are dropped while one is pending or within 20 ms of the last, and
 * failed loads pass their error text on.
 */
package com.unity3d.player;

import static com.unity3d.player.Start.idle;
import static com.unity3d.player.Start.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private Activity activity;

    @Before
    public void launch() throws Exception {
        activity = Start.launch().get();
        // Drops the start-up SDK and preload messages so each test's logs start at its own first
        // message.
        ShadowLog.reset();
        Thread.sleep(25); // past the 20 ms throttle since the start-up load
    }

    @Test
    public void rewardLoadIsDroppedWhileOneRunsOrWithin20Ms() throws Exception {
        AnyThinkRewardAd ad = new AnyThinkRewardAd();
        ad.load(activity, UniRx.ADS_REWARD_PLACE_ID, "");
        new AnyThinkRewardAd().load(activity, UniRx.ADS_REWARD_PLACE_ID, ""); // throttled: shared last load time
        Thread.sleep(25);
        ad.load(activity, UniRx.ADS_REWARD_PLACE_ID, ""); // still loading
        // Runs the posted load callback; only the first of the three loads got through.
        idle();
        assertEquals(Collections.singletonList("GameUniRxAdapters.OnRewardVideoAdLoaded()"), logs("Unity"));

        Thread.sleep(25);
        ad.load(activity, UniRx.ADS_REWARD_PLACE_ID, "");
        idle();
        assertEquals(2, logs("Unity").size());
    }

    @Test
    public void failedLoadsReachUnityWithTheErrorText() {
        new AnyThinkInterstitialAd().load(activity, "", "");
        // An empty placement id fails: the interstitial forwards the error's description, and the
        // reward ad forwards its platform message.
        new AnyThinkRewardAd().load(activity, "", "");
        idle();
        assertEquals(Arrays.asList("GameUniRxAdapters.InterstitialAdError(Placement id is empty)",
                "GameUniRxAdapters.OnRewardVideoAdLoadFail(no placement id)"), logs("Unity"));
    }
}
