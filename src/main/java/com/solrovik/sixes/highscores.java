/*
 * Shows a ten-row table read from starter's scores object: either the score entries or the
 * dice-won entries, chosen by a flag. Creation lays out thirty labels in three columns, adds the
 * menu and fills the labels through _showtable. The table toggle and restore handlers call
 * _showtable again. The label arrays are built in _activity_create and must exist before
 * _showtable or the clear handler touches them.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The top-ten screen: ten rows of player, score and day from the scores or the dice-won table.
 */
public class highscores extends B4AActivity {
public static highscores mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return highscores.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * False shows the score table, and only the table menu item flips it. It lives on the activity
 * instance, so a new instance starts on scores.
 */
public boolean _showdicewon = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscores = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblplayer = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblscore = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblday = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _w = 0;
int _h = 0;
mostCurrent._activity.LoadLayout("highscores",mostCurrent.activityBA);
mostCurrent._pnllist.LoadLayout("highscoreslist",mostCurrent.activityBA);
mostCurrent._lblplayer = new anywheresoftware.b4a.objects.LabelWrapper[(int) (10)];
mostCurrent._lblscore = new anywheresoftware.b4a.objects.LabelWrapper[(int) (10)];
mostCurrent._lblday = new anywheresoftware.b4a.objects.LabelWrapper[(int) (10)];
_w = mostCurrent._pnlscores.getWidth();
// Row height is truncated: a 505-pixel panel gives rows of 50 pixels, leaving 5 pixels unused at
// the bottom.
_h = (int) (mostCurrent._pnlscores.getHeight()/(double)10);
for (int _i = 0; _i <= 9; _i++) {
mostCurrent._lblplayer[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblplayer[_i].Initialize(mostCurrent.activityBA,"");
// The columns take 45%, 20% and 35% of the width. The score sits between player and day, although
// the stored entry keeps the day before the score.
mostCurrent._pnlscores.AddView((android.view.View)(mostCurrent._lblplayer[_i].getObject()),(int) (0),(int) (_i*_h),(int) (_w*0.45),_h);
mostCurrent._lblscore[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlscores.AddView((android.view.View)(mostCurrent._lblscore[_i].getObject()),(int) (_w*0.45),(int) (_i*_h),(int) (_w*0.2),_h);
mostCurrent._lblday[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblday[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlscores.AddView((android.view.View)(mostCurrent._lblday[_i].getObject()),(int) (_w*0.65),(int) (_i*_h),(int) (_w*0.35),_h);
}
// Each event name maps to the lower-case _click sub below, so renaming either side disconnects the
// menu item.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Scores / Dice Won"),"mnuTable");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Clear"),"mnuClear");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Backup"),"mnuBackup");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore"),"mnuRestore");
_showtable();
return "";
}
public static String  _showtable() throws Exception{
String[] _fields = null;
// The title is set from the same flag as the loop below, so the heading always matches the rows.
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence((mostCurrent._showdicewon) ? "Top Ten Dice Won" : "Top Ten Scores"));
for (int _i = 0; _i <= 9; _i++) {
if (mostCurrent._showdicewon) { 
// Keys run dicewon0 to dicewon9. The split result needs at least three fields, or the indexing
// below throws.
_fields = starter._scores._splitdicewonentry("dicewon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)));
 }else {
_fields = starter._scores._splitscoreentry("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)));
 };
// entries are "name:date:score"
mostCurrent._lblplayer[_i].setText(BA.ObjectToCharSequence(_fields[(int) (0)]));
mostCurrent._lblday[_i].setText(BA.ObjectToCharSequence(_fields[(int) (1)]));
mostCurrent._lblscore[_i].setText(BA.ObjectToCharSequence(_fields[(int) (2)]));
}
return "";
}
public static String  _mnutable_click() throws Exception{
mostCurrent._showdicewon = anywheresoftware.b4a.keywords.Common.Not(mostCurrent._showdicewon);
// The redraw also changes the title, since _showtable sets it from the flag.
_showtable();
return "";
}
public static String  _mnuclear_click() throws Exception{
// Hands the label arrays themselves to the scores object. This handler does not call _showtable
// afterwards.
starter._scores._clear_scores(mostCurrent._lblplayer,mostCurrent._lblscore,mostCurrent._lblday);
return "";
}
public static String  _mnubackup_click() throws Exception{
starter._scores._backup_scores();
return "";
}
public static String  _mnurestore_click() throws Exception{
starter._scores._restore_scores();
// Redraws because the labels still show the values from before the restore.
_showtable();
return "";
}
}
