/*
 * Shows one die face on an ImageView. _faceindex picks a bitmap from starter._starbitmapslarge.
 * _drawface paints a rounded square in the roll colour from the options store and puts that bitmap
 * on top, with an optional green frame. Setters redraw at once, and _getrolleddie and
 * _setrolleddie move the face value in and out through a _rolleddietype record.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsdie extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.sixes.clsdie");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // in shell mode the globals are set up through reflection, else through an event
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solrovik.sixes.clsdie.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Caller-supplied view that every draw paints into; it is replaced by a fresh wrapper whenever the
 * globals run.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _view = null;
/**
 * Index into starter._starbitmapslarge, so it must stay inside that array.
 */
public int _faceindex = 0;
public com.solrovik.sixes.main _main = null;
public com.solrovik.sixes.starter _starter = null;
public com.solrovik.sixes.options _options = null;
public com.solrovik.sixes.savegame _savegame = null;
public com.solrovik.sixes.purchase _purchase = null;
public com.solrovik.sixes.stats _stats = null;
public com.solrovik.sixes.highscores _highscores = null;
public com.solrovik.sixes.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_view = new anywheresoftware.b4a.objects.ImageViewWrapper();
_faceindex = (int) (0);
return "";
}
public int  _getfaceindex() throws Exception{
if (true) return _faceindex;
return 0;
}
/**
 * Returns a new record each time, with used always false.
 */
public com.solrovik.sixes.clsdie._rolleddietype  _getrolleddie() throws Exception{
com.solrovik.sixes.clsdie._rolleddietype _rd = null;
_rd = new com.solrovik.sixes.clsdie._rolleddietype();
_rd.Initialize();
_rd.dieValue = _faceindex;
if (true) return _rd;
return null;
}
public anywheresoftware.b4a.objects.ImageViewWrapper  _getview() throws Exception{
if (true) return _view;
return null;
}
/**
 * The globals run inside innerInitialize, so the view and index must be set after it, and the
 * first draw comes after both.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _v,int _number) throws Exception{
innerInitialize(_ba);
_faceindex = _number;
_view = _v;
_drawface(starter._optionsstore._getrollcolor(),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Redraws unselected, so any green frame from an earlier _drawface call is lost.
 */
public String  _setfaceindex(int _number) throws Exception{
_faceindex = _number;
_drawface(starter._optionsstore._getrollcolor(),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only dieValue is applied, and the record's used flag is ignored.
 */
public String  _setrolleddie(com.solrovik.sixes.clsdie._rolleddietype _rd) throws Exception{
_setfaceindex(_rd.dieValue);
return "";
}
/**
 * Value record for a die; used starts false and nothing in this class sets it.
 */
public static class _rolleddietype{
public boolean IsInitialized;
public int dieValue;
public boolean used;
public void Initialize() {
IsInitialized = true;
dieValue = 0;
used = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The transparent background goes on first, so each draw starts from a cleared view. The coloured
 * square and face bitmap are then stretched to the full view size.
 */
public String  _drawface(int _thecolor,boolean _selected) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_view.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
// Taken from the view's current size, so the view should be laid out before drawing.
_rect.Initialize((int) (0),(int) (0),_view.getWidth(),_view.getHeight());
_cvs.Initialize((android.view.View)(_view.getObject()));
// The same drawable is re-initialized with the fill colour and the same 8 dip corner radius.
_c.Initialize(_thecolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_cvs.DrawDrawable((android.graphics.drawable.Drawable)(_c.getObject()),(android.graphics.Rect)(_rect.getObject()));
// A null source rect draws the whole bitmap, scaled into the destination rect.
_cvs.DrawBitmap((android.graphics.Bitmap)(starter._starbitmapslarge[_faceindex].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
// a selected die gets a green frame
if (_selected) { 
// Outline only, with no fill, 5 dip wide over the whole rect.
_cvs.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 };
// Forces the view to repaint with the new canvas content.
_view.Invalidate();
return "";
}
/**
 * Draws face 7 in place of the current face but leaves _faceindex alone, so _getfaceindex still
 * returns the old value. Indexing 7 needs starter._starbitmapslarge to hold at least eight
 * bitmaps.
 */
public String  _drawnextplayerdie() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_view.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
_rect.Initialize((int) (0),(int) (0),_view.getWidth(),_view.getHeight());
_cvs.Initialize((android.view.View)(_view.getObject()));
// Reads the roll colour fresh from the options store, the same as _drawface does through its
// callers.
_c.Initialize(starter._optionsstore._getrollcolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_cvs.DrawDrawable((android.graphics.drawable.Drawable)(_c.getObject()),(android.graphics.Rect)(_rect.getObject()));
// bitmap 7 is the next-player face
_cvs.DrawBitmap((android.graphics.Bitmap)(starter._starbitmapslarge[(int) (7)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
_view.Invalidate();
// Gives screen readers a text label, since the face is only an image.
anywheresoftware.b4a.objects.Accessibility.SetContentDescription((android.view.View)(_view.getObject()),(CharSequence)(BA.ObjectToCharSequence("Next Player")));
return "";
}
/**
 * Stores the sender and always answers SubNotFound, so no sub is handled here by name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
