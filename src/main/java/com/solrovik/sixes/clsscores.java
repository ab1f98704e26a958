/*
 * Keeps two ten-place high-score tables, one for total score and one for dice won. Each is held as
 * a map keyed "score0".."score9" or "dicewon0".."dicewon9", with values formatted
 * "name:date:score" and rank 0 at the top. _initialize must run first: it sets the internal
 * storage directory, fills both maps with placeholders, then merges in any saved files. Each
 * insertion or clear rewrites both files through _write_scores. Backup and restore copy the same
 * files between internal storage and the external root directory.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsscores extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the sub lookup table is loaded once, by the first instance, and reused by every
	 * later instance.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, then always runs class_globals, which resets every
	 * field to its default, so _initialize must set the directory and maps after this call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.solrovik.sixes.clsscores");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsscores.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _scoresdir = "";
public String _scoresfile = "";
public String _scoresbackupfile = "";
public String _dicewonfile = "";
public String _dicewonbackupfile = "";
public anywheresoftware.b4a.objects.collections.Map _scoremap = null;
public anywheresoftware.b4a.objects.collections.Map _dicewonmap = null;
public com.solrovik.sixes.main _main = null;
public com.solrovik.sixes.starter _starter = null;
public com.solrovik.sixes.options _options = null;
public com.solrovik.sixes.savegame _savegame = null;
public com.solrovik.sixes.purchase _purchase = null;
public com.solrovik.sixes.stats _stats = null;
public com.solrovik.sixes.highscores _highscores = null;
public com.solrovik.sixes.httputils2service _httputils2service = null;
public String  _backup_scores() throws Exception{
// The dice-won file is copied only when the scores file exists, and the toast appears only on that
// path.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_scoresdir,_scoresfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_scoresdir,_scoresfile,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_scoresbackupfile);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_scoresdir,_dicewonfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_scoresdir,_dicewonfile,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_dicewonbackupfile);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Top Ten backed up successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("318087942","No High Scores File",0);
 };
return "";
}
// Entries are stored as "name:date:score"; returns the rank reached, or 99 if none.
public int  _check_high_score(int _newscore) throws Exception{
int _i = 0;
int _j = 0;
String[] _fields = null;
String _str = "";
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Placeholder and cleared entries have an empty date, so splitting "Empty::0" still yields three
// fields with "0" at index 2.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_scoremap.Get((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))))));
// Uses >= so a tie places the new entry above the old one. For example, with scores 50,40,30,...
// and a new score of 40, i=0 fails and i=1 matches. Entries 1..8 move to 2..9, the old tenth is
// dropped, and 1 is returned.
if (_newscore>=_tosafeint((Object)(_fields[(int) (2)]))) { 
// shift the lower entries down one place
{
final int step6 = -1;
final int limit6 = _i+1;
_j = (int) (9) ;
for (;_j >= limit6 ;_j = _j + step6 ) {
_scoremap.Put((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j))),_scoremap.Get((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j-1)))));
 }
};
_str = "";
// Falls back to "Player" when the stored player name is "Not Set". The date part uses the device's
// date format for the current time.
_str = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(((starter._optionsstore._getplayername()).equals("Not Set")==false)?starter._optionsstore._getplayername():"Player"))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_newscore));
_scoremap.Put((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)(_str));
// Persists both tables, not only the score table.
_write_scores();
if (true) return _i;
 };
 }
};
if (true) return (int) (99);
return 0;
}
/**
 * Same insertion and shifting as _check_high_score, applied to the dice-won table. Returns the
 * rank 0..9, or 99 when the new value is below all ten entries.
 */
public int  _checkdicewonscore(int _newscore) throws Exception{
int _i = 0;
int _j = 0;
String[] _fields = null;
String _str = "";
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_dicewonmap.Get((Object)("dicewon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))))));
if (_newscore>=_tosafeint((Object)(_fields[(int) (2)]))) { 
{
final int step6 = -1;
final int limit6 = _i+1;
_j = (int) (9) ;
for (;_j >= limit6 ;_j = _j + step6 ) {
_dicewonmap.Put((Object)("dicewon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j))),_dicewonmap.Get((Object)("dicewon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j-1)))));
 }
};
_str = "";
_str = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(((starter._optionsstore._getplayername()).equals("Not Set")==false)?starter._optionsstore._getplayername():"Player"))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_newscore));
_dicewonmap.Put((Object)("dicewon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)(_str));
_write_scores();
if (true) return _i;
 };
 }
};
if (true) return (int) (99);
return 0;
}
/**
 * Converts any stored value to an int by flooring it, so "12.7" gives 12. When conversion throws,
 * it logs the message and returns 0, so an unreadable score compares as 0.
 */
public int  _tosafeint(Object _n) throws Exception{
int _i = 0;
try { 
_i = (int) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_n)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
anywheresoftware.b4a.keywords.Common.LogImpl("318022404",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
_i = (int) (0);
 };
if (true) return _i;
return 0;
}
public String  _class_globals() throws Exception{
_scoresdir = "";
_scoresfile = "scores.dat";
_scoresbackupfile = "sixes-scores-backup.dat";
_dicewonfile = "dicewon.dat";
_dicewonbackupfile = "sixes-dicewon-backup.dat";
_scoremap = new anywheresoftware.b4a.objects.collections.Map();
_dicewonmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Each label array must hold at least ten elements, because indexes 0..9 are used. Both tables are
 * reset to "Player::0", and the files are rewritten on every pass of the loop.
 */
public String  _clear_scores(anywheresoftware.b4a.objects.LabelWrapper[] _playerlbl,anywheresoftware.b4a.objects.LabelWrapper[] _scorelbl,anywheresoftware.b4a.objects.LabelWrapper[] _daylbl) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_scoremap.Put((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)("Player::0"));
_dicewonmap.Put((Object)("dicewon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)("Player::0"));
_playerlbl[_i].setText(BA.ObjectToCharSequence(""));
_scorelbl[_i].setText(BA.ObjectToCharSequence("0"));
_daylbl[_i].setText(BA.ObjectToCharSequence(""));
_write_scores();
 }
};
return "";
}
/**
 * Returns the name, date and score fields of one dice-won entry, split on ":".
 */
public String[]  _splitdicewonentry(String _key) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_dicewonmap.Get((Object)(_key))));
return null;
}
public String[]  _splitscoreentry(String _key) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_scoremap.Get((Object)(_key))));
return null;
}
/**
 * Initialize clears each map before the placeholders go in. Every key then holds a score of 0, so
 * any non-negative new score enters the table.
 */
public String  _init_map() throws Exception{
int _i = 0;
_scoremap.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_scoremap.Put((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)("Empty::0"));
 }
};
_dicewonmap.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_dicewonmap.Put((Object)("dicewon"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)("Empty::0"));
 }
};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because class_globals resets _scoresdir to "".
_scoresdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_init_map();
_read_scores();
return "";
}
/**
 * A missing file is only logged; that table keeps whatever the map held before.
 */
public String  _read_scores() throws Exception{
// entries read from file are merged into the default map
if (anywheresoftware.b4a.keywords.Common.File.Exists(_scoresdir,_scoresfile)) { 
// Keys saved in the file replace the placeholders from _init_map. Any of the ten keys absent from
// the file keeps its current value.
_scoremap = anywheresoftware.b4a.keywords.Common.File.ReadMap2(_scoresdir,_scoresfile,_scoremap);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("317432581",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_scoresfile))+" not found",0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_scoresdir,_dicewonfile)) { 
_dicewonmap = anywheresoftware.b4a.keywords.Common.File.ReadMap2(_scoresdir,_dicewonfile,_dicewonmap);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("317432587",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dicewonfile))+" not found",0);
 };
return "";
}
public String  _restore_scores() throws Exception{
// Both checks mirror _backup_scores: the dice-won backup is restored only when the scores backup
// exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_scoresbackupfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_scoresbackupfile,_scoresdir,_scoresfile);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_dicewonbackupfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_dicewonbackupfile,_scoresdir,_dicewonfile);
 };
// Reloads the restored files into the in-memory maps, so the current tables reflect the backup
// without a restart.
_read_scores();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Top Ten restored successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("318153479","No High Scores Backup File",0);
 };
return "";
}
/**
 * Changes only the in-memory map; nothing is saved until _write_scores runs.
 */
public String  _putdicewon(String _key,String _value) throws Exception{
_dicewonmap.Put((Object)(_key),(Object)(_value));
return "";
}
public String  _putscore(String _key,String _value) throws Exception{
_scoremap.Put((Object)(_key),(Object)(_value));
return "";
}
/**
 * Overwrites both files in full with the current maps.
 */
public String  _write_scores() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(_scoresdir,_scoresfile,_scoremap);
anywheresoftware.b4a.keywords.Common.File.WriteMap(_scoresdir,_dicewonfile,_dicewonmap);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
