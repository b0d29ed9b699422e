/*
 * Sets up UMeng analytics and passes game events and activity resume and pause to MobclickAgent.
 * init calls preInit and then the full init through initUm, both with the same app key and the
 * fixed channel name.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class AnalyticsSdkUMeng {
    private static final String channel = "umeng";
    private static final String pushSecret = "";

    public static void init(Context context, boolean isDebug) {
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.preInit(context, UniRx.UM_APP_KEY, channel);
        initUm(context);

    }

    public static void logEvent(Context context, String event, Map<String, Object> info) {
        // With no attributes, whether the map is null or empty, the plain event call is used, so
        // an empty map is never passed on.
        if (info == null || info.size() <= 0) {
            MobclickAgent.onEvent(context, event);
        } else {
            MobclickAgent.onEventObject(context, event, info);
        }
    }

    public static void onActivityResumed(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onActivityPaused(Activity activity) {
        MobclickAgent.onPause(activity);
    }


    private static void initUm(Context context) {
        UMConfigure.init(context, UniRx.UM_APP_KEY, channel, 1, pushSecret);
        MobclickAgent.setCatchUncaughtExceptions(false);
        initUpush(context);
        UMConfigure.setProcessEvent(true);//支持多进程打点

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private static void initUpush(Context context) {
    }
}
