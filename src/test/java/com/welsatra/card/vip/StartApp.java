package com.welsatra.card.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Starting the app"); not a test. It does the host's part: starts the
 * stand-in server, launches the launcher activity of the manifest, runs the main looper while the
 * app works, follows every activity the app starts (as the system would: the one before is paused
 * and stopped, finished ones are destroyed, launch modes and task flags are kept), and writes what
 * each screen shows to the folder named by system property start.out (default target/screens):
 * n-Name.txt, the text of the TextViews on screen in view order (then that of shown dialogs), and
 * n-Name.png, the screen drawn at 480x800 with its shown dialogs over it; if the app throws,
 * n-crash.txt holds the stack trace and the run fails with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;
    /** At most this many screens, and this long in all. */
    private static final int MAX_SCREENS = 10;
    private static final long MAX_MILLIS = 30_000;
    /** How long a screen runs before it is written, unless it starts another activity or finishes first. */
    private static final long SCREEN_MILLIS = 3_000;
    private static final long STEP_MILLIS = 50;

    private Application app;
    /** The task, bottom first: activities created and not yet destroyed. */
    private final List<ActivityController<? extends Activity>> task = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Backend.get();
        RuntimeEnvironment.setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-mdpi");
        File out = new File(System.getProperty("start.out", "target/screens"));
        Files.createDirectories(out.toPath());
        // The screens of an earlier run go.
        File[] old = out.listFiles((dir, file) -> file.matches("\\d+-\\w+\\.(txt|png)"));
        for (File file : old) {
            Files.delete(file.toPath());
        }
        app = RuntimeEnvironment.getApplication();
        // A device has an Android id (Robolectric's settings have none).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0f9e21b7d468");
        long end = System.currentTimeMillis() + MAX_MILLIS;

        Intent intent = launcherIntent();
        for (int n = 1; n <= MAX_SCREENS && System.currentTimeMillis() < end; n++) {
            Activity activity;
            try {
                if (intent != null) {
                    System.out.println("start " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
                    activity = open(intent);
                } else if (top() != null && top().get().isFinishing()) {
                    activity = back();
                } else {
                    break;
                }
                if (activity == null) {
                    break;
                }
                intent = run(Math.min(end, System.currentTimeMillis() + SCREEN_MILLIS));
            } catch (Throwable crash) {
                // The app stopped: what it threw goes with the screens.
                StringWriter trace = new StringWriter();
                crash.printStackTrace(new PrintWriter(trace));
                Files.write(new File(out, n + "-crash.txt").toPath(), trace.toString().getBytes(StandardCharsets.UTF_8));
                throw crash;
            }
            String name = n + "-" + activity.getClass().getSimpleName();
            draw(new File(out, name + ".png"), activity);
            write(new File(out, name + ".txt"), activity);
            System.out.println("screen " + name + (activity.isFinishing() ? " (finishing)" : ""));
        }
    }

    private Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return main.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private ActivityController<? extends Activity> top() {
        return task.isEmpty() ? null : task.get(task.size() - 1);
    }

    /** Brings the intent's activity to the front: a new instance, or the one its launch mode or flags reuse. */
    private Activity open(Intent intent) throws Exception {
        int flags = intent.getFlags();
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> before = top();
        if (before != null) {
            before.pause();
        }
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : task) {
                c.get().finish();
            }
        }
        int found = -1;
        for (int i = task.size() - 1; i >= 0 && found < 0; i--) {
            if (task.get(i).get().getClass() == type && !task.get(i).get().isFinishing()) {
                found = i;
            }
        }
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean reuse = found >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || (singleTop && found == task.size() - 1));
        ActivityController<? extends Activity> front;
        if (reuse) {
            front = task.get(found);
            for (int i = found + 1; i < task.size(); i++) {
                task.get(i).get().finish();
            }
            if (front != before) {
                front.restart();
            }
            front.newIntent(intent).resume().postResume().topActivityResumed(true);
        } else {
            front = Robolectric.buildActivity(type, intent).setup();
            task.add(front);
        }
        if (before != null && before != front) {
            before.stop();
        }
        destroyFinished(front);
        return front.get();
    }

    /** The top activity finished without starting another: it goes, the one below comes back. */
    private Activity back() {
        ActivityController<? extends Activity> gone = top();
        gone.pause();
        ActivityController<? extends Activity> below = null;
        for (int i = task.size() - 2; i >= 0 && below == null; i--) {
            if (!task.get(i).get().isFinishing()) {
                below = task.get(i);
            }
        }
        if (below != null) {
            below.restart().resume().postResume().topActivityResumed(true);
        }
        gone.stop();
        destroyFinished(below);
        return below == null ? null : below.get();
    }

    private void destroyFinished(ActivityController<? extends Activity> front) {
        for (int i = task.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = task.get(i);
            if (c != front && c.get().isFinishing()) {
                c.destroy();
                task.remove(i);
            }
        }
    }

    /**
     * Runs the main looper, its clock kept with the real one, until the deadline, until an activity
     * is started (returned), or until the top activity finishes.
     */
    private Intent run(long deadline) throws InterruptedException {
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            Intent next = nextActivity();
            if (next != null || top().get().isFinishing()) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(STEP_MILLIS);
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    /** The next intent started for an activity of this app; others (browser, other apps) are only logged. */
    private Intent nextActivity() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = started.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
                if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
                    component = new ComponentName(app.getPackageName(), info.activityInfo.name);
                    started.setComponent(component);
                }
            }
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                return started;
            }
            System.out.println("not followed: " + started);
        }
        return null;
    }

    /** The windows of the dialogs shown over the activity. */
    private static List<Window> dialogs(Activity activity) {
        List<Window> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) {
                windows.add(dialog.getWindow());
            }
        }
        return windows;
    }

    private static void write(File file, Activity activity) throws IOException {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        for (Window dialog : dialogs(activity)) {
            text.append("-- dialog\n");
            collectText(dialog.getDecorView(), text);
        }
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Text of the TextViews on screen (shown, inside the window), the hint where the text is empty. */
    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.toString().trim().length() > 0) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    private static int windowSpec(int size, int screen) {
        if (size == WindowManager.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == WindowManager.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static void draw(File file, Activity activity) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        decor.draw(canvas);
        for (Window window : dialogs(activity)) {
            // Placed as the window manager would: the window's size, gravity and dim.
            WindowManager.LayoutParams lp = window.getAttributes();
            View dialog = window.getDecorView();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            dialog.measure(windowSpec(lp.width, WIDTH), windowSpec(lp.height, HEIGHT));
            Rect frame = new Rect();
            Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : lp.gravity,
                    dialog.getMeasuredWidth(), dialog.getMeasuredHeight(), new Rect(0, 0, WIDTH, HEIGHT),
                    lp.x, lp.y, frame);
            dialog.layout(frame.left, frame.top, frame.right, frame.bottom);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
