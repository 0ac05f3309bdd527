/*
 * Checks the search that runs from the clipboard when a screen resumes. The app is configured as a
 * second start and the user is logged in. A text holding a goods link leads to the result dialog,
 * whose goods row opens the detail and finishes the dialog. Plain text leads to the no-result
 * dialog, whose platform button opens the search screen with that text. startedFrom drains an
 * activity's started-intent queue until an Intent for the wanted class appears.
 */
package com.welsatra.card.vip.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.TestBcBuyApplication;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.activity.SearchActivity;
import com.welsatra.card.vip.activity.SearchNoResultDialogActivity;
import com.welsatra.card.vip.activity.SearchResultDialogActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J85: a pasted goods text on a screen's resume → result dialog → detail; other text → no-result dialog → search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClipboardSearchTest.SecondStart.class)
public class ClipboardSearchTest {

    /** The app started for the second time on this device. */
    public static class SecondStart extends TestBcBuyApplication {
        @Override
        public void onCreate() {
            // loginTimes is written before super.onCreate, so the application's own startup
            // already reads the value 1.
            PreferenceUtils.putInt(this, "loginTimes", 1);
            super.onCreate();
        }
    }

    private static Intent startedFrom(Activity activity, Class<?> type) {
        // A one-slot array lets the lambda store what it finds, since a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        CallResult.idleUntil(() -> {
            // Each poll empties the queue and discards Intents for other classes. A later matching
            // Intent overwrites an earlier one.
            for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void pastedGoodsTextShowsItsGoodsAndOtherTextThePlatformChoice() {
        UserManager.getInstance().login(Accounts.loginBySms("13900008501"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // The clip is set after the controller creates the activity but before setup, so the first
        // resume already finds it.
        clipboard(main.get()).setPrimaryClip(ClipData.newPlainText(null, "【淘宝】纯棉短袖T恤 https://m.tb.cn/i/tb1001 复制打开"));
        main.setup();

        SearchResultDialogActivity found = Robolectric.buildActivity(SearchResultDialogActivity.class,
                startedFrom(main.get(), SearchResultDialogActivity.class)).setup().get();
        assertEquals("纯棉短袖T恤男夏季", ((TextView) found.findViewById(R.id.tv_goods_name)).getText().toString());
        // An empty first clip item shows the app overwrote the clipboard after reading it.
        assertEquals("", clipboard(found).getPrimaryClip().getItemAt(0).getText().toString()); // not searched again
        found.findViewById(R.id.ll_goods_info).performClick();
        assertEquals("900001", startedFrom(found, MultiPlatformGoodsDetailActivity.class).getStringExtra("goodsId"));
        assertTrue(found.isFinishing());

        clipboard(main.get()).setPrimaryClip(ClipData.newPlainText(null, "夏天穿的凉鞋"));
        // Pausing and resuming runs the resume check again, now with the new text.
        main.pause().resume();
        SearchNoResultDialogActivity none = Robolectric.buildActivity(SearchNoResultDialogActivity.class,
                startedFrom(main.get(), SearchNoResultDialogActivity.class)).setup().get();
        none.findViewById(R.id.tv_select_jd).performClick();
        Intent search = startedFrom(none, SearchActivity.class);
        assertEquals("夏天穿的凉鞋", search.getStringExtra("content"));
        // -1 is the default, so a missing type extra fails rather than passing.
        assertEquals(1, search.getIntExtra("type", -1));
    }
}
