/*
 * Wraps one AnyThink reward-video ad for the Unity side. load starts a request when none is
 * pending and the last accepted request, counted across all instances, is more than 20 ms old; it
 * keeps the activity, placement and scenario for later. The listener turns SDK callbacks into
 * UniRx notifications, and when an ad closes it clears the busy flag and calls load again with the
 * stored values, so a fresh ad is fetched after each view.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

/**
 * AnyThink reward-video AD helper
 */
public class AnyThinkRewardAd {
    private static final String TAG = "UniRxAdsAnyThink";

    /**
     * Static, so the 20 ms throttle is shared by every instance; starting at 0 lets the first
     * request through.
     */
    private static long lastLoadingAt = 0;

    private boolean isAdsLoadInProcessing = false;
    /**
     * Saved by each accepted load and reused by the reload in the close callback.
     */
    public Activity context;
    public String placementId;
    public String scenario;

    ATRewardVideoAd ads;

    //region AD loading and inner helpers

    public void load(Activity context, String placementId, String scenario) {
        Log.d(TAG, "RewardVideoAd load " + placementId);
        if (isAdsLoadInProcessing || context == null || placementId == null) {
            Log.d(TAG, "Loading is in processing, load cancelled");
            return;
        }
        long timestamp = System.currentTimeMillis();
        // Example: lastLoadingAt 1000 and now 1015 gives 15, which is at most 20, so the call
        // returns with no state changed; at 1021 the gap of 21 lets it proceed.
        if (timestamp - lastLoadingAt <= 20) return; // skip if requested again within 20 ms
        Log.d(TAG, "Try to load reward AD...");
        // The timestamp is recorded only for accepted requests, so rejected calls do not push the
        // throttle window forward.
        lastLoadingAt = timestamp;

        isAdsLoadInProcessing = true;
        this.context = context;
        this.placementId = placementId;
        this.scenario = scenario;
        ads = new ATRewardVideoAd(context, placementId);
        //add listener for ad before load and show
        ads.setAdListener(adsListener);

        //load reward ad
        ads.load();

    }


    public void show(Activity context, String placementId, String scenario) {
        // Once the loading is complete.
        if (ads != null && ads.isAdReady()) {
            ads.show(context, scenario);
        } else {
            Log.e(TAG, "Logic error, you should check isReady before show AD");
            // With no ready ad, a closed notification is sent so the Unity side still sees the ad
            // flow end.
            UniRx.notifyRewardAdClosed();
        }
    }

    /**
     * Arguments are ignored; readiness comes from the ad created by the last accepted load.
     */
    public boolean isReady(String placementId, String scenario) {
        return ads != null && ads.isAdReady();
    }

    //endregion

    //region Global Listener for AnyThink AD
    private final ATRewardVideoExListener adsListener = new ATRewardVideoExListener() {
        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            Log.d(TAG, "onDeeplinkCallback " + atAdInfo + " " + b);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo confirmInfo) {
            Log.d(TAG, "onDownloadConfirm " + atAdInfo);
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            Log.d(TAG, "onReward " + atAdInfo);
            UniRx.notifyRewardAdRewarded();
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            Log.d(TAG, "onRewardedVideoAdPlayStart " + atAdInfo);
            UniRx.notifyRewardAdPlayStart();
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            Log.d(TAG, "onRewardedVideoAdPlayEnd " + atAdInfo);
            UniRx.notifyRewardAdPlayEnd();
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            // Cleared before the reload below, otherwise load would see a pending request and
            // return at once.
            isAdsLoadInProcessing = false;
            Log.d(TAG, "onRewardedVideoAdClosed " + atAdInfo);
            UniRx.notifyRewardAdClosed();
            // Auto reload AD after AD closed.
            // If this close arrives within 20 ms of the last accepted load, the throttle in load
            // drops the reload.
            load(context, placementId, scenario);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            Log.d(TAG, "onRewardedVideoAdPlayClicked " + atAdInfo);
            // A click also clears the busy flag, so a load call made before the close can start a
            // new request.
            isAdsLoadInProcessing = false;
            UniRx.notifyRewardAdClicked();
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.e(TAG, "onRewardedVideoAdPlayFailed " + adError.getFullErrorInfo() + " " + atAdInfo);
            // Load and play failures pass the platform message to UniRx; neither triggers a
            // reload.
            UniRx.notifyRewardAdPlayFailed(adError.getPlatformMSG());
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            isAdsLoadInProcessing = false;
            Log.d(TAG, "onRewardedVideoAdLoaded");
            UniRx.notifyRewardAdLoaded();
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            isAdsLoadInProcessing = false;
            Log.e(TAG, "onRewardedVideoAdFailed " + adError.getFullErrorInfo());
            UniRx.notifyRewardAdLoadFailed(adError.getPlatformMSG());
        }

        // The again-play and again-reward callbacks only log; nothing reaches UniRx for them.
        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            Log.d(TAG, "onRewardedVideoAdAgainPlayStart " + atAdInfo);
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            Log.d(TAG, "onRewardedVideoAdAgainPlayEnd " + atAdInfo);
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.d(TAG, "onRewardedVideoAdAgainPlayFailed " + atAdInfo);
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            Log.d(TAG, "onRewardedVideoAdAgainPlayClicked " + atAdInfo);
        }

        @Override
        public void onAgainReward(ATAdInfo atAdInfo) {
            Log.d(TAG, "onAgainReward " + atAdInfo);
        }

    };
    //endregion
}
