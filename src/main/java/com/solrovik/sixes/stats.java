/*
 * Lists nineteen statistics from starter's stats store as caption-and-value labels stacked in one
 * panel. _showstats clears the panel, resets the shared row counter and calls _addrow for each
 * value in a fixed order. Each _addrow call places its label on the next row and advances the
 * counter. The restore menu reloads the store before redrawing, while the backup menu leaves the
 * screen as it is.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The statistics screen: one row a value, overall, per game and today.
 */
public class stats extends B4AActivity {
public static stats mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return stats.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstats = null;
/**
 * Holds the next free row. It is static, so it must be reset before each redraw.
 */
public static int _row = 0;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("stats",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Backup"),"mnuBackup");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore"),"mnuRestore");
_showstats();
return "";
}
public static String  _showstats() throws Exception{
clsstats _s = starter._statsstore;
// Without this, a redraw would stack new labels over the old ones.
mostCurrent._pnlstats.RemoveAllViews();
_row = 0;
_addrow("Games started",_s._getoverallvalue("GamesStarted"),false);
_addrow("Games completed",_s._getoverallvalue("GamesCompleted"),false);
_addrow("Games won",_s._getoverallvalue("GamesWon"),false);
_addrow("Games lost",_s._getoverallvalue("GamesLost"),false);
_addrow("Games drawn",_s._getoverallvalue("GamesDrawn"),false);
// The true flag formats a millisecond value as minutes and seconds.
_addrow("Total time",_s._getoverallvalue("TotalTime"),true);
_addrow("Low score",_s._getgamevalue("LowScore"),false);
_addrow("High score",_s._getgamevalue("HighScore"),false);
_addrow("Total score",_s._getgamevalue("TotalScore"),false);
_addrow("Shortest game",_s._getgamevalue("ShortestGame"),true);
_addrow("Longest game",_s._getgamevalue("LongestGame"),true);
_addrow("Least dice",_s._getgamevalue("LeastDice"),false);
_addrow("Most dice",_s._getgamevalue("MostDice"),false);
_addrow("Total dice",_s._getgamevalue("TotalDice"),false);
_addrow("Played today",_s._getdailyvalue("GamesPlayed"),false);
_addrow("Won today",_s._getdailyvalue("GamesWon"),false);
_addrow("Lost today",_s._getdailyvalue("GamesLost"),false);
_addrow("Drawn today",_s._getdailyvalue("GamesDrawn"),false);
_addrow("Time today",_s._getdailyvalue("TimeToday"),true);
return "";
}
/**
 * Adds one row "caption: value"; a duration in milliseconds shows as minutes and seconds.
 */
public static String  _addrow(String _caption,Object _value,boolean _duration) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
double _ms = 0;
String _text = "";
_ms = BA.ObjectToNumber(_value);
if (_duration) { 
// Example: 125000 ms gives floor(125000/60000) = 2 minutes and floor(125) mod 60 = 5 seconds,
// padded to two digits, so it shows as 2:05. Minutes are not capped at 60.
_text = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_ms/(double)60000))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_ms/(double)1000)%60,(int) (2),(int) (0));
 }else {
_text = BA.NumberToString(_ms);
 };
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_caption+": "+_text));
// Each row is 20 dip high, counted down from the top, with a 10 dip margin on each side.
mostCurrent._pnlstats.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_row*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._pnlstats.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Advanced after placing, so the next call lands one row lower.
_row = (int) (_row+1);
return "";
}
public static String  _mnubackup_click() throws Exception{
starter._statsstore._backup_stats();
return "";
}
public static String  _mnurestore_click() throws Exception{
// Restore must come before the read so that the read sees the restored file.
starter._statsstore._restore_stats();
// memory keeps the old values until the file is read again
starter._statsstore._read_stats();
_showstats();
return "";
}
}
