/*
 * Starting the process runs the application's onCreate. The checks then read back the channel from
 * the packaged config, the popup queue singleton and the activity the application reports as
 * current.
 */
package com.welsatra.card.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.welsatra.card.vip.activity.UnbindActivity;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.manager.PopupQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J01: process start-up sets up the packaged config, the popup queue and the activity tracking. */
@RunWith(RobolectricTestRunner.class)
public class BcBuyApplicationTest {

    @Test
    public void startUpReadsTheConfigAndTracksActivities() {
        BcBuyApplication app = BcBuyApplication.getInstance();
        assertEquals("local", LocalConfig.getChannel());
        assertNotNull(PopupQueue.getInstance());

        // setup() drives create, start and resume. assertSame then checks that the tracked
        // activity is this exact instance, not just one of the same class.
        UnbindActivity shown = Robolectric.buildActivity(UnbindActivity.class).setup().get();
        assertSame(shown, app.getCurrentActivity());
    }
}
