package com.anythink.core.api;

/**
 * Stand-in for AnyThink's download confirmation info (an ad service, not rebuilt here).
 */
public class ATNetworkConfirmInfo {
}
