/*
 * Checks that the launcher activity is GameMainActivity and that it requests only permissions not
 * yet granted. It also checks that the manifest's label and theme are the R ids of app_name and
 * BaseUnityTheme.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.dalmevan.tycoon.googleplay.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * All three, in the order the request lists them when none is granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_PHONE_STATE, Manifest.permission.WAKE_LOCK};

    @Test
    public void launchAsksForMissingPermissionsOnly() throws Exception {
        Activity activity = Start.launch().get();
        assertEquals(GameMainActivity.class, activity.getClass());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The activity asks with request code 1975.
        assertEquals(1975, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // Once all three are granted, a second launch asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(Start.launch().get()).getLastRequestedPermission());
    }

    @Test
    public void labelAndThemeResolveThroughRIds() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.style.BaseUnityTheme, info.theme);
        // The label resolves to "Tycoon" and the theme id back to its entry name.
        assertEquals("Tycoon", app.getString(R.string.app_name));
        assertEquals("BaseUnityTheme", app.getResources().getResourceEntryName(R.style.BaseUnityTheme));
    }
}
