/*
 * Each launch builds an activity from its intent's component class name, because Robolectric only
 * records started intents and does not create their activities. Native graphics mode makes the
 * decor view draw real pixels for the screenshots.
 */
package com.seldano.tupianbianjichuli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric (the README's start command, not a test): launches the manifest's
 * launcher activity, takes the privacy dialog's agree, follows the app to the home screen, and writes
 * a PNG of each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        shot(splash, "1-splash");
        View agree = splash.findViewById(R.id.privacy_confirm);
        // When the dialog does not show, findViewById returns null and the click is skipped.
        if (agree != null) {
            agree.performClick();
        }
        // Three seconds of looper time lets the splash's delayed start of home run, so that its
        // intent is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity home = launch(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        shot(home, "2-home");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Resolves the class by name and checks that it is an Activity; setup then creates, starts
        // and resumes it with the intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A root not yet laid out has size 0, and createBitmap rejects a zero dimension, so at
        // least 1 x 1 px is used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the JVM's working directory.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screens/" + name + ".png");
    }
}
