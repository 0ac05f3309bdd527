/*
 * Checks a page's file input and its location requests in the full-screen web page. The file
 * chooser is raised through the WebView's chrome client with a callback that adds each answer to a
 * list, so the list holds one entry per answered chooser, null for nothing chosen. Permission
 * prompts are answered by answerPermissions, which grants or denies through the shadow application
 * and hands the result to the activity as the system would. Bridge replies are matched by their
 * trace id, letting the clock run on so that retries come due.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.widget.MyWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** J46: a page's file input (album or camera) and its location requests. */
@RunWith(RobolectricTestRunner.class)
public class WebFileAndLocationTest {

    static BaseWebViewActivity page(String name) {
        // A bare activity serves as the screen that starts the page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The page opens under the test backend's /h5/ path with an empty title and the back value
        // "1".
        return WebPageTest.openPage(from, Backend.get().url() + "/h5/" + name + ".html", "", "1");
    }

    /** The user answers the screen's last permission request (delivered as the system delivers it). */
    public static void answerPermissions(Activity activity, boolean allow) {
        // The request may be made by posted code, so the looper is drained first to record it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Granting to the application makes later permission checks pass, not just this answer.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The answer is packed under the same extra names the platform's permission screen uses
        // for its result.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The hidden dispatch method is called through reflection, so the activity's own
        // permission result handling runs as it does on a device.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, answer));
        // Drains whatever the permission result handling posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the page's chooser started for its result (the permission prompts left aside). */
    static Intent started(Activity activity) {
        Intent next;
        do {
            // Started intents are read in order, skipping the permission prompts, until the
            // chooser's target screen is reached.
            next = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    static void choose(WebChromeClient chrome, MyWebView web, List<Uri[]> answers, int item) {
        // The list's add method stands in for the page's value callback; the file chooser
        // parameters are null.
        chrome.onShowFileChooser(web, answers::add, null);
        // Clicks the chooser dialog's item at the given position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chooser's album pick and camera shot reach the page's file input; closing the chooser answers it with nothing. */
    @Test
    public void fileInputGetsAlbumOrCameraImageAndCancelGetsNothing() throws Exception {
        BaseWebViewActivity page = page("upload");
        MyWebView web = WebPageTest.webView(page);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();

        choose(chrome, web, answers, 0); // 相册
        answerPermissions(page, true);
        Intent pick = started(page);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(page.getExternalFilesDir(null), "photo.jpg");
        assertTrue(photo.createNewFile());
        // The album returns the picked file as the result's data URI.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The first answer is a one-element array holding that URI.
        assertEquals(Uri.fromFile(photo), answers.get(0)[0]);

        choose(chrome, web, answers, 1); // 拍照
        answerPermissions(page, true);
        Intent shot = started(page);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera is given a content URI to write the shot to.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera's result carries no data, yet the answer is the output URI the chooser handed
        // out.
        shadowOf(page).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(output, answers.get(1)[0]);
        // No permission prompt is answered this time, as both were granted above.
        choose(chrome, web, answers, 1); // a shot given up in the camera
        shadowOf(page).receiveResult(started(page), Activity.RESULT_CANCELED, null);
        // A cancelled shot still answers the callback, with null.
        assertNull(answers.get(2));

        chrome.onShowFileChooser(web, answers::add, null);
        // Cancelling the dialog without choosing an item also answers the callback.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Four choosers gave four answers, so none was left unanswered.
        assertEquals(4, answers.size());
        assertNull(answers.get(3));
    }

    /** The page's reply to the bridge call traced by trace (the clock moves on, so retries come due). */
    static JSONObject reply(MyWebView web, String trace) throws Exception {
        String[] reply = new String[1];
        // Each poll advances the clock by 500 ms, so timed retries run.
        CallResult.idleUntil(java.time.Duration.ofMillis(500), () -> {
            String s = shadowOf(web).getLastEvaluatedJavascript();
            if (s != null && s.contains(trace)) reply[0] = s;
            return reply[0] != null;
        });
        assertNotNull(reply[0]);
        // The JSON part runs from the first opening brace to the last closing brace of the reply
        // script.
        return new JSONObject(reply[0].substring(reply[0].indexOf('{'), reply[0].lastIndexOf('}') + 1));
    }

    /** Refused, the WebView prompt is denied and getCurrentPosition answers the code's PERMISSION_DENY; allowed, both get the device's position. */
    @Test
    public void locationRefusedGetsDenialAllowedGetsDevicePosition() throws Exception {
        BaseWebViewActivity page = page("location");
        MyWebView web = WebPageTest.webView(page);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        String origin = Backend.get().url() + "/";
        Boolean[] allowed = new Boolean[1];
        // The WebView prompt's callback keeps only the allow flag, in a one-element array the
        // lambda can write.
        GeolocationPermissions.Callback prompt = (o, allow, retain) -> allowed[0] = allow;

        chrome.onGeolocationPermissionsShowPrompt(origin, prompt);
        // Denying the platform permission makes the page's WebView prompt be refused.
        answerPermissions(page, false);
        assertFalse(allowed[0]);
        String trace = WebPageTest.invoke(web, "getCurrentPosition", "{}");
        // The bridge's position request asks for the permission again, and is denied again.
        answerPermissions(page, false);
        assertEquals(1001, reply(web, trace).getInt("code")); // ResultCode.PERMISSION_DENY

        chrome.onGeolocationPermissionsShowPrompt(origin, prompt);
        // This time the platform permission is granted, so the prompt is allowed.
        answerPermissions(page, true);
        assertTrue(allowed[0]);
        trace = WebPageTest.invoke(web, "getCurrentPosition", "{}");
        // Drains posted work so the position request is waiting before a location arrives.
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setAccuracy(12f);
        // The simulated fix is delivered to the location manager's listeners.
        shadowOf((LocationManager) page.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        JSONObject position = reply(web, trace).getJSONObject("data");
        // The reply carries the fix's latitude, longitude and accuracy unchanged, within 1e-6.
        assertEquals(31.2304, position.getDouble("latitude"), 1e-6);
        assertEquals(121.4737, position.getDouble("longitude"), 1e-6);
        assertEquals(12.0, position.getDouble("accuracy"), 1e-6);
    }
}
