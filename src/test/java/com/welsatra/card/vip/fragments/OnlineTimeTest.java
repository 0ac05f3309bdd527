/*
 * Checks that OnlineTimeManager adds up foreground time for a signed-in user, and that a web page
 * can read that time and the step count through the JS bridge. The test registers a step counter,
 * signs in through both preferences and UserManager, and opens the home web page. Simulated time
 * then runs until at least 20 s are saved. Both values are read back through getOnlineTime and
 * getDeviceStepCount, and the first interval's analytics event is checked.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.base.analytics.AnalyticsSDK;
import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.manager.OnlineTimeManager;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.widget.MyWebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** J91: the signed-in user's foreground time and the device's steps, read by a page through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTimeTest {

    @Test
    public void foregroundTimeAndStepsAreCountedAndPagesReadThem() throws Exception {
        BcBuyApplication app = BcBuyApplication.getInstance();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)); // the device's step counter
        UserInfo user = Accounts.loginBySms("13900009101");
        PreferenceUtils.putString(app, "uid", "" + user.getUid()); // as the login screens store it
        UserManager.getInstance().login(user);
        MyWebView web = WebPageTest.webView(WebPageTest.homePage());

        OnlineTimeManager time = OnlineTimeManager.getInstance();
        // Polls in 5 s steps of simulated time until at least 20000 ms are saved, so several
        // intervals have been counted.
        CallResult.idleUntil(Duration.ofSeconds(5), () -> time.getSavedOnlineTime() >= 20000);
        long counted = time.getSavedOnlineTime();
        assertTrue(counted >= 20000);
        // No clock movement happens between the saved read and the bridge call, so the bridge must
        // return exactly the same number.
        assertEquals(counted, WebPageTest.data(WebPageTest.call(web, "getOnlineTime", "{}")).getLong("onlineTime"));
        // the foreground's first 10 s interval was reported as an online-duration event
        assertTrue(AnalyticsSDK.events().stream().anyMatch(e -> e.name.equals("ONLINE_ACT") && e.params.get("duration").equals(10000L)));

        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Sends one event from the registered step counter to whatever listeners are registered by
        // now.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{1234}).build());
        // The float 1234 comes back through the bridge as the string "1234", with no decimal part.
        assertEquals("1234", WebPageTest.data(WebPageTest.call(web, "getDeviceStepCount", "{}")).getString("stepCount"));
    }
}
