package com.welsatra.card.vip.widget.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.ClientLinksTest;
import com.welsatra.card.vip.common.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** J86: the home-screen widget's two buttons open their web pages. */
@RunWith(RobolectricTestRunner.class)
public class DesktopWidgetProviderTest {

    @Test
    public void widgetShowsItsButtonsAndEachOpensItsPage() {
        Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        View widget = launcher.getViewFor(launcher.createWidget(DesktopWidgetProvider.class, R.layout.bc_widget_main));
        assertEquals("极速提现", ((TextView) widget.findViewById(R.id.imgWidget)).getText().toString());
        assertEquals("整点领红包", ((TextView) widget.findViewById(R.id.imgReceiveRedPackedWidget)).getText().toString());

        // app in the background: the link in its blackcowgo form starts the page
        widget.findViewById(R.id.imgWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("blackcowgo", link.getScheme());
        BaseWebViewActivity page = ClientLinksTest.open(link, BaseWebViewActivity.class);
        assertEquals(AppConstants.UrlConfig.desktopWidgetUrl, ClientLinksTest.pageUrl(page));

        // a screen in front: the link goes through the app's router
        widget.findViewById(R.id.imgReceiveRedPackedWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        link = shadowOf(app).getNextStartedActivity();
        assertEquals("client", link.getScheme());
        assertEquals(AppConstants.UrlConfig.desktopWidget2Url,
                ClientLinksTest.pageUrl(ClientLinksTest.open(link, BaseWebViewActivity.class)));
    }
}
