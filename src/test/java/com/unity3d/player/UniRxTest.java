/*
 * Checks that UniRx's notify calls send Unity the right method with a JSON payload.
 */
package com.unity3d.player;

import static com.unity3d.player.Start.logs;
import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UniRxTest {

    @Test
    public void notifyCallsSendTheirMethodAndPayload() throws Exception {
        UniRx.notifyUserLoginSuccess("google", "gp", "store", "u1", "tok", "true", null);
        UniRx.notifyPurchaseFailed("cancelled");
        List<String> unity = logs("Unity");

        String login = unity.get(0);
        // 31 is the length of "GameUniRxAdapters.LoginSuccess(", so the rest minus the closing
        // parenthesis is the payload.
        assertEquals("GameUniRxAdapters.LoginSuccess(", login.substring(0, 31));
        JSONObject json = new JSONObject(login.substring(31, login.length() - 1));
        // The six non-null values keep their order; the null last argument adds no key.
        assertEquals("{\"SIGN_IN_TYPE\":\"google\",\"sdkName\":\"gp\",\"channel\":\"store\",\"uuid\":\"u1\",\"token\":\"tok\",\"flags\":\"true\"}",
                json.toString());
        // A failed purchase goes out with code 104.
        assertEquals("GameUniRxAdapters.SetPurchaseResult({\"code\":104,\"msg\":\"cancelled\"})", unity.get(1));
    }
}
