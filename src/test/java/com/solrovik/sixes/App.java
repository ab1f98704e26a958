package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a launch does, and opens its screens from main's menu. */
final class App {
    /** A first launch: the store holds no purchase. */
    static main start() {
        BillingClientWrapper.ClearPurchases();
        return restart();
    }

    /** A new process on the same files: the starter service, then main, then start-up settles. */
    static main restart() {
        starter.processBA = null;
        main.processBA = null;
        main.processGlobalsRun = false;
        options.processBA = stats.processBA = highscores.processBA = purchase.processBA = null;
        Robolectric.buildService(starter.class).create();
        main m = Robolectric.buildActivity(main.class).setup().get();
        settle();
        return m;
    }

    static void settle() { ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); }

    /** Picks the menu item with this title and returns the activity it starts, shown. */
    static <T extends Activity> T open(Activity from, String title, Class<T> screen) {
        RoboMenu menu = new RoboMenu(from);
        from.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title)) from.onOptionsItemSelected(menu.getItem(i));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        return a;
    }

    static void savePng(View v, String file) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
