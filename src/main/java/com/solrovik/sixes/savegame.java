/*
 * Saves and restores a game in progress through the key-value store held in the starter module's
 * _savestore field. Scores, turn, text and flags go under fixed keys. Dice and a 36-entry can-win
 * list go under keys made from a prefix plus an index. A saved game counts as present while the
 * store holds any key, so _clearsavegame is what removes it. The readers that use Get rather than
 * GetDefault have no fallback value and depend on the matching save having run.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class savegame {
/**
 * This single instance holds the module fields that give the static methods their path to the
 * starter module's store.
 */
private static savegame mostCurrent = new savegame();
public Common __c = null;
public main _main = null;
public starter _starter = null;
public options _options = null;
public purchase _purchase = null;
public stats _stats = null;
public highscores _highscores = null;
public httputils2service _httputils2service = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static boolean _hassavedgame(BA _ba) throws Exception{
// Any key counts. A store holding only a used index still reports a saved game.
return mostCurrent._starter._savestore.ListKeys().getSize()!=0;
}

public static String _clearsavegame(BA _ba) throws Exception{
mostCurrent._starter._savestore.Clear();
return "";
}

public static boolean _readboolean(BA _ba,String _id) throws Exception{
// Gives false when the key is missing. _readint falls back to 0 and _readstring to "".
return BA.ObjectToBoolean(mostCurrent._starter._savestore.GetDefault(_id,false));
}

public static anywheresoftware.b4a.objects.collections.List _readcanwinlist(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _cwl = new anywheresoftware.b4a.objects.collections.List();
_cwl.Initialize();
// Always reads 36 entries, keys canwin0 to canwin35, whatever count _savecanwinlist wrote.
for (int _i = 0; _i <= 35; _i++) {
_cwl.Add(mostCurrent._starter._savestore.Get("canwin"+Common.SmartStringFormatter("",_i)));
}
return _cwl;
}

public static String _readgamedice(BA _ba,clsgamedie[] _gd) throws Exception{
for (int _i = 0; _i <= _gd.length-1; _i++) {
// Die i is restored from the key gd plus i, the same order _savegamedice writes in.
_gd[_i]._applydieinfo((clsgamedie._gamedietype)(mostCurrent._starter._savestore.Get("gd"+Common.SmartStringFormatter("",_i))));
}
return "";
}

public static int _readint(BA _ba,String _id) throws Exception{
return (int) (BA.ObjectToNumber(mostCurrent._starter._savestore.GetDefault(_id,0)));
}

public static String _readrolleddie(BA _ba,clsdie _rd) throws Exception{
_rd._setrolleddie((clsdie._rolleddietype)(mostCurrent._starter._savestore.Get("rd")));
return "";
}

public static String _readstring(BA _ba,String _id) throws Exception{
return BA.ObjectToString(mostCurrent._starter._savestore.GetDefault(_id,""));
}

public static String _reloadusedindex(BA _ba,clsgamedie[] _gd) throws Exception{
// The stored number indexes _gd directly, so it has to lie within the array's bounds.
_gd[(int) (BA.ObjectToNumber(mostCurrent._starter._savestore.Get("used")))]._setselected(true);
return "";
}

public static String _savecanwinlist(BA _ba,anywheresoftware.b4a.objects.collections.List _cwl) throws Exception{
// Writes one key per list entry. A 36-entry list fills exactly the keys _readcanwinlist reads
// back.
for (int _i = 0; _i <= _cwl.getSize()-1; _i++) {
mostCurrent._starter._savestore.Put("canwin"+Common.SmartStringFormatter("",_i),_cwl.Get(_i));
}
return "";
}

public static String _savegamedice(BA _ba,clsgamedie[] _gd) throws Exception{
for (int _i = 0; _i <= _gd.length-1; _i++) {
mostCurrent._starter._savestore.Put("gd"+Common.SmartStringFormatter("",_i),_gd[_i]._getdieinfo());
}
return "";
}

/**
 * Each argument goes under its own fixed key. _md, _od and _ds are stored as mydicewon,
 * otherdicewon and didstart, for reading back by key through _readint, _readboolean or
 * _readstring.
 */
public static String _savegamestate(BA _ba,int _myscore,int _otherscore,int _diceleft,boolean _myturn,String _infotext,int _md,int _od,boolean _ds) throws Exception{
mostCurrent._starter._savestore.Put("myscore",_myscore);
mostCurrent._starter._savestore.Put("otherscore",_otherscore);
mostCurrent._starter._savestore.Put("diceleft",_diceleft);
mostCurrent._starter._savestore.Put("myturn",_myturn);
mostCurrent._starter._savestore.Put("infotext",_infotext);
mostCurrent._starter._savestore.Put("mydicewon",_md);
mostCurrent._starter._savestore.Put("otherdicewon",_od);
mostCurrent._starter._savestore.Put("didstart",_ds);
return "";
}

public static String _saverolleddie(BA _ba,clsdie _rd) throws Exception{
// A single rolled die is kept under the key rd, which _readrolleddie reads back.
mostCurrent._starter._savestore.Put("rd",_rd._getrolleddie());
return "";
}

public static String _saveusedindex(BA _ba,int _i) throws Exception{
mostCurrent._starter._savestore.Put("used",_i);
return "";
}

public static String _process_globals() throws Exception{
return "";
}
}
