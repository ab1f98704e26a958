package com.solrovik.sixes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Persists game state in the key-value store owned by the starter module; every method here reads
 * or writes that same store.
 */
public class savegame {
private static savegame mostCurrent = new savegame();
public Common __c = null;
public main mainModule = null;
public starter starterModule = null;
public options optionsModule = null;
public purchase purchaseModule = null;
public stats statsModule = null;
public highscores highscoresModule = null;
public httputils2service httpService = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Any key at all counts as a saved game, so a store holding only settings keys still reports true.
 */
public static boolean _hassavedgame(BA _ba) throws Exception{
return mostCurrent.starterModule._savestore.ListKeys().getSize()!=0;
}

/**
 * Removes every key in the store, not just the game keys written by this module.
 */
public static String _clearsavegame(BA _ba) throws Exception{
mostCurrent.starterModule._savestore.Clear();
return "";
}

public static boolean _readboolean(BA _ba,String _id) throws Exception{
// A missing key reads as false, so an absent value and a saved false look the same.
return BA.ObjectToBoolean(mostCurrent.starterModule._savestore.GetDefault(_id,false));
}

public static anywheresoftware.b4a.objects.collections.List _readcanwinlist(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _cwl = new anywheresoftware.b4a.objects.collections.List();
_cwl.Initialize();
// Always reads exactly 36 entries, keys "canwin0" through "canwin35", whatever count was saved;
// missing keys come back as whatever Get returns for absent keys.
for (int _i = 0; _i <= 35; _i++) {
_cwl.Add(mostCurrent.starterModule._savestore.Get("canwin"+Common.SmartStringFormatter("",_i)));
}
return _cwl;
}

public static String _readgamedice(BA _ba,clsgamedie[] _gd) throws Exception{
for (int _i = 0; _i <= _gd.length-1; _i++) {
// Key "gdN" matches index N of the array, so the array must have the same length as when it was
// saved.
_gd[_i]._applydieinfo((clsgamedie._gamedietype)(mostCurrent.starterModule._savestore.Get("gd"+Common.SmartStringFormatter("",_i))));
}
return "";
}

public static int _readint(BA _ba,String _id) throws Exception{
// A missing key reads as 0; stored numbers are truncated toward zero by the int cast.
return (int) (BA.ObjectToNumber(mostCurrent.starterModule._savestore.GetDefault(_id,0)));
}

public static String _readrolleddie(BA _ba,clsdie _rd) throws Exception{
// Uses Get with no default, so a missing "rd" key passes through whatever Get returns for an
// absent key.
_rd._setrolleddie((clsdie._rolleddietype)(mostCurrent.starterModule._savestore.Get("rd")));
return "";
}

public static String _readstring(BA _ba,String _id) throws Exception{
return BA.ObjectToString(mostCurrent.starterModule._savestore.GetDefault(_id,""));
}

public static String _reloadusedindex(BA _ba,clsgamedie[] _gd) throws Exception{
// The stored "used" value is used directly as an array index; a value outside the array's range
// throws.
_gd[(int) (BA.ObjectToNumber(mostCurrent.starterModule._savestore.Get("used")))]._setselected(true);
return "";
}

public static String _savecanwinlist(BA _ba,anywheresoftware.b4a.objects.collections.List _cwl) throws Exception{
// Writes one key per list entry; only 36 entries are read back by the canwin reader.
for (int _i = 0; _i <= _cwl.getSize()-1; _i++) {
mostCurrent.starterModule._savestore.Put("canwin"+Common.SmartStringFormatter("",_i),_cwl.Get(_i));
}
return "";
}

public static String _savegamedice(BA _ba,clsgamedie[] _gd) throws Exception{
for (int _i = 0; _i <= _gd.length-1; _i++) {
mostCurrent.starterModule._savestore.Put("gd"+Common.SmartStringFormatter("",_i),_gd[_i]._getdieinfo());
}
return "";
}

/**
 * The parameters md, od and ds are stored under "mydicewon", "otherdicewon" and "didstart".
 */
public static String _savegamestate(BA _ba,int _myscore,int _otherscore,int _diceleft,boolean _myturn,String _infotext,int _md,int _od,boolean _ds) throws Exception{
mostCurrent.starterModule._savestore.Put("myscore",_myscore);
mostCurrent.starterModule._savestore.Put("otherscore",_otherscore);
mostCurrent.starterModule._savestore.Put("diceleft",_diceleft);
mostCurrent.starterModule._savestore.Put("myturn",_myturn);
mostCurrent.starterModule._savestore.Put("infotext",_infotext);
mostCurrent.starterModule._savestore.Put("mydicewon",_md);
mostCurrent.starterModule._savestore.Put("otherdicewon",_od);
mostCurrent.starterModule._savestore.Put("didstart",_ds);
return "";
}

public static String _saverolleddie(BA _ba,clsdie _rd) throws Exception{
mostCurrent.starterModule._savestore.Put("rd",_rd._getrolleddie());
return "";
}

public static String _saveusedindex(BA _ba,int _i) throws Exception{
mostCurrent.starterModule._savestore.Put("used",_i);
return "";
}

public static String _process_globals() throws Exception{
return "";
}
}
