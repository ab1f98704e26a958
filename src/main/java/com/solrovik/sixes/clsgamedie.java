/*
 * Models one die in a grid on screen: it keeps the die's row, column, value and flags, and paints
 * its face into an ImageView. Faces are drawn by filling a rounded rectangle with a colour and
 * laying a small bitmap over it, picked by die value from a shared array in starter. The colours
 * come from starter's options store, so that store and the bitmap array must be ready before
 * initialize, which draws at once. State can be copied out with getdieinfo into a plain record and
 * put back with applydieinfo; the setters that change value or win state also refresh the view's
 * accessibility text.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsgamedie extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Shared by every instance: the first instance fills it from its own class in innerInitialize,
     * and later instances reuse it.
     */
    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Builds the BA only when this instance has none yet, then always runs class_globals, which
     * resets every field below; callers must therefore assign their fields after this call, as
     * initialize does.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.sixes.clsgamedie");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsgamedie.class).invoke(this, new Object[] {null});
        else
			   ba.raiseEvent2(null, true, "class_globals", false);
    }
/**
 * Plain record of one die's state used by getdieinfo and applydieinfo; getdieinfo never sets
 * selected, and applydieinfo reads neither selected nor row, col, x or y.
 */
public static class _gamedietype{
public boolean IsInitialized;
public int row;
public int col;
public int dieValue;
public boolean selected;
public boolean locked;
public boolean match;
public boolean mywon;
public boolean otherwon;
public int x;
public int y;
public boolean wildcard;
public void Initialize() {
IsInitialized = true;
row = 0;
col = 0;
dieValue = 0;
selected = false;
locked = false;
match = false;
mywon = false;
otherwon = false;
x = 0;
y = 0;
wildcard = false;
}
@Override
 public String toString() {
		return BA.TypeToString(this, false);
}}
public int _col = 0;
/**
 * Replaced by the caller's view in initialize; class_globals only puts an empty wrapper here.
 */
public ImageViewWrapper _dieview = null;
public int _dievalue = 0;
public boolean _mywon = false;
public boolean _otherwon = false;
/**
 * Stored layout position; growDie centres its enlargement on these values and restores the view to
 * them, rather than to the view's own current position.
 */
public int _left = 0;
public int _top = 0;
public boolean _locked = false;
/**
 * Holds the colour last painted, not a die value; drawface and both win setters write it.
 */
public int _shownface = 0;
public boolean _selected = false;
public int _row = 0;
public boolean _wildcard = false;
public main _main = null;
public starter _starter = null;
public options _options = null;
public savegame _savegame = null;
public purchase _purchase = null;
public stats _stats = null;
public highscores _highscores = null;
public httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_col = 0;
_dieview = new ImageViewWrapper();
_dievalue = 0;
_mywon = false;
_otherwon = false;
_left = 0;
_top = 0;
_locked = false;
_shownface = 0;
_selected = false;
_row = 0;
_wildcard = false;
return "";
}
public int  _getcol() throws Exception{
return _col;
}
public ImageViewWrapper  _getdieview() throws Exception{
return _dieview;
}
public int  _getshownface() throws Exception{
return _shownface;
}
/**
 * Copies position, value and flags into a fresh record; selected stays false from Initialize
 * because it is not copied.
 */
public clsgamedie._gamedietype  _getdieinfo() throws Exception{
clsgamedie._gamedietype _die = null;
_die = new clsgamedie._gamedietype();
_die.Initialize();
_die.col = _col;
_die.dieValue = _dievalue;
_die.row = _row;
_die.mywon = _mywon;
_die.otherwon = _otherwon;
_die.x = _left;
_die.y = _top;
_die.wildcard = _wildcard;
_die.locked = _locked;
return _die;
}
public boolean  _getlocked() throws Exception{
return _locked;
}
public int  _getx() throws Exception{
return _left;
}
public int  _gety() throws Exception{
return _top;
}
public int  _getrow() throws Exception{
return _row;
}
public boolean  _getselected() throws Exception{
return _selected;
}
public int  _getdievalue() throws Exception{
return _dievalue;
}
public boolean  _getwildcard() throws Exception{
return _wildcard;
}
public boolean  _getmywon() throws Exception{
return _mywon;
}
/**
 * Starts the grow animation and returns once the resumable sub reaches its first sleep; the shrink
 * back happens about 200 ms later.
 */
public void  _animategrow() throws Exception{
new ResumableSub_growDie(this).resume(ba, null);
}
/**
 * Calls innerInitialize first so that the reset in class_globals does not wipe the values assigned
 * next.
 */
public String  _initialize(BA _ba,int _rowin,int _colin,int _leftin,int _topin,ImageViewWrapper _imgview) throws Exception{
innerInitialize(_ba);
_row = _rowin;
_col = _colin;
_dieview = _imgview;
_mywon = anywheresoftware.b4a.keywords.Common.False;
_otherwon = anywheresoftware.b4a.keywords.Common.False;
_left = _leftin;
_top = _topin;
_locked = anywheresoftware.b4a.keywords.Common.False;
// The view stays disabled until setselected is called, which is the only method here that enables
// it.
_imgview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// the die starts out showing its column number
_setdievalue(_colin);
return "";
}
/**
 * Clears both win flags, selection and lock, then paints the default colour; a new value of 0 also
 * sets the wildcard flag, any other value clears it.
 */
public String  _resetdie(int _newvalue) throws Exception{
anywheresoftware.b4a.objects.Accessibility _accessibility = null;
_accessibility = new anywheresoftware.b4a.objects.Accessibility();
_mywon = anywheresoftware.b4a.keywords.Common.False;
_otherwon = anywheresoftware.b4a.keywords.Common.False;
_dievalue = _newvalue;
_selected = anywheresoftware.b4a.keywords.Common.False;
_locked = anywheresoftware.b4a.keywords.Common.False;
_drawface(starter._optionsstore._getdefaultcolor());
// a value of 0 marks a wildcard die
if (_dievalue==0) { 
_wildcard = anywheresoftware.b4a.keywords.Common.True;
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence("wildcard"));
 }else {
_wildcard = anywheresoftware.b4a.keywords.Common.False;
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence(_dievalue));
 };
return "";
}
/**
 * If the record has both win flags set, otherwon wins and mywon is not changed; setotherwon sets
 * locked, but the record's locked value overwrites it just below.
 */
public String  _applydieinfo(clsgamedie._gamedietype _dieinfo) throws Exception{
anywheresoftware.b4a.objects.Accessibility _accessibility = null;
_accessibility = new anywheresoftware.b4a.objects.Accessibility();
_setdievalue(_dieinfo.dieValue);
if (_dieinfo.otherwon==anywheresoftware.b4a.keywords.Common.True) { 
_setotherwon(anywheresoftware.b4a.keywords.Common.True);
 }else if(_dieinfo.mywon==anywheresoftware.b4a.keywords.Common.True) { 
_setmywon(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Calling setmywon with false redraws the face in the default colour, over the one setdievalue drew.
_setmywon(anywheresoftware.b4a.keywords.Common.False);
 };
_wildcard = _dieinfo.wildcard;
_locked = _dieinfo.locked;
// Here the accessibility text follows the restored wildcard flag, whereas setdievalue above chose
// it from the value being 0.
if (_wildcard) { 
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence("wildcard"));
 }else {
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence(_dievalue));
 };
return "";
}
/**
 * Needs the view already laid out, since the drawing rectangle takes its width and height; the
 * value must also be a valid index into the small bitmap array.
 */
public String  _drawface(int _myface) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A transparent background with 8 dip corners is set first, and the canvas is then bound to the
// view.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
_dieview.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_r.Initialize(0,0,_dieview.getWidth(),_dieview.getHeight());
_c.Initialize(_dieview.getObject());
// The same drawable is reinitialised with the requested colour and drawn over the whole view
// rectangle.
_cd.Initialize(_myface,anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
_c.DrawDrawable(_cd.getObject(),(android.graphics.Rect)(_r.getObject()));
// A null source rectangle draws the whole bitmap scaled into the view; a wildcard with value 0
// uses bitmap 0.
_c.DrawBitmap((android.graphics.Bitmap)(starter._starbitmapssmall[_dievalue].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_dieview.Invalidate();
_shownface = _myface;
return "";
}
/**
 * Sets the flag only; nothing is redrawn.
 */
public String  _setlocked(boolean _mylocked) throws Exception{
_locked = _mylocked;
return "";
}
/**
 * Winning paints the otherwon colour with bitmap 6 and announces 6 whatever the value; clearing
 * repaints the default face and announces the value or "wildcard".
 */
public String  _setotherwon(boolean _myotherwon) throws Exception{
anywheresoftware.b4a.objects.Accessibility _accessibility = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_accessibility = new anywheresoftware.b4a.objects.Accessibility();
// Only otherwon takes the argument; mywon is left as it is.
_otherwon = _myotherwon;
// Winning for the other player also locks the die, and clearing it unlocks it.
_locked = _myotherwon;
if (_myotherwon==anywheresoftware.b4a.keywords.Common.True) { 
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
_dieview.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_r.Initialize(0,0,_dieview.getWidth(),_dieview.getHeight());
_c.Initialize(_dieview.getObject());
_cd.Initialize(starter._optionsstore._getotherwoncolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
_c.DrawDrawable(_cd.getObject(),(android.graphics.Rect)(_r.getObject()));
_c.DrawBitmap((android.graphics.Bitmap)(starter._starbitmapssmall[(int) (6)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_dieview.Invalidate();
_shownface = starter._optionsstore._getotherwoncolor();
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence(6));
 }else {
_drawface(starter._optionsstore._getdefaultcolor());
if (_dievalue==0) { 
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence("wildcard"));
 }else {
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence(_dievalue));
 };
 };
// Runs in both branches, so any call leaves the die disabled.
_dieview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Enables the view even when deselecting, then paints the used colour for true or the default
 * colour for false.
 */
public String  _setselected(boolean _myselected) throws Exception{
_selected = _myselected;
_dieview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_myselected==anywheresoftware.b4a.keywords.Common.True) { 
_drawface(starter._optionsstore._getusedcolor());
 }else {
_drawface(starter._optionsstore._getdefaultcolor());
 };
return "";
}
/**
 * Changes the value and repaints in the default colour, but leaves the wildcard flag as it is.
 */
public String  _setdievalue(int _mydievalue) throws Exception{
anywheresoftware.b4a.objects.Accessibility _accessibility = null;
_accessibility = new anywheresoftware.b4a.objects.Accessibility();
_dievalue = _mydievalue;
_drawface(starter._optionsstore._getdefaultcolor());
if (_dievalue==0) { 
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence("wildcard"));
 }else {
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence(_dievalue));
 };
return "";
}
/**
 * Only stores the flag, with no repaint and no change to the accessibility text.
 */
public String  _setwildcard(boolean _awildcard) throws Exception{
_wildcard = _awildcard;
return "";
}
/**
 * Like setotherwon but uses the won colour and leaves locked and the enabled state unchanged.
 */
public String  _setmywon(boolean _mymywon) throws Exception{
anywheresoftware.b4a.objects.Accessibility _accessibility = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_accessibility = new anywheresoftware.b4a.objects.Accessibility();
_mywon = _mymywon;
if (_mywon) { 
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
_dieview.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_r.Initialize(0,0,_dieview.getWidth(),_dieview.getHeight());
_c.Initialize(_dieview.getObject());
_cd.Initialize(starter._optionsstore._getwoncolor(),anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
_c.DrawDrawable(_cd.getObject(),(android.graphics.Rect)(_r.getObject()));
_c.DrawBitmap((android.graphics.Bitmap)(starter._starbitmapssmall[(int) (6)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_dieview.Invalidate();
_shownface = starter._optionsstore._getwoncolor();
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence(6));
 }else {
_drawface(starter._optionsstore._getdefaultcolor());
if (_dievalue==0) { 
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence("wildcard"));
 }else {
_accessibility.SetContentDescription((android.view.View)(_dieview.getObject()),BA.ObjectToCharSequence(_dievalue));
 };
 };
return "";
}
/**
 * Records the sender and answers SubNotFound for every name, since this class dispatches no subs
 * itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Enlarges the die by 20% around its position for 200 ms, then restores it.
public static class ResumableSub_growDie extends BA.ResumableSub {
public ResumableSub_growDie(clsgamedie parent) {
this.parent = parent;
}
clsgamedie parent;
/**
 * Saved on the first pass so the second pass can put the view back exactly.
 */
int _origwidth = 0;
int _origleft = 0;
int _origtop = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The default case runs on the first call; case 1 runs when the sleep resumes this object; -1
    // ends it.
    while (true) {
        switch (state) {
            case -1:
return;

default:
this.state = -1;
_origwidth = parent._dieview.getWidth();
_origleft = parent._left;
_origtop = parent._top;
// The height is also taken from the width, so the die is treated as square; width 100 gives 120 by
// 120.
parent._dieview.setWidth((int) (_origwidth*1.2));
parent._dieview.setHeight((int) (_origwidth*1.2));
// Shifts left by half the growth to keep the die centred: with width 100 and left 50, (120 - 100)
// / 2 = 10, so left becomes 40.
parent._dieview.setLeft((int) (_origleft-(parent._dieview.getWidth()-_origwidth)/(double)2));
parent._dieview.setTop((int) (_origtop-(parent._dieview.getWidth()-_origwidth)/(double)2));
// Sleep schedules the resume and returns at once; the state is set to 1 right after, before this
// call returns, so the resume enters case 1.
parent.__c.Sleep(ba,this,200);
this.state = 1;
return;
case 1:
this.state = -1;
// Restores the stored position and uses the original width for both sides, undoing the
// enlargement.
parent._dieview.setLeft(_origleft);
parent._dieview.setTop(_origtop);
parent._dieview.setWidth(_origwidth);
parent._dieview.setHeight(_origwidth);
return;
            }
        }
    }
}
}
