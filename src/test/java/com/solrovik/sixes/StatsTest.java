/*
 * Checks the statistics store, its screen, the daily reset and paused time. The game helper counts
 * a started game, backdates its start by ms and completes it, so each game lasts about ms. The
 * first test plays three games, restarts, reads every label of the stats panel as text and looks
 * for each expected row. It then backs up, plays a fourth game and restores. The second test moves
 * the stored daily date to a past day to force the reset on restart, then checks that paused time
 * is taken off a game's length.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Statistics, their screen, the daily reset and the paused time. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    private static ArrayList<String> rows(stats s) {
        ArrayList<String> l = new ArrayList<>();
        ViewGroup p = s._pnlstats.getObject();
        // Each child of the panel is cast to TextView; a child of any other type would throw
        // ClassCastException.
        for (int i = 0; i < p.getChildCount(); i++) l.add(((TextView) p.getChildAt(i)).getText().toString());
        return l;
    }

    private static void game(int score, int other, int dice, long ms) throws Exception {
        starter._statsstore._increment_started();
        starter._statsstore._setgamestart(Common.DateTime.getNow() - ms);
        starter._statsstore._increment_completed(score, other, dice);
    }

    @Test
    public void screenShowsWinsLossesDrawsAndBackupRestore() throws Exception {
        main m = App.start();
        // 50 against 30 is a win, 10 against 30 a loss and 30 against 30 a draw; 65 s and 125 s
        // show as 1:05 and 2:05, the dice total 20+25+22=67 and the scores 50+10+30=90.
        game(50, 30, 20, 65_000);
        game(10, 30, 25, 125_000);
        game(30, 30, 22, 90_000);
        m = App.restart();
        stats s = App.open(m, "Statistics", stats.class).get();
        ArrayList<String> r = rows(s);
        for (String row : new String[] {"Games started: 3", "Games completed: 3", "Games won: 1", "Games lost: 1", "Games drawn: 1",
                "Low score: 10", "High score: 50", "Total score: 90", "Least dice: 20", "Most dice: 25", "Total dice: 67",
                "Shortest game: 1:05", "Longest game: 2:05", "Played today: 3", "Won today: 1"})
            assertTrue(row + " in " + r, r.contains(row));
        // The panel is expected to span the full width of the root view.
        assertEquals(s._pnlstats.getObject().getRootView().getWidth(), s._pnlstats.getWidth());

        App.menu(s, "Backup");
        // This game would add a win and a high score of 90; after Restore the rows are expected
        // back at one win and 50.
        game(90, 10, 5, 1_000);
        App.menu(s, "Restore");
        r = rows(s);
        assertTrue(r.contains("Games won: 1"));
        assertTrue(r.contains("High score: 50"));
    }

    @Test
    public void anotherDayResetsTodayAndPausedTimeIsLeftOut() throws Exception {
        App.start();
        clsstats st = starter._statsstore;
        game(40, 20, 10, 10_000);
        // 86,400,000 ms is one day after the epoch, long past, so the next start sees a new day
        // while the win stays in the overall stats.
        st._dailystats.Put("Date", 86_400_000L);
        st._write_stats();
        App.restart();
        st = starter._statsstore;
        assertEquals(0, (int) st._getdailyvalue("GamesPlayed"));
        assertEquals(Common.DateTime.DateParse(Common.DateTime.Date(Common.DateTime.getNow())), (long) st._getdailyvalue("Date"));
        assertEquals(1.0, st._getoverallvalue("GamesWon"));

        st._increment_started();
        st._setgamestart(Common.DateTime.getNow() - 60_000);
        st._setpaused(false);
        // Moving the pause start 20 s back makes the pause about 20 s of a game begun 60 s ago.
        st._pausestarttime -= 20_000;
        st._accumulatepausedtime();
        // A second call must not add the same pause again; counted once, the longest game is 60 s
        // minus 20 s plus the few ms the test takes, hence 40,000 to 41,000.
        st._accumulatepausedtime();
        st._increment_completed(10, 20, 10);
        long longest = (long) BA(st._getgamevalue("LongestGame"));
        assertTrue("longest " + longest, longest >= 40_000 && longest < 41_000);
        // Saved before the next game so that game's effect on TotalTime can be compared.
        double total = BA(st._getoverallvalue("TotalTime"));
        // a pause ended by _setpaused(true) drops the game's timing
        st._increment_started();
        st._setpaused(true);
        st._increment_completed(10, 20, 10);
        assertEquals(total, BA(st._getoverallvalue("TotalTime")), 0);
    }

    /**
     * ObjectToNumber turns whatever type the store returns, a number or a numeric string, into a
     * double.
     */
    private static double BA(Object o) { return anywheresoftware.b4a.BA.ObjectToNumber(o); }
}
