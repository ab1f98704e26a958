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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a launch does, and opens its screens from main's menu. */
final class App {
    /** A first launch: the store holds no purchase. */
    static main start() {
        // Clearing purchases makes start a first launch. restart keeps whatever purchases exist.
        BillingClientWrapper.ClearPurchases();
        return restart();
    }

    /** A new process on the same files: main starts the starter service, whose creation runs main's layout. */
    static main restart() {
        // Nulling processBA makes each module behave as in a new process, and resetting the flag
        // lets the process globals run again.
        starter.processBA = null;
        main.processBA = null;
        main.processGlobalsRun = false;
        options.processBA = stats.processBA = highscores.processBA = purchase.processBA = null;
        main m = Robolectric.buildActivity(main.class).setup().get();
        // The service that main asked for is taken from the shadow and created by hand, since
        // Robolectric does not run started services by itself.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
        settle();
        return m;
    }

    /**
     * This runs the main looper two seconds ahead, so posts delayed within that span execute.
     */
    static void settle() { ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); }

    /** Picks the menu item with this title. */
    static void menu(Activity from, String title) {
        RoboMenu menu = new RoboMenu(from);
        // The menu is built by the activity's own onCreateOptionsMenu, so it holds the items added
        // with AddMenuItem.
        from.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title)) from.onOptionsItemSelected(menu.getItem(i));
        settle();
    }

    /** Picks the menu item with this title and shows the activity that it starts. */
    static <T extends Activity> ActivityController<T> open(Activity from, String title, Class<T> screen) {
        menu(from, title);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The started screen is checked before it is built from that same intent.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> a = Robolectric.buildActivity(screen, started).setup();
        settle();
        return a;
    }

    static void savePng(View v, String file) throws Exception {
        // The bitmap takes the view's current size. A view not yet laid out has width 0, and
        // createBitmap throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
