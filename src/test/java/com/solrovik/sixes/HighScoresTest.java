/*
 * Checks the two top-ten tables, the score table and the dice-won table, both through their screen
 * and directly through starter._scores. The first test records three results on fresh tables and
 * opens the screen. It switches tables with the menu, then backs up, clears and restores them,
 * reading each row through the row helper. The second test fills all ten score slots. It then
 * checks that a low score is refused, that an inserted score pushes the lower ones down a slot,
 * and how a non-numeric stored score and a restore without a backup are handled.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top-ten tables, their screen, and the insert rules. */
@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {
    /**
     * Joins the player, day and score labels of row i with colons, so a default empty slot reads
     * "Empty::0" and a cleared one "::0".
     */
    private static String row(highscores h, int i) {
        return h._lblplayer[i].getText() + ":" + h._lblday[i].getText() + ":" + h._lblscore[i].getText();
    }

    @Test
    public void screenShowsClearsBacksUpAndRestoresTheTables() throws Exception {
        main m = App.start();
        String today = Common.DateTime.Date(Common.DateTime.getNow());
        // On fresh tables each result is expected to land in slot 0; 80 still shows above 50
        // afterwards because it is inserted later at the top and pushes 50 down to slot 1.
        assertEquals(0, starter._scores._check_high_score(50));
        assertEquals(0, starter._scores._check_high_score(80));
        assertEquals(0, starter._scores._checkdicewonscore(12));
        highscores h = App.open(m, "High Scores", highscores.class).get();
        assertEquals("Top Ten Scores", h._lbltitle.getText());
        // The score panel is expected to be centred in the list panel to within one pixel.
        assertEquals(h._pnllist.getWidth() / 2, h._pnlscores.getLeft() + h._pnlscores.getWidth() / 2, 1);
        assertEquals("Player:" + today + ":80", row(h, 0));
        assertEquals("Player:" + today + ":50", row(h, 1));
        assertEquals("Empty::0", row(h, 2));
        // The same menu item toggles between the two tables; it is used again after the restore to
        // get back to the score table.
        App.menu(h, "Scores / Dice Won");
        assertEquals("Top Ten Dice Won", h._lbltitle.getText());
        assertEquals("Player:" + today + ":12", row(h, 0));

        // Backup comes before Clear so that Restore has the filled tables to bring back; both
        // scores.dat and dicewon.dat are then expected to lose today's entries.
        App.menu(h, "Backup");
        App.menu(h, "Clear");
        assertEquals("::0", row(h, 0));
        File scores = new File(m.getFilesDir(), "scores.dat");
        assertFalse(new String(Files.readAllBytes(scores.toPath())).contains(today));
        assertFalse(new String(Files.readAllBytes(new File(m.getFilesDir(), "dicewon.dat").toPath())).contains(today));
        // After the restore the dice-won table is still the one on screen, so its row is checked
        // first.
        App.menu(h, "Restore");
        assertEquals("Player:" + today + ":12", row(h, 0));
        App.menu(h, "Scores / Dice Won");
        assertEquals("Player:" + today + ":80", row(h, 0));
    }

    @Test
    public void newScoresShiftTheLowerOnesAndLowOrBadEntriesFollowTheRules() throws Exception {
        App.start();
        clsscores s = starter._scores;
        starter._optionsstore._setplayername("Cy");
        // Slots 0 to 9 get 100, 90 down to 10, so slot 9 holds the lowest score, 10.
        for (int i = 0; i < 10; i++) s._putscore("score" + i, "P" + i + ":01/01/2026:" + (100 - 10 * i));
        // 5 is below every stored score, so the check is expected to return 99 and leave slot 9 as
        // it was.
        assertEquals(99, s._check_high_score(5));
        assertArrayEquals(new String[] {"P9", "01/01/2026", "10"}, s._splitscoreentry("score9"));
        // 55 falls between 60 in slot 4 and 50 in slot 5, so it takes slot 5 under the name set
        // above; P5 moves to slot 6 and P9 with 10 drops off, leaving P8 last.
        assertEquals(5, s._check_high_score(55));
        assertEquals("Cy", s._splitscoreentry("score5")[0]);
        assertArrayEquals(new String[] {"P5", "01/01/2026", "50"}, s._splitscoreentry("score6"));
        assertEquals("P8", s._splitscoreentry("score9")[0]);
        // a stored score that is not a number ranks as 0, so any score of 0 or more beats it
        s._putdicewon("dicewon0", "Bad:01/01/2026:abc");
        assertEquals(0, s._checkdicewonscore(0));
        // The bad entry is expected to move down to slot 1 rather than be dropped.
        assertEquals("Bad", s._splitdicewonentry("dicewon1")[0]);
        // restore with no backup changes nothing
        s._restore_scores();
        assertEquals("Cy", s._splitscoreentry("score5")[0]);
        // Even a restore with nothing to restore leaves scores.dat in place.
        assertTrue(new File(s._scoresdir, "scores.dat").exists());
    }
}
