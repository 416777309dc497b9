package com.braneza.jldvest.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn test -Dtest=AppStart): the host's part under Robolectric. It brings up
 * the API stand-in, launches the manifest's launcher activity, builds each activity that the app
 * starts from its intent, answers the overlay-permission settings screen as granted, and saves a
 * screenshot of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.startApi();
        File folder = new File("target/screens");
        folder.mkdirs();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = null;
        for (int screen = 1; next != null; screen++) {
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
                System.out.println("screen " + screen + ": the system's overlay-permission settings, answered by the host as granted");
                ShadowSettings.setCanDrawOverlays(true);
                shadowOf(current).receiveResult(next, Activity.RESULT_OK, null);
            } else {
                current = AppTestSupport.launch(next);
                // Lets the screen's animations and requests run for a while before the picture.
                settle(1500);
                File file = new File(folder, String.format("%02d-%s.png", screen, current.getClass().getSimpleName()));
                save(current.getWindow().getDecorView(), file);
                System.out.println("screen " + screen + ": " + current.getClass().getName() + " -> " + file.getPath());
            }
            next = null;
            for (int wait = 0; next == null && wait < 20; wait++) {
                settle(250);
                next = shadowOf(current).getNextStartedActivity();
            }
        }
    }

    private static void settle(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
