package com.welsatra.card.vip.reactnative.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JSHost;
import com.welsatra.card.vip.BcBuyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J93: the React Native screen opened by a link naming its component. */
@RunWith(RobolectricTestRunner.class)
public class CommonRNActivityTest {

    /** The script side of the app's React Native host. */
    public static JSHost js() {
        return ((ReactApplication) BcBuyApplication.getInstance()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getJSHost();
    }

    /** Opens the screen as the system delivers a VIEW intent for the link (no intent filter names a host for it). */
    public static CommonRNActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(BcBuyApplication.getInstance(), CommonRNActivity.class);
        CommonRNActivity activity = Robolectric.buildActivity(CommonRNActivity.class, view).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static ReactRootView rootView(View v) {
        if (v instanceof ReactRootView) return (ReactRootView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ReactRootView found = rootView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void linkOpensTheNamedComponentOnceAndAMissingNameClosesTheScreen() {
        String link = "client://rn_page/?componentName=GoodsFeed&from=push";
        CommonRNActivity screen = open(link);
        ReactRootView root = rootView(screen.getWindow().getDecorView());
        assertNotNull(root);
        assertEquals("GoodsFeed", root.getContentDescription());
        Bundle props = root.getAppProperties();
        assertEquals(link, props.getString("appLinkUrl"));
        assertTrue(props.getString("pageId").startsWith("GoodsFeed@"));
        assertNotNull(props.getString("appContextToken"));
        assertFalse(screen.isFinishing());

        assertTrue("the same component again is a duplicate", open(link).isFinishing());
        assertFalse(open("client://rn_page/?componentName=Other").isFinishing());
        assertTrue(open("client://rn_page/").isFinishing());
    }
}
