/*
 * Checks the update prompt raised when the server announces a newer release: silently on the main
 * screen, and on request from the settings screen's about row. Each test publishes a release on
 * the test backend and binds a real UpdateService for it with the shadow application, so when the
 * app binds the service it gets that instance. The prompt's buttons are found by their text inside
 * the latest shown dialog, and the whole dialog's text is gathered for message checks. After each
 * test the published release is cleared again.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.SetActivity;
import com.welsatra.card.vip.activity.UpdateService;
import com.welsatra.card.vip.manager.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J87: the update check from the main screen (silent) and Settings' about row, and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @After
    public void backToDataRelease() {
        // Clears the published release so the next test starts with none announced.
        Backend.get().publishUpdate(null, false, null);
    }

    /** The view showing exactly text under root, or null. */
    static View find(View root, String text) {
        // Depth-first search: the root itself, then each child in order; the first exact match
        // wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View inShownDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks only at the latest dialog, and returns null when there is none or it is no longer
        // showing.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /** The system's part of bindService: UpdateService bound for the release the server announces. */
    private static void bindUpdateServiceFor(JsonObject release) {
        BcBuyApplication app = BcBuyApplication.getInstance();
        // The intent carries the release's APK address and checksum, as the service expects to
        // receive them.
        Intent bind = new Intent(app, UpdateService.class)
                .putExtra("url", release.get("apkUrl").getAsString()).putExtra("md5", release.get("md5").getAsString());
        // Only create runs here; onBind is then called directly to get the binder to register.
        UpdateService service = Robolectric.buildService(UpdateService.class, bind).create().get();
        // Registers the binder so that a bindService call with an equal intent connects to this
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, UpdateService.class), service.onBind(bind));
    }

    /** The main screen of a signed-in user, which checks for an update silently. */
    private static void openMain(String phone) {
        UserManager.getInstance().login(Accounts.loginBySms(phone));
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void forcedNewerVersionBlocksTheMainScreenAndItsCheckedApkGoesToTheInstaller() {
        // Publishes a forced release, version 1.0.1, and returns its JSON for binding the service.
        bindUpdateServiceFor(Backend.get().publishUpdate("1.0.1", true, null));
        openMain("13900008701");
        CallResult.idleUntil(() -> inShownDialog("发现新版本") != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A forced release gives no way to skip it.
        assertNull("forced: no ignore button", find(prompt.getWindow().getDecorView(), "忽略此版本"));
        // Back is pressed on the dialog itself, and the prompt stays showing.
        prompt.onBackPressed();
        assertTrue("forced: back does not close it", prompt.isShowing());

        inShownDialog("立即更新").performClick();
        // The download runs in the bound service; the test waits for the dialog to offer
        // installation.
        CallResult.idleUntil(() -> inShownDialog("前往安装") != null);
        assertNotNull(inShownDialog("下载成功"));
        inShownDialog("前往安装").performClick();
        // The install screen is started from the application context, so it is read from the
        // application's shadow.
        Intent install = shadowOf(BcBuyApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is reached by a view intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void apkWithWrongMd5IsRefused() {
        // An optional release published with a checksum that does not match the downloaded APK.
        bindUpdateServiceFor(Backend.get().publishUpdate("1.0.2", false, "00000000000000000000000000000000"));
        openMain("13900008702");
        CallResult.idleUntil(() -> inShownDialog("立即更新") != null);
        // A release that is not forced offers the skip button.
        assertNotNull(inShownDialog("忽略此版本"));
        inShownDialog("立即更新").performClick();
        CallResult.idleUntil(() -> inShownDialog("下载异常") != null);
        assertNotNull("the download failed and offers a retry", inShownDialog("重新下载"));
        // A refused download never offers installation.
        assertNull(inShownDialog("前往安装"));
    }

    @Test
    public void equalVersionShowsNothingSilentlyAndTheLatestMessageFromSettings() {
        // No release is published here, so the announced version equals the app's own.
        SetActivity set = SettingsTest.openSettings("13900008703").get();
        // The silent check raised by the main screen shows nothing when there is nothing newer.
        assertNull(inShownDialog("发现新版本"));
        set.findViewById(R.id.rl_about).performClick();
        CallResult.idleUntil(() -> inShownDialog("版本信息") != null);
        // The message and the version line are expected as consecutive lines in the gathered text.
        assertTrue(dialogText().contains("当前版本已经是最新版啦\n包体版本号：1.0.0"));
    }

    private static String dialogText() {
        StringBuilder all = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Each text view's text is followed by a newline, in depth-first order, so separate views
        // come out as separate lines.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
