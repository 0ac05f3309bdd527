/*
 * Opens the user agreement and the privacy policy in turn through ProtocolActivity's two starters,
 * replaying each captured intent into a new screen. It checks the title text and the URL the
 * screen's WebView last loaded. findWebView locates that WebView by searching the decor view's
 * tree.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.common.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J05: the agreement pages open in the web screen with their title. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    /**
     * Depth-first search that returns the first WebView in child order, or null if the tree has
     * none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void userAgreementAndPrivacyPolicyOpen() {
        BcBuyApplication app = BcBuyApplication.getInstance();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        String[] urls = {AppConstants.AgreementUrls.userAgreementUrl, AppConstants.AgreementUrls.privacyPolicyUrl};
        int[] titles = {R.string.user_agreement, R.string.privacy_policy};
        // Index 0 uses the user agreement starter and index 1 the privacy policy starter. The same
        // index picks the expected URL and title from the parallel arrays.
        for (int i = 0; i < 2; i++) {
            if (i == 0) ProtocolActivity.startUserAgreement(from); else ProtocolActivity.startPrivacyPolicy(from);
            Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
            // The intent captured from the starter is replayed, because Robolectric does not
            // launch started activities itself.
            ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
            // Drains the main looper so anything the screen posted during setup, such as the page
            // load, has run before it is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            assertEquals(app.getString(titles[i]), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            WebView web = findWebView(activity.getWindow().getDecorView());
            // The URL asserted is the last one the shadowed WebView was asked to load.
            assertEquals(urls[i], Shadows.shadowOf(web).getLastLoadedUrl());
        }
    }
}
