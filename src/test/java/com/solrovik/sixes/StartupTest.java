/*
 * Checks the first and second launch. The first start is expected to write options.dat and
 * sixes-stats.dat, store today's date in the daily stats and point the save store at
 * sixessavedgame. It is also expected to finish the consent check with NOT_REQUIRED after logging
 * that the consent state is not available. The test then measures the score labels along the
 * bottom of the main layout, saves a player name, restarts and expects the name back. It ends by
 * printing a summary and writing a screenshot.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Start-up, first and second launch; prints what start-up did and saves the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void firstLaunchWritesTheStoresAndTheSecondReadsThem() throws Exception {
        main m = App.start();
        File options = new File(m.getFilesDir(), "options.dat");
        assertTrue(options.exists());
        assertFalse(starter._optionsstore._getnoads());
        // Formatting now as a date and parsing it back drops the time of day, giving midnight of
        // today, which the daily "Date" value is expected to equal.
        long today = Common.DateTime.DateParse(Common.DateTime.Date(Common.DateTime.getNow()));
        assertEquals(today, (long) starter._statsstore._getdailyvalue("Date"));
        assertTrue(new File(m.getFilesDir(), "sixes-stats.dat").exists());
        assertEquals(new File(m.getFilesDir(), "sixessavedgame").getPath(), new File(starter._savestore._dir, starter._savestore._file).getPath());
        assertEquals("NOT_REQUIRED", starter._consentmanager.getConsentState());
        // Matched by exact text under the B4A tag, where LogImpl and LogInfo write.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Consent state available: false")));

        // LS_main: three equal score labels across the bottom, a margin apart
        View root = m._imgrolleddie.getObject().getRootView();
        View my = root.findViewWithTag("lblmyscore"), won = root.findViewWithTag("lbldicewon"), other = root.findViewWithTag("lblotherscore");
        View content = m.findViewById(android.R.id.content);
        // 5 dip in pixels, scaled by the display density.
        int margin = Common.DipToCurrent(5);
        // The labels are expected to sit on the bottom of the content area rather than of the
        // whole window.
        assertEquals(content.getHeight(), my.getBottom());
        assertEquals(content.getHeight(), other.getBottom());
        assertEquals(margin, my.getLeft());
        assertEquals(my.getRight() + margin, won.getLeft());
        assertEquals(won.getRight() + margin, other.getLeft());
        assertEquals(my.getWidth(), other.getWidth());
        // The rolled die must end at or above the top of the score labels.
        assertTrue(m._imgrolleddie.getObject().getBottom() <= my.getTop());

        starter._optionsstore._setplayername("Ann");
        starter._optionsstore._write_options();
        // Records whether options.dat exists before the restart, for the printout only.
        boolean read = options.exists();
        m = App.restart();
        assertEquals("Ann", starter._optionsstore._getplayername());

        // The summary is printed, not asserted; only the name check above decides the test.
        System.out.println("options file read: " + read + "\nNoAds: " + starter._optionsstore._getnoads()
                + "\nconsent state: " + starter._consentmanager.getConsentState() + ", consent flag " + starter._consentflag
                + "\ngames started: " + starter._statsstore._getoverallvalue("GamesStarted")
                + "\ntop score entry: " + String.join(":", starter._scores._splitscoreentry("score0")));
        // The decor view is captured, so the image holds the whole window.
        App.savePng(m.getWindow().getDecorView(), "target/main-screen.png");
        System.out.println("main screen saved as target/main-screen.png");
    }
}
