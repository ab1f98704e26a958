/*
 * Keeps the game's settings in one key-value Map, fills it with defaults, and saves or loads it as
 * a file in the app's internal storage. _initialize must run first: through innerInitialize it
 * runs _class_globals, which creates the Map and the who-starts constants, and then it puts the
 * default values. _read_options then lays any saved file over those defaults, the getters and
 * setters read and change single keys, and _write_options writes the whole Map back. Values loaded
 * from the file come back as text, so each getter converts through _toboolean or _toint, which
 * handle both stored objects and loaded strings.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsoptions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub lookup table, which is loaded once from the class
     * by the first instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Builds the BA context only on the first call, then always runs class_globals, which resets
	 * every field below, including replacing _options with a new, uninitialized Map.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.sixes.clsoptions");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection, otherwise it is raised as an event;
        // both paths reach _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solrovik.sixes.clsoptions.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Empty until _initialize sets it to the internal directory, so reading or writing before that
 * uses an empty path.
 */
public String _directory = "";
public String _filename = "";
public anywheresoftware.b4a.objects.collections.Map _options = null;
/**
 * These four values are the choices stored under WhoStarts; _initialize uses _random (3) as the
 * default.
 */
public int _winner_starts = 0;
public int _loser_starts = 0;
public int _turn_about = 0;
public int _random = 0;
public com.solrovik.sixes.main _main = null;
public com.solrovik.sixes.starter _starter = null;
public com.solrovik.sixes.options _options2 = null;
public com.solrovik.sixes.savegame _savegame = null;
public com.solrovik.sixes.purchase _purchase = null;
public com.solrovik.sixes.stats _stats = null;
public com.solrovik.sixes.highscores _highscores = null;
public com.solrovik.sixes.httputils2service _httputils2service = null;
// Values read back from the options file are strings, so booleans are compared as text
public boolean  _toboolean(String _value) throws Exception{
// Only the exact lowercase text counts: "true" gives true, while "True", "1" or any other text
// gives false. A Boolean stored by a setter converts to "true" or "false", so this works both
// before and after a file is read.
if (_value.equals("true")) {
return true;
}
return false;
}
/**
 * Stores any integer under a caller-chosen key, unlike the setters below, which each use a fixed
 * key.
 */
public String  _putint(String _key,int _value) throws Exception{
_options.Put((Object)(_key),(Object)(_value));
return "";
}
public int  _toint(Object _value) throws Exception{
// Loaded values are strings, so the text is parsed to a double and floored. For example, "-1"
// gives -1.0 and then -1, while "2.7" gives 2.
return (int) anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_value));
}
public String  _class_globals() throws Exception{
_directory = "";
_filename = "options.dat";
// A new Map that is not yet initialized; _initialize calls Initialize on it before putting any
// value.
_options = new anywheresoftware.b4a.objects.collections.Map();
_winner_starts = 0;
_loser_starts = 1;
_turn_about = 2;
_random = 3;
return "";
}
public boolean  _getaskedmodechange() throws Exception{
return _toboolean(BA.ObjectToString(_options.Get((Object)("AskedModeChange"))));
}
public boolean  _getautosave() throws Exception{
return _toboolean(BA.ObjectToString(_options.Get((Object)("AutoSave"))));
}
public int  _getdefaultcolor() throws Exception{
return _toint(_options.Get((Object)("DefaultColor")));
}
public int  _gethintcolor() throws Exception{
return _toint(_options.Get((Object)("HintColor")));
}
public boolean  _getlogin() throws Exception{
return _toboolean(BA.ObjectToString(_options.Get((Object)("Login"))));
}
public boolean  _getnoads() throws Exception{
return _toboolean(BA.ObjectToString(_options.Get((Object)("NoAds"))));
}
public int  _getotherwoncolor() throws Exception{
return _toint(_options.Get((Object)("OtherWonColor")));
}
public String  _getplayername() throws Exception{
return BA.ObjectToString(_options.Get((Object)("PlayerName")));
}
public boolean  _getrated() throws Exception{
return _toboolean(BA.ObjectToString(_options.Get((Object)("Rated"))));
}
public int  _getrollcolor() throws Exception{
return _toint(_options.Get((Object)("RollColor")));
}
public boolean  _getshowhints() throws Exception{
return _toboolean(BA.ObjectToString(_options.Get((Object)("ShowHints"))));
}
public boolean  _getsound() throws Exception{
return _toboolean(BA.ObjectToString(_options.Get((Object)("Sound"))));
}
public int  _getusedcolor() throws Exception{
return _toint(_options.Get((Object)("UsedColor")));
}
public String  _getversion() throws Exception{
return BA.ObjectToString(_options.Get((Object)("Version")));
}
public int  _getvolume() throws Exception{
return _toint(_options.Get((Object)("Volume")));
}
public int  _getwhostarts() throws Exception{
return _toint(_options.Get((Object)("WhoStarts")));
}
public int  _getwoncolor() throws Exception{
// Reads the key "MyWonColor", the same key that _setwoncolor writes.
return _toint(_options.Get((Object)("MyWonColor")));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come before _options.Initialize, because it runs _class_globals, which replaces _options;
// defaults put earlier would be lost.
innerInitialize(_ba);
_directory = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_options.Initialize();
_options.Put((Object)("Sound"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_options.Put((Object)("Login"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_options.Put((Object)("Rated"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_options.Put((Object)("Version"),(Object)("0"));
_options.Put((Object)("Volume"),(Object)(0));
_options.Put((Object)("PlayerName"),(Object)("Not Set"));
_options.Put((Object)("NoAds"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_options.Put((Object)("ShowHints"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_options.Put((Object)("AskedModeChange"),(Object)(anywheresoftware.b4a.keywords.Common.False));
// White with full alpha packs to 0xFFFFFFFF, which is -1 as an int. It is saved as "-1" and _toint
// reads it back as -1.
_options.Put((Object)("RollColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (255),(int) (255),(int) (255))));
_options.Put((Object)("DefaultColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (255),(int) (255),(int) (255))));
_options.Put((Object)("HintColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (255),(int) (255),(int) (0))));
_options.Put((Object)("UsedColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (0),(int) (0),(int) (255))));
_options.Put((Object)("MyWonColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (77),(int) (158),(int) (58))));
_options.Put((Object)("OtherWonColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (255),(int) (0),(int) (0))));
_options.Put((Object)("AutoSave"),(Object)(anywheresoftware.b4a.keywords.Common.True));
// Who starts is random unless a saved file or _setwhostarts says otherwise.
_options.Put((Object)("WhoStarts"),(Object)(_random));
return "";
}
public boolean  _read_options() throws Exception{
// Returns true when a saved file exists, so the caller can tell a first run from a loaded one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_filename)) { 
// ReadMap2 adds the file's entries to the existing Map. Keys found in the file replace the
// defaults, and keys missing from the file keep their defaults, so a file from a version with
// fewer keys still yields a complete set.
_options = anywheresoftware.b4a.keywords.Common.File.ReadMap2(_directory,_filename,_options);
return anywheresoftware.b4a.keywords.Common.True;
 }
// With no saved file, Sound is forced on before returning false.
_options.Put((Object)("Sound"),(Object)(anywheresoftware.b4a.keywords.Common.True));
return anywheresoftware.b4a.keywords.Common.False;
}
public String  _setaskedmodechange(boolean _value) throws Exception{
_options.Put((Object)("AskedModeChange"),(Object)(_value));
return "";
}
public String  _setautosave(boolean _value) throws Exception{
_options.Put((Object)("AutoSave"),(Object)(_value));
return "";
}
public String  _setdefaultcolor(int _value) throws Exception{
_options.Put((Object)("DefaultColor"),(Object)(_value));
return "";
}
public String  _sethintcolor(int _value) throws Exception{
_options.Put((Object)("HintColor"),(Object)(_value));
return "";
}
public String  _setlogin(boolean _value) throws Exception{
_options.Put((Object)("Login"),(Object)(_value));
return "";
}
public String  _setnoads(boolean _value) throws Exception{
_options.Put((Object)("NoAds"),(Object)(_value));
return "";
}
public String  _setotherwoncolor(int _value) throws Exception{
_options.Put((Object)("OtherWonColor"),(Object)(_value));
return "";
}
public String  _setplayername(String _value) throws Exception{
_options.Put((Object)("PlayerName"),(Object)(_value));
return "";
}
public String  _setrated(boolean _value) throws Exception{
_options.Put((Object)("Rated"),(Object)(_value));
return "";
}
public String  _setrollcolor(int _value) throws Exception{
_options.Put((Object)("RollColor"),(Object)(_value));
return "";
}
public String  _setshowhints(boolean _value) throws Exception{
_options.Put((Object)("ShowHints"),(Object)(_value));
return "";
}
public String  _setsound(boolean _value) throws Exception{
_options.Put((Object)("Sound"),(Object)(_value));
return "";
}
public String  _setusedcolor(int _value) throws Exception{
_options.Put((Object)("UsedColor"),(Object)(_value));
return "";
}
public String  _setversion(String _value) throws Exception{
_options.Put((Object)("Version"),(Object)(_value));
return "";
}
public String  _setvolume(int _value) throws Exception{
_options.Put((Object)("Volume"),(Object)(_value));
return "";
}
public String  _setwhostarts(int _value) throws Exception{
_options.Put((Object)("WhoStarts"),(Object)(_value));
return "";
}
public String  _setwoncolor(int _value) throws Exception{
_options.Put((Object)("MyWonColor"),(Object)(_value));
return "";
}
/**
 * Writes every key, defaults included, so the next _read_options finds a complete file. Changes
 * made by the setters are kept only in memory until this runs.
 */
public String  _write_options() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(_directory,_filename,_options);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
