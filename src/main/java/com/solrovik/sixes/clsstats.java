/*
 * Keeps the dice game's statistics in three maps: overall totals, per-game records (scores,
 * durations, dice counts) and counters for the current day. A fourth map bundles the three and is
 * serialized to one file in internal storage. _initialize builds zeroed defaults, overlays them
 * with whatever the file holds, then resets the daily counters if the saved date is not today. A
 * game is timed from _increment_started, pause intervals are tracked through _setpaused and
 * _accumulatepausedtime, and _increment_completed folds the finished game into every map and
 * writes the file. Backup and restore copy that file to and from external root storage.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class clsstats extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the sub lookup table is loaded by the first instance and reused by every later
	 * one.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		// The BA wrapper is created only on the first call; later calls reuse it and only rerun
		// the globals below.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.solrovik.sixes.clsstats");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// Both branches run _class_globals, which puts every field back to its default before
		// _initialize continues.
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", clsstats.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public String _statsfolder = "";
public String _statsfilename = "";
public String _backupfilename = "";
public anywheresoftware.b4a.objects.collections.Map _overallstats = null;
public anywheresoftware.b4a.objects.collections.Map _gamestats = null;
public anywheresoftware.b4a.objects.collections.Map _dailystats = null;
public anywheresoftware.b4a.objects.collections.Map _allstats = null;
/**
 * Start, pause-start and accumulated pause are tick values from DateTime.getNow; a zero start or
 * pause-start means nothing is being timed.
 */
public long _gamestarttime = 0L;
public long _pausedtime = 0L;
public long _pausestarttime = 0L;
public com.solrovik.sixes.main _main = null;
public com.solrovik.sixes.starter _starter = null;
public com.solrovik.sixes.options _options = null;
public com.solrovik.sixes.savegame _savegame = null;
public com.solrovik.sixes.purchase _purchase = null;
public com.solrovik.sixes.stats _stats = null;
public com.solrovik.sixes.highscores _highscores = null;
public com.solrovik.sixes.httputils2service _httputils2service = null;
/**
 * Copies only when the stats file exists; otherwise it just logs, so no backup file is produced.
 */
public String  _backup_stats() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_statsfolder,_statsfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_statsfolder,_statsfilename,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backupfilename);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stats backed up successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("314483462","No Stats File",0);
 };
return "";
}
public String  _check_daily_stats() throws Exception{
// Formatting now as a date and parsing it back drops the time of day, so 9:00 and 21:00 on the
// same day give the same value and the comparison works per calendar day.
long _todaysdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Reset the daily counters once the stored date is no longer today
if (BA.ObjectToLongNumber(_dailystats.Get((Object)("Date")))!=_todaysdate) { 
// Initialize gives the wrapper a fresh map, so _allstats still points at the old one until
// _write_stats puts the new one back.
_dailystats.Initialize();
_dailystats.Put((Object)("Date"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))));
_dailystats.Put((Object)("GamesPlayed"),(Object)(0));
_dailystats.Put((Object)("GamesWon"),(Object)(0));
_dailystats.Put((Object)("GamesLost"),(Object)(0));
_dailystats.Put((Object)("GamesDrawn"),(Object)(0));
_dailystats.Put((Object)("TimeToday"),(Object)(0));
// Written straight away so the reset survives even if no game is finished today.
_write_stats();
 };
return "";
}
public String  _class_globals() throws Exception{
// These defaults are replaced by _init_stats and _read_stats during _initialize.
_statsfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_statsfilename = "sixes-stats.dat";
_backupfilename = "sixes-stats-backup.bat";
_overallstats = new anywheresoftware.b4a.objects.collections.Map();
_gamestats = new anywheresoftware.b4a.objects.collections.Map();
_dailystats = new anywheresoftware.b4a.objects.collections.Map();
_allstats = new anywheresoftware.b4a.objects.collections.Map();
_gamestarttime = (long) (0);
_pausedtime = (long) (0);
_pausestarttime = (long) (0);
return "";
}
public Object  _getdailyvalue(String _key) throws Exception{
return _dailystats.Get((Object)(_key));
}
public Object  _getgamevalue(String _key) throws Exception{
return _gamestats.Get((Object)(_key));
}
public int  _getgamescompleted() throws Exception{
return (int) (BA.ObjectToNumber(_overallstats.Get((Object)("GamesCompleted"))));
}
public long  _getgamestart() throws Exception{
return _gamestarttime;
}
/**
 * Must follow _increment_started in the same session, because the time records depend on
 * _gamestarttime being non-zero.
 */
public String  _increment_completed(int _score,int _ttlscore,int _dicemoved) throws Exception{
_overallstats.Put((Object)("GamesCompleted"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("GamesCompleted")))+1));
_gamestats.Put((Object)("GamesCompleted"),(Object)(BA.ObjectToNumber(_gamestats.Get((Object)("GamesCompleted")))+1));
// Checked before counting, so the first game finished on a new day lands in freshly zeroed daily
// counters.
_check_daily_stats();
_dailystats.Put((Object)("GamesPlayed"),(Object)(BA.ObjectToNumber(_dailystats.Get((Object)("GamesPlayed")))+1));
_set_lowscore(_score);
_set_highscore(_score);
// _set_shortest also adds the game's time to every time total, so it must run exactly once per
// completed game.
_set_shortest();
_set_longest();
_set_leastmostdice(_dicemoved);
// The player's score is compared with _ttlscore: 45 against 40 counts a win, 38 a loss, and 40 a
// draw.
if (_score>_ttlscore) { 
_overallstats.Put((Object)("GamesWon"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("GamesWon")))+1));
_dailystats.Put((Object)("GamesWon"),(Object)(BA.ObjectToNumber(_dailystats.Get((Object)("GamesWon")))+1));
 }else if(_score<_ttlscore) { 
_overallstats.Put((Object)("GamesLost"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("GamesLost")))+1));
_dailystats.Put((Object)("GamesLost"),(Object)(BA.ObjectToNumber(_dailystats.Get((Object)("GamesLost")))+1));
 }else {
_overallstats.Put((Object)("GamesDrawn"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("GamesDrawn")))+1));
_dailystats.Put((Object)("GamesDrawn"),(Object)(BA.ObjectToNumber(_dailystats.Get((Object)("GamesDrawn")))+1));
 };
_write_stats();
// Timing is cleared after the write, so a second completion without a new start skips all time
// records.
_gamestarttime = (long) (0);
_pausedtime = (long) (0);
_pausestarttime = (long) (0);
return "";
}
public String  _increment_started() throws Exception{
// Pause fields are cleared first so leftovers from an abandoned game are not subtracted from this
// one.
_pausedtime = (long) (0);
_pausestarttime = (long) (0);
_gamestarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_overallstats.Put((Object)("GamesStarted"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("GamesStarted")))+1));
_gamestats.Put((Object)("GamesStarted"),(Object)(BA.ObjectToNumber(_gamestats.Get((Object)("GamesStarted")))+1));
_write_stats();
// The analytics event is sent only when the Starter's analytics object has been initialized, and
// it carries an empty parameter map.
if (com.solrovik.sixes.starter._firebaseanalytics.IsInitialized()) { 
com.solrovik.sixes.starter._firebaseanalytics.SendEvent("newGame",(Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))));
 };
return "";
}
/**
 * Builds the full key set at zero so every counter read elsewhere has a value even before any file
 * exists.
 */
public String  _init_stats() throws Exception{
_overallstats.Initialize();
_overallstats.Put((Object)("GamesStarted"),(Object)(0));
_overallstats.Put((Object)("GamesCompleted"),(Object)(0));
_overallstats.Put((Object)("GamesWon"),(Object)(0));
_overallstats.Put((Object)("GamesLost"),(Object)(0));
_overallstats.Put((Object)("GamesDrawn"),(Object)(0));
_overallstats.Put((Object)("TotalTime"),(Object)(0));
_gamestats.Initialize();
_gamestats.Put((Object)("GamesStarted"),(Object)(0));
_gamestats.Put((Object)("GamesCompleted"),(Object)(0));
_gamestats.Put((Object)("LowScore"),(Object)(0));
_gamestats.Put((Object)("HighScore"),(Object)(0));
_gamestats.Put((Object)("ShortestGame"),(Object)(0));
_gamestats.Put((Object)("LongestGame"),(Object)(0));
_gamestats.Put((Object)("TotalTime"),(Object)(0));
_gamestats.Put((Object)("TotalScore"),(Object)(0));
_gamestats.Put((Object)("LeastDice"),(Object)(0));
_gamestats.Put((Object)("MostDice"),(Object)(0));
_gamestats.Put((Object)("TotalDice"),(Object)(0));
_dailystats.Initialize();
_dailystats.Put((Object)("Date"),(Object)(0));
_dailystats.Put((Object)("GamesPlayed"),(Object)(0));
_dailystats.Put((Object)("GamesWon"),(Object)(0));
_dailystats.Put((Object)("GamesLost"),(Object)(0));
_dailystats.Put((Object)("GamesDrawn"),(Object)(0));
_dailystats.Put((Object)("TimeToday"),(Object)(0));
_allstats.Initialize();
// The raw underlying maps are stored, not the wrappers, because this is the form that gets
// serialized.
_allstats.Put((Object)("OverallStats"),(Object)(_overallstats.getObject()));
_allstats.Put((Object)("GameStats"),(Object)(_gamestats.getObject()));
_allstats.Put((Object)("DailyStats"),(Object)(_dailystats.getObject()));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The order matters: defaults first, the saved file over them, then the daily roll-over, which
// needs the stored date.
_init_stats();
_read_stats();
_check_daily_stats();
return "";
}
public Object  _getoverallvalue(String _key) throws Exception{
return _overallstats.Get((Object)(_key));
}
/**
 * False stamps a pause start, but only while a game is being timed; true clears the start time,
 * pause start and paused total together.
 */
public String  _setpaused(boolean _bpaused) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_bpaused)) { 
// Only remember when the pause began while a game is being timed
if (_gamestarttime!=0) { 
_pausestarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 }else {
_gamestarttime = (long) (0);
_pausestarttime = (long) (0);
_pausedtime = (long) (0);
 };
return "";
}
public String  _read_stats() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file1 = null;
// If the file is missing, the zeroed defaults from _init_stats stay in place.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_statsfolder,_statsfilename)) { 
_file1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_file1.Initialize(_statsfolder,_statsfilename,anywheresoftware.b4a.keywords.Common.True);
try { 
// The whole bundle is read from position 0, and the three working maps are rewrapped around the
// stored maps, replacing the defaults entirely.
_allstats = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_file1.ReadB4XObject((long) (0)))));
_gamestats = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_allstats.Get((Object)("GameStats")))));
_dailystats = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_allstats.Get((Object)("DailyStats")))));
_overallstats = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_allstats.Get((Object)("OverallStats")))));
 } 
       finally {
// The file is closed even when reading fails; any exception still reaches the caller.
_file1.Close();
 };
 };
return "";
}
public String  _restore_stats() throws Exception{
// Overwrites the internal stats file from the backup but does not reload the maps in memory, so
// the next _write_stats from this instance would write the old values back.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backupfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backupfilename,_statsfolder,_statsfilename);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stats restored successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("314548998","No Stats Backup",0);
 };
return "";
}
public String  _accumulatepausedtime() throws Exception{
// Returns early when no pause is open, so repeated calls are harmless.
if ((_pausestarttime==0)) { 
return "";};
// Add the length of the current pause to the total paused time
_pausedtime = (long) (_pausedtime+(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_pausestarttime));
anywheresoftware.b4a.keywords.Common.LogImpl("314745603","Total Paused: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pausedtime),0);
// Clearing the stamp stops the same pause from being added twice.
_pausestarttime = (long) (0);
return "";
}
public String  _set_highscore(int _score) throws Exception{
// Only a strictly higher score replaces the record, so ties keep the existing value.
if (_score>BA.ObjectToNumber(_gamestats.Get((Object)("HighScore")))) { 
_gamestats.Put((Object)("HighScore"),(Object)(_score));};
return "";
}
public String  _set_leastmostdice(int _diceused) throws Exception{
// A stored 0 counts as unset, so the first game always records its count: 0 then 12 gives 12, and
// a later 9 lowers it to 9.
if (_diceused<(int) (BA.ObjectToNumber(_gamestats.Get((Object)("LeastDice")))) || (int) (BA.ObjectToNumber(_gamestats.Get((Object)("LeastDice"))))==0) { 
_gamestats.Put((Object)("LeastDice"),(Object)(_diceused));};
if (_diceused>(int) (BA.ObjectToNumber(_gamestats.Get((Object)("MostDice")))) || (int) (BA.ObjectToNumber(_gamestats.Get((Object)("MostDice"))))==0) { 
_gamestats.Put((Object)("MostDice"),(Object)(_diceused));};
_gamestats.Put((Object)("TotalDice"),(Object)(BA.ObjectToNumber(_gamestats.Get((Object)("TotalDice")))+_diceused));
return "";
}
public String  _set_longest() throws Exception{
// No start time means the game was not timed, so the record is left unchanged.
if (_gamestarttime==0) { 
return "";};
// Elapsed time excludes pauses: a start of 100,000, now 400,000 and 60,000 paused give 240,000.
long _timeelapsed = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_gamestarttime)-_pausedtime);
if (_timeelapsed>BA.ObjectToNumber(_gamestats.Get((Object)("LongestGame")))) { 
_gamestats.Put((Object)("LongestGame"),(Object)(_timeelapsed));};
return "";
}
public String  _set_lowscore(int _score) throws Exception{
// As with dice, a stored 0 means unset, so any score replaces it; the score is then added to
// TotalScore whether or not it set a record.
if (_score<(int) (BA.ObjectToNumber(_gamestats.Get((Object)("LowScore")))) || (int) (BA.ObjectToNumber(_gamestats.Get((Object)("LowScore"))))==0) { 
_gamestats.Put((Object)("LowScore"),(Object)(_score));};
_gamestats.Put((Object)("TotalScore"),(Object)(BA.ObjectToNumber(_gamestats.Get((Object)("TotalScore")))+_score));
return "";
}
public String  _set_shortest() throws Exception{
if (_gamestarttime==0) { 
return "";};
long _timeelapsed = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_gamestarttime)-_pausedtime);
// This is the only place the overall, daily and per-game time totals grow, all by the same
// pause-adjusted elapsed time.
_overallstats.Put((Object)("TotalTime"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("TotalTime")))+_timeelapsed));
_dailystats.Put((Object)("TimeToday"),(Object)(BA.ObjectToNumber(_dailystats.Get((Object)("TimeToday")))+_timeelapsed));
// Zero again means no shortest game recorded yet, so the first timed game always sets it.
if (_timeelapsed<BA.ObjectToLongNumber(_gamestats.Get((Object)("ShortestGame"))) || BA.ObjectToLongNumber(_gamestats.Get((Object)("ShortestGame")))==0) { 
_gamestats.Put((Object)("ShortestGame"),(Object)(_timeelapsed));};
_gamestats.Put((Object)("TotalTime"),(Object)(BA.ObjectToNumber(_gamestats.Get((Object)("TotalTime")))+_timeelapsed));
return "";
}
/**
 * Replaces the start time but leaves the pause fields as they are.
 */
public String  _setgamestart(long _startat) throws Exception{
_gamestarttime = _startat;
return "";
}
public String  _write_stats() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file1 = null;
_file1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// The maps are put back each time because _read_stats and the daily reset can replace the objects
// the wrappers hold.
_allstats.Put((Object)("GameStats"),(Object)(_gamestats.getObject()));
_allstats.Put((Object)("DailyStats"),(Object)(_dailystats.getObject()));
_allstats.Put((Object)("OverallStats"),(Object)(_overallstats.getObject()));
// Opened writable, and the bundle is written from position 0 over the previous contents.
_file1.Initialize(_statsfolder,_statsfilename,anywheresoftware.b4a.keywords.Common.False);
_file1.WriteB4XObject((Object)(_allstats.getObject()),(long) (0));
_file1.Close();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// The sender is recorded and SubNotFound is always returned, so no sub is dispatched through this
// path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Has an empty body and always returns an empty string.
 */
public String  _log_stats() throws Exception{
return "";
}
}
