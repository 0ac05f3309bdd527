/*
 * Exercises services that ApiClient builds against Backend. The cases are the thread a presenter's
 * reply arrives on, a non-zero answer code, a refused connection with retries, and a rejected
 * token that sends the user to the expired login. CallResult collects each enqueued call's
 * response or failure, and await or idleUntil waits for it before the asserts.
 */
package com.welsatra.card.vip.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;
import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.fragments.TaobaoSearchFragment;
import com.welsatra.card.vip.presenter.TaobaoSearchPresenter;

import android.content.Intent;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.net.ConnectException;

import net.torbeto.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** J97: services made by ApiClient against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Each test needs Backend set up before ApiClient makes its first call.
     */
    @Before
    public void setUp() {
        Backend.get();
    }

    private static SendSmsReqBean sms(String phone) {
        SendSmsReqBean req = new SendSmsReqBean();
        req.setPhone(phone);
        return req;
    }

    /** The view whose presenter asks for the hot keywords; records the call back. */
    public static class SearchView extends TaobaoSearchFragment {
        /**
         * Stays null until the callback runs, which is what the wait in the presenter test polls
         * for.
         */
        Thread thread;
        SearchRespBean result;

        @Override
        public void showSearchResult(boolean isSuccess, SearchRespBean bean) {
            // Recording the calling thread lets the test check where the presenter delivers its
            // reply.
            thread = Thread.currentThread();
            result = bean;
        }
    }

    @Test
    public void presenterReplyComesBackOnTheMainThread() {
        SearchView view = new SearchView();
        new TaobaoSearchPresenter(view).search();

        CallResult.idleUntil(() -> view.thread != null);
        // The reply is handed to the main looper's thread, not left on the thread that did the
        // network call.
        assertSame(Looper.getMainLooper().getThread(), view.thread);
        assertEquals("耳机", view.result.getHotKeyList().get(0).getTitle());
    }

    @Test
    public void nonZeroCodeReachesOnFailureAsApiException() {
        CallResult<SendSmsReqBean, RespBean> result = new CallResult<>();
        // The server refuses phone "123" with code 1. ApiClient turns a non-zero code into an
        // ApiException that carries the code and message, instead of a response.
        ApiClient.getInstance().createService(UserApi.class).sendSms(sms("123")).enqueue(result);

        ApiException e = (ApiException) result.await().failure.get();
        assertEquals(1, e.code());
        assertEquals("手机号格式错误", e.getMessage());
    }

    @Test
    public void refusedConnectionIsRetriedThenFails() {
        CallResult<SendSmsReqBean, RespBean> result = new CallResult<>();
        // Port 1 on localhost refuses the connection. After the two network retries the
        // ConnectException reaches failure, and response stays null.
        ApiClient.getInstance().createService(UserApi.class, "http://localhost:1/")
                .sendSms(sms("13900000001")).setNetworkRetry(2, null).enqueue(result);

        assertTrue(result.await().failure.get() instanceof ConnectException);
        assertNull(result.response.get());
    }

    @Test
    public void refusedTokenOpensTheExpiredLoginAndDropsTheToken() {
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", "stale");
        final String[] hint = new String[1];
        final boolean[] done = new boolean[1];
        UserManager.getInstance().fetchUserInfo((ok, user, message) -> {
            done[0] = true;
            hint[0] = ok ? "ok" : message;
        });
        // The callback's flag is the only completion signal, so the looper is idled until it is
        // set.
        CallResult.idleUntil(() -> done[0]);

        // The rejected token makes the application start LoginActivity with expired set to true
        // and clear the token preference.
        Intent next = Shadows.shadowOf(BcBuyApplication.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("expired", false));
        assertNull(PreferenceUtils.getString(BcBuyApplication.getAppContext(), "token", null));
        assertTrue(done[0] && !"ok".equals(hint[0]));
    }

    /** A stale token's 401 reaches onFailure as ApiException 401, not retried: the login screen opens once. */
    @Test
    public void unauthorizedReachesOnFailureAsApiExceptionWithoutRetry() {
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", "stale");
        CallResult<Object, RespBean<AchievementInfoRespBean>> result = new CallResult<>();
        // The same two network retries as the refused-connection test, so any repeated request
        // would show up below as a second login start.
        ApiClient.getInstance().createService(UserApi.class).getAchievementInfo().setNetworkRetry(2, null).enqueue(result);

        Throwable failure = result.await().failure.get();
        assertTrue("failure: " + failure, failure instanceof ApiException);
        assertEquals(401, ((ApiException) failure).code());
        ShadowApplication app = Shadows.shadowOf(BcBuyApplication.getInstance());
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // A null second start shows that the login screen was opened only once.
        assertNull(app.getNextStartedActivity());
    }
}
