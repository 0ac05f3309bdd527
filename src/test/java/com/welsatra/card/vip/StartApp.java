package com.welsatra.card.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Starting the app"); not a test. It does the host's part: starts the
 * stand-in server, launches the launcher activity of the manifest, runs the main looper while the
 * app works, follows every activity the app starts, and writes what each screen shows to the
 * folder named by system property start.out (default target/screens): n-Name.txt, the text of the
 * shown TextViews in view order, and n-Name.png, the screen drawn at 480x800.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;
    /** At most this many screens, and this long in all. */
    private static final int MAX_SCREENS = 10;
    private static final long MAX_MILLIS = 30_000;
    /** How long a screen runs before it is written, unless it starts the next activity first. */
    private static final long SCREEN_MILLIS = 3_000;
    private static final long STEP_MILLIS = 50;

    @Test
    public void start() throws Exception {
        Backend.get();
        RuntimeEnvironment.setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-mdpi");
        File out = new File(System.getProperty("start.out", "target/screens"));
        Files.createDirectories(out.toPath());
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + MAX_MILLIS;

        Intent intent = launcherIntent(app);
        for (int n = 1; intent != null && n <= MAX_SCREENS && System.currentTimeMillis() < end; n++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = run(app, Math.min(end, System.currentTimeMillis() + SCREEN_MILLIS));
            String name = n + "-" + type.getSimpleName();
            write(new File(out, name + ".txt"), activity);
            draw(new File(out, name + ".png"), activity);
            System.out.println("screen " + name + (activity.isFinishing() ? " (finished)" : ""));
            intent = next != null ? next : nextActivity(app);
        }
    }

    private static Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return main.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Runs the main looper, its clock kept with the real one, until the deadline or until an activity is started. */
    private static Intent run(Application app, long deadline) throws InterruptedException {
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            Intent next = nextActivity(app);
            if (next != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(STEP_MILLIS);
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    /** The next intent started for an activity class of this app; others (browser, other apps) are only logged. */
    private static Intent nextActivity(Application app) {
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

    private static void write(File file, Activity activity) throws IOException {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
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

    private static void draw(File file, Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
