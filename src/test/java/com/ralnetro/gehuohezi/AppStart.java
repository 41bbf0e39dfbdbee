/*
 * The run uses a small timing helper that advances the main looper in 100 ms steps and also sleeps
 * real time, so replies from background threads get posted. next() builds whatever screen the app
 * last asked to start, using that intent. show() gathers the visible texts depth-first, prints
 * them, and renders the decor view into a numbered PNG. The order of screens is splash, login,
 * home, then history.
 */
package com.ralnetro.gehuohezi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;

import com.ralnetro.gehuohezi.activity.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: the backend stand-in on the example data, then the app from its
 * splash as a user goes through it. Each screen reached is printed and saved to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Counts the screens saved so far and gives each PNG its two-digit prefix: splash is 01, login
     * 02, home 03 and history 04.
     */
    private int shown;

    @Test
    public void run() throws Exception {
        BackendStandIn backend = new BackendStandIn("stubs/server/example-data.json");
        // The string that backend.start returns is stored in the gehuo.server system property
        // before any activity is built.
        System.setProperty("gehuo.server", backend.start(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        show(Robolectric.buildActivity(ActivitySplash.class).setup().get());
        // 9000 ms becomes 90 looper steps of 100 ms, with about 1.8 s of real sleep between them.
        wait(9000);
        Activity login = show(next());
        ((EditText) login.findViewById(R.id.et_login_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        wait(1500);
        // Home is built first and shown only after the wait, so its screenshot is taken after 1500
        // ms of looper time has passed.
        Activity home = next();
        wait(1500);
        show(home);
        home.findViewById(R.id.item_menu_data_history).performClick();
        Activity history = next();
        wait(1500);
        show(history);
        backend.stop();
    }

    /**
     * ms / 100 uses integer division: 1500 gives 15 steps, and any value under 100 gives none.
     * Each 20 ms sleep lets other threads run between idles.
     */
    private static void wait(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Takes the next started intent off the application shadow, loads its class by name and builds
     * it with that same intent, so the extras reach the new screen. A missing intent throws
     * NullPointerException, and an unknown class becomes an IllegalStateException.
     */
    private static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Needs a decor view that has been laid out, because Bitmap.createBitmap throws when the width
     * or height is zero. The activity is returned so a call can be wrapped around next().
     */
    private Activity show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
        return activity;
    }

    /**
     * Skips a view that is not VISIBLE together with its whole subtree. Any non-empty TextView,
     * including buttons and edit fields, adds " [text]", and children are walked in index order.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
