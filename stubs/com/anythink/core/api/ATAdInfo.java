package com.anythink.core.api;

/**
 * Stand-in for AnyThink's info on a shown ad (an ad service, not rebuilt here): its placement and
 * scenario.
 */
public class ATAdInfo {
    private final String placementId;
    private final String scenario;

    public ATAdInfo(String placementId, String scenario) {
        this.placementId = placementId;
        this.scenario = scenario;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", scenario=" + scenario + "}";
    }
}
