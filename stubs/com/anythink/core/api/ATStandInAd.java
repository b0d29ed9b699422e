package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Part of the AnyThink stand-in (an ad service, not rebuilt here), shared by its interstitial and
 * reward video ads: a load succeeds when the SDK was started and the placement id is not empty, the
 * ad is ready from then until it is shown, and every callback is posted to the main thread.
 */
public abstract class ATStandInAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private boolean ready;

    protected ATStandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        AdError error = ATSDK.loadError(placementId);
        main.post(() -> {
            if (error != null) {
                onLoadFailed(error);
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenario) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId, scenario);
        main.post(() -> onPlay(info));
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    /** Plays a shown ad through its listener's callbacks, in the SDK's order. */
    protected abstract void onPlay(ATAdInfo info);
}
