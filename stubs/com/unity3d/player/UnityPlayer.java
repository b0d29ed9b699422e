package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player: the engine is not rebuilt here, so each message that the game's
 * scripts would receive is logged under the tag "Unity" as gameObject.method(param).
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String param) {
        Log.i("Unity", gameObject + "." + method + "(" + param + ")");
    }
}
