/*
 * Checks the zero-buy banner activity's two exits. Tapping the pulsing banner starts the web page
 * activity with the url the banner was given, then finishes. The close button finishes without
 * starting anything and leaves the banner with no animation. open builds a fresh activity with the
 * activityUrl extra for each case, so the two checks share no state.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.welsatra.card.vip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J75: the zero-buy banner pulses; a tap opens the activity page it was given and closes the banner; the close button only closes. */
@RunWith(RobolectricTestRunner.class)
public class ZeroBuyDialogActivityTest {

    private static ZeroBuyDialogActivity open() {
        // The web activity's url extra is compared against this exact string, so it must pass
        // through unchanged.
        Intent intent = new Intent().putExtra("activityUrl", "http://localhost/h5/zero-buy-help.html");
        return Robolectric.buildActivity(ZeroBuyDialogActivity.class, intent).setup().get();
    }

    @Test
    public void bannerOpensItsActivityPageAndCloseCloses() {
        ZeroBuyDialogActivity banner = open();
        View picture = banner.findViewById(R.id.img_banner);
        // An INFINITE repeat count is what keeps the banner pulsing while the screen is open.
        assertEquals(Animation.INFINITE, picture.getAnimation().getRepeatCount());
        picture.performClick();
        Intent page = shadowOf(banner).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/h5/zero-buy-help.html", page.getStringExtra("url"));
        assertTrue(banner.isFinishing());

        ZeroBuyDialogActivity closed = open();
        closed.findViewById(R.id.img_close).performClick();
        assertTrue(closed.isFinishing());
        // A null getAnimation after closing shows the pulse was removed, not just hidden.
        assertNull(closed.findViewById(R.id.img_banner).getAnimation());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
