/*
 * Opens the share card screen with the goods extras, including a picture URL on the backend, and
 * lays it out before the picture arrives. It then waits until the downloaded picture is held in
 * the bitmaps list and checks the formatted text fields. After that it drives three popup actions
 * through the popup helper: save to the gallery, share to the chat app registered under
 * com.tencent.mm, and copy. The share intent's text is reused to check that the copy action puts
 * the same text on the clipboard.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.fragments.GoodsListFragmentTest;
import com.welsatra.card.vip.fragments.WebFileAndLocationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** J62: the goods share card, opened as the system opens an activity (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class NewShareActivityTest {

    /**
     * Clicks the button, drains the main looper so the popup is shown, and returns the newest
     * popup window the application has recorded.
     */
    static PopupWindow popup(NewShareActivity share, int button) {
        share.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(share.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void cardRendersSavesSharesToWechatAndCopiesText() {
        // An explicit class name with the app's package opens the screen as the system would. The
        // extras carry the amounts that the card formats later: 1.5, 39.9 and 29.9.
        Intent intent = new Intent().setClassName("com.welsatra.card.vip", NewShareActivity.class.getName())
                .putExtra("shouyi", 1.5).putExtra("name", "纯棉短袖T恤男夏季").putExtra("price", 39.9)
                .putExtra("after_price", 29.9).putExtra("shopmalltype", "0")
                .putExtra("shopurl", Backend.get().url() + "/bc/v1/img/g1a.png");
        ActivityController<NewShareActivity> controller = Robolectric.buildActivity(NewShareActivity.class, intent).create();
        NewShareActivity share = controller.get();
        // laid out before the picture arrives from the server, as on a device
        GoodsListFragmentTest.layout(share);
        controller.start().resume().visible();
        // The bitmaps list gets its entry once the goods picture has downloaded, so the text is
        // checked only after that.
        CallResult.idleUntil(() -> share.bitmaps.size() == 1);
        assertEquals("纯棉短袖T恤男夏季", share.tvShopName2.getText().toString());
        // after_price 29.9 is shown with two decimals, as "29.90", inside the fixed label.
        assertEquals("【券后价】29.90元", share.txtAfterPrice.getText().toString());
        // shouyi 1.5 is shown as "1.50" in both the earnings line and the download-link line.
        assertEquals("分享好友您预计可赚1.50", share.txtShouyi.getText().toString());
        assertEquals("【下载链接】1.50元", share.txtLastShouyi.getText().toString());

        // save: the card goes into the gallery once storage may be written
        popup(share, R.id.img_save).getContentView().findViewById(R.id.tv_share_time).performClick();
        // Granting the storage permission lets the save go ahead. The success toast is expected
        // right after.
        WebFileAndLocationTest.answerPermissions(share, true);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The first insert into the content resolver is the saved card: an external images row
        // with a JPEG MIME type.
        ShadowContentResolver.InsertStatement saved = shadowOf(share.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));

        // share to WeChat friends: the card's text goes to WeChat's share screen
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // The chat app's activity is registered with a MAIN/LAUNCHER filter, so the package
        // manager reports it as installed and launchable.
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        popup(share, R.id.img_share).getContentView().findViewById(R.id.txt_wechat).performClick();
        Intent sent;
        // Started intents without a component are skipped until the explicit one that targets the
        // share screen comes up.
        do {
            sent = shadowOf(share).getNextStartedActivity(); // the permission prompt came first
        } while (sent.getComponent() == null);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start of the text is fixed: the name, then price 39.9 and after_price 29.9,
        // each formatted to two decimals on its own line.
        assertTrue(text.startsWith("纯棉短袖T恤男夏季\n【在售价】39.90元\n【券后价】29.90元\n"));

        // copy: the goods text goes to the clipboard
        ((TextView) popup(share, R.id.img_share).getContentView().findViewById(R.id.txt_copy)).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text that was sent in the share intent.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
