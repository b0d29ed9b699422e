/*
 * Wraps one AnyThink interstitial ad for the Unity side: load remembers the activity and placement
 * and starts a request, isReady and show work on the last created ad, and the shared listener
 * turns SDK callbacks into UniRx notifications. A busy flag, set when a request starts and cleared
 * by the load, load-fail, click and close callbacks, keeps a second request from starting
 * meanwhile. Nothing reloads automatically after a close; the caller must call load again.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

/**
 * AnyThink Interstitial AD helper
 */
public class AnyThinkInterstitialAd {
    private static final String TAG = "UniRxAdsAnyThink";

    private boolean isAdsLoadInProcessing = false;
    private String currentPlacementId = null;
    private Activity currentContext = null;

    ATInterstitial ads;

    //region AD loading and inner helpers

    public void load(Activity context, String pPlacementId, String scenario) {
        Log.d(TAG, "RewardVideoAd load " + pPlacementId);
        // These are stored before the busy check, so a call made during a pending request changes
        // the remembered values but does not restart the request.
        currentPlacementId = pPlacementId;
        currentContext = context;
        tryLoad();
    }


    public void show(Activity context, String placementId, String scenario) {
        // Once the loading is complete.
        if (ads != null && ads.isAdReady()) {
            ads.show(context, scenario);
        } else {
            Log.e(TAG, "Logic error, you should check isReady before show AD");
            // When no ad is ready, a closed notification is sent so the Unity side still sees the
            // ad flow end.
            UniRx.notifyInterstitialAdClosed();
        }
    }

    /**
     * placementId and scenario are ignored; the answer comes from the single ad created by the
     * last accepted request.
     */
    public boolean isReady(String placementId, String scenario) {
        return ads != null && ads.isAdReady();
    }

    private void tryLoad() {
        if (isAdsLoadInProcessing || currentContext == null || currentPlacementId == null) {
            Log.d(TAG, "Loading is in processing, load cancelled");
            return;
        }

        isAdsLoadInProcessing = true;
        // Each accepted request builds a new ATInterstitial, replacing the previous one, and
        // attaches the listener before load so no callback is missed.
        ads = new ATInterstitial(currentContext, currentPlacementId);
        ads.setAdListener(adsListener);

        //load interstitial ad
        ads.load();

    }

    //endregion

    //region Global Listener for AnyThink AD
    private final ATInterstitialExListener adsListener = new ATInterstitialExListener() {
        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            Log.d(TAG, "onDeeplinkCallback " + atAdInfo + " " + b);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo confirmInfo) {

        }

        @Override
        public void onInterstitialAdLoaded() {
            isAdsLoadInProcessing = false;
            Log.d(TAG, "onInterstitialAdLoaded");
            UniRx.notifyInterstitialAdLoaded();
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            isAdsLoadInProcessing = false;
            Log.e(TAG, "onInterstitialAdLoadFail " + adError.getFullErrorInfo());
            UniRx.notifyInterstitialAdError(adError.getDesc());
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            isAdsLoadInProcessing = false;
            Log.d(TAG, "onInterstitialAdClicked " + atAdInfo);
            UniRx.notifyInterstitialAdClicked();
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            Log.d(TAG, "onInterstitialAdShow " + atAdInfo);
            UniRx.notifyInterstitialAdShowStart();
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            // Video interstitials can report both a show and a video start, and each sends the
            // same show-start notification to UniRx.
            Log.d(TAG, "onInterstitialAdVideoStart " + atAdInfo);
            UniRx.notifyInterstitialAdShowStart();
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            Log.d(TAG, "onInterstitialAdVideoEnd " + atAdInfo);
            UniRx.notifyInterstitialAdShowEnd();
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            // A video error reports the error text but leaves the busy flag unchanged.
            Log.e(TAG, "onInterstitialAdVideoError " + adError.getFullErrorInfo());
            UniRx.notifyInterstitialAdError(adError.getDesc());
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            isAdsLoadInProcessing = false;
            Log.d(TAG, "onInterstitialAdClose " + atAdInfo);
            UniRx.notifyInterstitialAdClosed();
        }
    };
    //endregion
}
