/*
 * Round-trips a saved game through savegame's static readers and writers. The test marks a few of
 * main's dice (_gd) and the rolled die (_rd). It writes the game state, the dice, the rolled die,
 * a 36-entry list and a used index, then restarts and reads each part back into the new main's
 * dice. Finally it clears the save and, after another restart, expects no saved game and zero,
 * false or empty values from the readers.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game saved from main's dice comes back after a restart; a cleared one does not. */
@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {
    @Test
    public void savedGameSurvivesARestartAndClearingRemovesIt() throws Exception {
        main m = App.start();
        assertFalse(savegame._hassavedgame(null));
        // Each marked die gets a different mark so the reads can tell won-by-me, won-by-other, a
        // wildcard of value 0, locked and used apart.
        m._gd[0]._setmywon(true);
        m._gd[7]._setotherwon(true);
        m._gd[9]._setdievalue(0);
        m._gd[9]._setwildcard(true);
        m._gd[14]._setlocked(true);
        m._rd._setfaceindex(4);
        List canWin = new List();
        canWin.Initialize();
        // Every third entry is true, so both the order and the size of the list are checked on the
        // way back.
        for (int i = 0; i < 36; i++) canWin.Add(i % 3 == 0);
        // The reads below expect 41 as myscore, 6 as otherdicewon, true as myturn, false as
        // didstart and "Your turn" as infotext; the other values are not read back here.
        savegame._savegamestate(null, 41, 37, 12, true, "Your turn", 5, 6, false);
        savegame._savegamedice(null, m._gd);
        savegame._saverolleddie(null, m._rd);
        savegame._savecanwinlist(null, canWin);
        savegame._saveusedindex(null, 20);

        // The restart gives a new main, so the dice are read into fresh objects, not the ones that
        // were saved.
        m = App.restart();
        assertTrue(savegame._hassavedgame(null));
        assertEquals(41, savegame._readint(null, "myscore"));
        assertEquals(6, savegame._readint(null, "otherdicewon"));
        assertTrue(savegame._readboolean(null, "myturn"));
        assertFalse(savegame._readboolean(null, "didstart"));
        assertEquals("Your turn", savegame._readstring(null, "infotext"));
        List back = savegame._readcanwinlist(null);
        assertEquals(36, back.getSize());
        for (int i = 0; i < 36; i++) assertEquals(i % 3 == 0, back.Get(i));

        savegame._readgamedice(null, m._gd);
        savegame._readrolleddie(null, m._rd);
        // Run after the dice are read; die 20 is expected to come back selected and drawn in the
        // used colour.
        savegame._reloadusedindex(null, m._gd);
        assertTrue(m._gd[0]._getmywon());
        assertEquals(starter._optionsstore._getwoncolor(), m._gd[0]._getshownface());
        assertTrue(m._gd[7]._otherwon);
        assertFalse(m._gd[7]._getmywon());
        assertEquals(starter._optionsstore._getotherwoncolor(), m._gd[7]._getshownface());
        assertEquals(0, m._gd[9]._getdievalue());
        assertTrue(m._gd[9]._getwildcard());
        assertEquals("wildcard", m._gd[9]._getdieview().getObject().getContentDescription());
        assertTrue(m._gd[14]._getlocked());
        // The locked die is expected to keep value 3, which this test never set, so it is the
        // value the die had when saved.
        assertEquals(3, m._gd[14]._getdievalue());
        assertEquals(4, m._rd._getfaceindex());
        assertTrue(m._gd[20]._getselected());
        assertEquals(starter._optionsstore._getusedcolor(), m._gd[20]._getshownface());

        savegame._clearsavegame(null);
        // Restarting after the clear checks that the save is gone from storage, not only from
        // memory.
        App.restart();
        assertFalse(savegame._hassavedgame(null));
        assertFalse(savegame._readboolean(null, "myturn"));
        assertEquals(0, savegame._readint(null, "myscore"));
        assertEquals("", savegame._readstring(null, "infotext"));
    }
}
