package com.anythink.core.api;

/**
 * Stand-in for AnyThink's answer to ATSDK.checkIsEuTraffic (an ad service, not rebuilt here).
 */
public interface NetTrafficeCallback {
    void onResultCallback(boolean isEu);

    void onErrorCallback(String error);
}
