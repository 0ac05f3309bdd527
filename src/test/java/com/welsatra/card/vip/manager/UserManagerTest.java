/*
 * Checks UserManager against Backend, with users logged in through Accounts.loginBySms. One test
 * follows the login token into the token preference and back out on logout. The other sends a prop
 * update with an old data version and expects both the reply and the stored user to carry the
 * server's version.
 */
package com.welsatra.card.vip.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J71: the user store, logged in through the SMS code the stand-in server sends. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void loginThenLogoutChangesTheStoreAndTheTokenPreference() {
        Backend.get();
        Context context = BcBuyApplication.getAppContext();
        UserManager users = UserManager.getInstance();
        UserInfo user = Accounts.loginBySms("13900000002");

        // login keeps the user's login token in two places: the token preference and the value
        // getToken returns.
        users.login(user);
        assertTrue(users.isLoggedIn());
        assertEquals(user.getLoginToken(), PreferenceUtils.getString(context, "token", null));
        assertEquals(user.getLoginToken(), users.getToken());

        // Passing null logs the user out and removes the token preference, so the lookup falls
        // back to its null default.
        users.login(null);
        assertFalse(users.isLoggedIn());
        assertNull(PreferenceUtils.getString(context, "token", null));
    }

    @Test
    public void staleDataVersionIsResentWithTheServersVersion() {
        Backend.get();
        UserManager users = UserManager.getInstance();
        users.login(Accounts.loginBySms("13900000003"));
        UpdatePropReq req = new UpdatePropReq();
        // Version "0" is behind the server's. The update still ends with code 0 and version 2, and
        // UserManager copies 2 into its stored user.
        req.setDataVer("0");
        req.setGold(50);
        req.setEvent("click_float_coin_dialog");

        CallResult<UpdatePropReq, RespBean<UpdatePropResp>> result = new CallResult<>();
        users.updateProp(req, result);

        // await waits until the enqueued call answers. response then holds the HTTP response,
        // whose body carries code and data.
        assertEquals(0, result.await().response.get().body().getCode());
        assertEquals(2, result.response.get().body().getData().getDataVer());
        assertEquals(2, users.getUserInfo().getDataVer());
    }
}
