/*
 * A Robolectric run that launches the app from its package's launch intent, lets the welcome
 * screen pass, pages the guide to its last page and taps enter. It writes PNG images of the
 * welcome and main screens under target/screens. Native graphics mode draws real pixels, and the
 * fixed 360x640 dp xhdpi screen keeps the image size the same on every run.
 */
package com.welratec.subscriber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubserver.ServerRule;

/**
 * The start command (not in the test suite): runs the app from its launcher against the
 * stand-in server and writes target/screens/welcome.png and main.png.
 * Run with: mvn -q -B test -Dtest=StartScreens
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreens {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        // The launcher activity is taken from the manifest, not named in the code, so the run
        // starts where a tap on the app icon would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        save(welcome, "welcome.png");
        // Six seconds of looper time let the welcome screen's delay run out and start the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Each run is a fresh install, so the guide comes first; its last page's button enters.
        Activity guide = Robolectric.buildActivity(GuidingPage.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // The pager jumps to its last page, because only that page shows the enter button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        StartTest.lastPageButton(pager).performClick();
        next = shadowOf(guide).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        save(main, "main.png");
    }

    /** Lets the server's answers (and their images) arrive. */
    private static void settle() throws InterruptedException {
        // Sixty rounds of idling plus a 50 ms sleep give background replies about three seconds to
        // post back to the main thread.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void save(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so setup must already have run; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        // On the first run mkdirs creates target/screens; if the folder already exists, its false
        // result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
