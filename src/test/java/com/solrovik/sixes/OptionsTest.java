/*
 * Checks the settings store and the options screen. The first test reads the defaults off a fresh
 * screen, edits the controls and runs the activity through pause, stop and destroy. After a
 * restart it expects the store and a reopened screen to show the edits. The second test writes a
 * partial options.dat by hand and expects read_options to lay those keys over the defaults and
 * return true. With the file deleted, it expects read_options to keep the defaults, return false
 * and create no file.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The options screen and the read-back rules of clsoptions. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void optionsScreenShowsEditsAndKeepsTheSettings() throws Exception {
        main m = App.start();
        ActivityController<options> c = App.open(m, "Options", options.class);
        options o = c.get();
        assertTrue(o._chksound.getChecked());
        assertTrue(o._chklogin.getChecked());
        // Index 3 of the who-starts spinner is the default, the same number the getter gives back
        // in the second test.
        assertEquals(3, o._spnwhostarts.getSelectedIndex());
        assertEquals("Not Set", o._txtplayername.getText());
        assertEquals("Version 1.0", o._lblversion.getText());

        o._chksound.setChecked(false);
        o._chkshowhints.setChecked(false);
        o._spnwhostarts.setSelectedIndex(1);
        o._txtplayername.setText("Bo");
        // The test never saves by itself, so the edits can only reach the store while the screen
        // closes down here.
        c.pause().stop().destroy();

        m = App.restart();
        assertFalse(starter._optionsstore._getsound());
        assertFalse(starter._optionsstore._getshowhints());
        assertTrue(starter._optionsstore._getautosave());
        assertEquals(1, starter._optionsstore._getwhostarts());
        o = App.open(m, "Options", options.class).get();
        assertFalse(o._chksound.getChecked());
        assertEquals(1, o._spnwhostarts.getSelectedIndex());
        assertEquals("Bo", o._txtplayername.getText());
    }

    @Test
    public void fileMergesOverTheDefaultsAndNoFileKeepsThem() throws Exception {
        main m = App.start();
        File f = new File(m.getFilesDir(), "options.dat");
        try (FileWriter w = new FileWriter(f)) {
            // -65536 is 0xFFFF0000 read as a signed 32-bit int, which is what the colour getter is
            // expected to return.
            w.write("Sound=false\nWhoStarts=2\nRollColor=-65536\n");
        }
        // A separate instance from starter's store, so only the file and the defaults decide what
        // it reads.
        clsoptions opts = new clsoptions();
        opts._initialize(starter.processBA);
        assertTrue(opts._read_options());
        assertFalse(opts._getsound());
        assertEquals(2, opts._getwhostarts());
        assertEquals(0xFFFF0000, opts._getrollcolor());
        assertTrue(opts._getlogin());
        assertEquals("Not Set", opts._getplayername());

        assertTrue(f.delete());
        // Initialized again before the second read; the test expects the defaults (sound on,
        // who-starts 3), not the values the first read loaded.
        opts._initialize(starter.processBA);
        assertFalse(opts._read_options());
        assertTrue(opts._getsound());
        assertEquals(3, opts._getwhostarts());
        assertFalse(f.exists());
    }
}
