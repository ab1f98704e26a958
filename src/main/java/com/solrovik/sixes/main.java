/*
 * Builds the game board at launch: a six-by-six grid of die views sized to the screen width, each
 * wrapped in a game-die object, plus the separate rolled die and the menu that opens the other
 * screens. On the first creation in a process it also loads the die faces and sets up the
 * games-service connection. It connects only when the stored login option is on. That connection
 * reports back through the two subs named in its setup. The connection object comes from
 * _process_globals, so initializeProcessGlobals must have run before a first creation.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The launcher activity: the board of 36 game dice, the rolled die and the menu to the other
 * screens.
 */
public class main extends B4AActivity {
public static main mostCurrent;
public static BA processBA;
static boolean processGlobalsRun = false;
public static Class<?> getObject() {
    return main.class;
}
/**
 * Runs the process globals of the code modules once per process, before any service or activity
 * uses them.
 */
public static void initializeProcessGlobals() {
    // The flag makes a second call do nothing, so the connection object is not replaced. The flag
    // is set before the calls, so a failing module still counts as run.
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            savegame._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static clsconnection _gpconnection = null;
public com.solrovik.sixes.clsgamedie[] _gd = null;
public com.solrovik.sixes.clsdie _rd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrolleddie = null;
public static String  _process_globals() throws Exception{
// Each run makes a new connection that is not yet initialized; _activity_create initializes it on
// a first creation.
_gpconnection = new clsconnection();
return "";
}
/**
 * The code's own strings are hidden behind this call; nothing is decoded here, so each comes back
 * empty.
 */
public static String  _decrypt(byte[] _data,int _key) throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _gap = 0;
int _size = 0;
int _left = 0;
int _top = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// six dice and seven gaps across the width
_size = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-7*_gap)/(double)6);
if (_firsttime) { 
// Faces are built only on the first creation, at that creation's sizes; later creations reuse
// them.
starter._loadfaces(_size,mostCurrent._imgrolleddie.getWidth());
 };
mostCurrent._gd = new com.solrovik.sixes.clsgamedie[(int) (36)];
for (int _row = 1; _row <= 6; _row++) {
for (int _col = 1; _col <= 6; _col++) {
// With the numbers above, column 2 starts at 15 + 177 = 192; rows use the same step downward.
_left = (int) (_gap+(_col-1)*(_size+_gap));
_top = (int) (_gap+(_row-1)*(_size+_gap));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// All 36 views share the event name die.
_iv.Initialize(mostCurrent.activityBA,"die");
mostCurrent._activity.AddView((android.view.View)(_iv.getObject()),_left,_top,_size,_size);
// Row-major index: row 2, column 3 lands at (2-1)*6+3-1 = 8.
mostCurrent._gd[(int) ((_row-1)*6+_col-1)] = new com.solrovik.sixes.clsgamedie();
mostCurrent._gd[(int) ((_row-1)*6+_col-1)]._initialize(mostCurrent.activityBA,_row,_col,_left,_top,_iv);
}
};
mostCurrent._rd = new com.solrovik.sixes.clsdie();
mostCurrent._rd._initialize(mostCurrent.activityBA,mostCurrent._imgrolleddie,(int) (1));
// Runs only after _initialize has bound the rolled die to its view.
mostCurrent._rd._drawnextplayerdie();
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Options"),"mnuOptions");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Statistics"),"mnuStats");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("High Scores"),"mnuHighScores");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Remove Ads"),"mnuPurchase");
if (_firsttime) { 
// Set up once per process. Results arrive at _gpc_success and _gpc_error through these two names,
// so renaming those subs silences the reports.
_gpconnection._initialize(processBA,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,main.getObject(),"gpc_success","gpc_error",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
if (starter._optionsstore._getlogin()) { 
_gpconnection._connect();};
 };
return "";
}
public static String  _consentstateavailable(boolean _state) throws Exception{
starter._consentflag = _state;
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state available: "+BA.ObjectToString(_state),0);
return "";
}
public static String  _gpc_success(byte _code) throws Exception{
// Any code other than sign-in or sign-out falls through to the connected message.
if (_code==_gpconnection._success_signin) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Signed in to Google Play games"),anywheresoftware.b4a.keywords.Common.False);
 }else if(_code==_gpconnection._success_signout) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Signed out of Google Play games"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connected to Google Play games"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _gpc_error(com.solrovik.sixes.clsconnection._typerror _err) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Google Play games error: "+BA.ObjectToString(_err),0);
// The whole record goes to the log, but only its message goes to a long toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_err.Msg),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _mnuoptions_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,options.getObject());
return "";
}
public static String  _mnustats_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,stats.getObject());
return "";
}
public static String  _mnuhighscores_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,highscores.getObject());
return "";
}
public static String  _mnupurchase_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,purchase.getObject());
return "";
}
}
