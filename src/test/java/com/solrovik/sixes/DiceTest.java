/*
 * Checks the board and rolled die that main builds, by reading pixels from each view's background
 * bitmap and reading content descriptions. One test covers layout order and the default faces. One
 * covers the colours and flags of wildcard, selected and won dice. One covers the timed grow
 * animation.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The board and rolled die of main, drawn by clsgamedie and clsdie. */
@RunWith(RobolectricTestRunner.class)
public class DiceTest {
    /**
     * Every die face is drawn as the view's background bitmap, so the cast fails on a view without
     * one.
     */
    private static Bitmap face(View v) { return ((BitmapDrawable) v.getBackground()).getBitmap(); }
    /** Near the left edge: the die's colour, outside the face shape. */
    private static int edge(clsgamedie d) throws Exception { Bitmap b = face(d._getdieview().getObject()); return b.getPixel(2, b.getHeight() / 2); }
    /**
     * Reads the middle pixel of the face.
     */
    private static int centre(View v) { Bitmap b = face(v); return b.getPixel(b.getWidth() / 2, b.getHeight() / 2); }
    private static String said(clsgamedie d) throws Exception { return d._getdieview().getObject().getContentDescription().toString(); }

    @Test
    public void boardHasSixRowsOfFacesOneToSixAndTheNextPlayerDie() throws Exception {
        main m = App.start();
        assertEquals(36, m._gd.length);
        for (int i = 0; i < 36; i++) {
            // Example: index 13 is row 3 with face value 2, matching main's row-major order.
            assertEquals(i / 6 + 1, m._gd[i]._getrow());
            assertEquals(i % 6 + 1, m._gd[i]._getdievalue());
            assertEquals(String.valueOf(i % 6 + 1), said(m._gd[i]));
            assertEquals(starter._optionsstore._getdefaultcolor(), edge(m._gd[i]));
        }
        assertEquals("Next Player", m._imgrolleddie.getObject().getContentDescription());
        assertEquals(0xFF263238, centre(m._imgrolleddie.getObject()));

        m._rd._setfaceindex(5);
        assertEquals(5, m._rd._getfaceindex());
        // With the flag set, the pixel one in from the edge is 0xFF00FF00, while the pixel eight
        // in has the roll colour.
        m._rd._drawface(starter._optionsstore._getrollcolor(), true);
        Bitmap b = face(m._imgrolleddie.getObject());
        assertEquals(0xFF00FF00, b.getPixel(1, b.getHeight() / 2));
        assertEquals(starter._optionsstore._getrollcolor(), b.getPixel(8, b.getHeight() / 2));
    }

    @Test
    public void wildcardSelectedAndWonDiceDrawTheirColours() throws Exception {
        main m = App.start();
        clsgamedie d = m._gd[0];
        // Value 0 is the wildcard: it is described as wildcard and has a black centre.
        d._setdievalue(0);
        assertEquals("wildcard", said(d));
        assertEquals(0xFF000000, centre(d._getdieview().getObject()));
        d._setselected(true);
        assertTrue(d._getselected() && d._getdieview().getEnabled());
        assertEquals(starter._optionsstore._getusedcolor(), edge(d));
        // A won wildcard takes the won colour and reads as 6.
        d._setmywon(true);
        assertEquals(starter._optionsstore._getwoncolor(), edge(d));
        assertEquals("6", said(d));

        clsgamedie o = m._gd[1];
        o._setotherwon(true);
        assertFalse(o._getmywon());
        // Marking a die as won by the other player locks and disables it without setting mywon;
        // clearing that flag undoes both.
        assertTrue(o._otherwon && o._getlocked());
        assertFalse(o._getdieview().getEnabled());
        assertEquals(starter._optionsstore._getotherwoncolor(), edge(o));
        o._setotherwon(false);
        assertFalse(o._otherwon || o._getlocked());
        assertEquals(starter._optionsstore._getdefaultcolor(), edge(o));
        assertEquals("2", said(o));

        // Resetting clears the won, selected and wildcard flags and sets the new value.
        d._resetdie(3);
        assertFalse(d._getmywon() || d._getselected() || d._getwildcard());
        assertEquals(starter._optionsstore._getdefaultcolor(), edge(d));
        assertEquals("3", said(d));
        clsgamedie._gamedietype both = new clsgamedie._gamedietype();
        both.Initialize();
        both.dieValue = 4;
        both.mywon = true;
        both.otherwon = true;
        // When both won flags are set, the other-won colour is the one drawn.
        d._applydieinfo(both);
        assertEquals(starter._optionsstore._getotherwoncolor(), edge(d));
    }

    @Test
    public void growEnlargesTheDieAroundItsPlaceFor200ms() throws Exception {
        main m = App.start();
        clsgamedie d = m._gd[8];
        int w = d._getdieview().getWidth(), left = d._getx(), top = d._gety();
        d._animategrow();
        // Example: a width of 162 grows to 194, so the view shifts 16 pixels left and up to stay
        // centred.
        int grown = (int) (w * 1.2);
        assertEquals(grown, d._getdieview().getWidth());
        assertEquals(grown, d._getdieview().getHeight());
        assertEquals((int) (left - (grown - w) / 2.0), d._getdieview().getLeft());
        assertEquals((int) (top - (grown - w) / 2.0), d._getdieview().getTop());
        // At 199 ms the die is still grown; the next millisecond restores its size and place.
        ShadowLooper.idleMainLooper(199, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(grown, d._getdieview().getWidth());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(w, d._getdieview().getWidth());
        assertEquals(left, d._getdieview().getLeft());
        assertEquals(top, d._getdieview().getTop());
    }
}
