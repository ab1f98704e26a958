/*
 * Edits the stored options. Creation fills the controls from starter's options store. Every pause,
 * whether or not the user closed the screen, copies all controls back and writes the store out
 * once. The controls are loaded only at creation, so at the next pause their values overwrite
 * anything changed elsewhere in the meantime.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The settings screen: shows the stored options and writes them back when it is left.
 */
public class options extends B4AActivity {
public static options mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return options.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksound = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkshowhints = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkautosave = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chklogin = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnwhostarts = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlusername = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtplayername = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("prefs",mostCurrent.activityBA);
// The name field lives in this sub-layout, so the load must come before _txtplayername is used.
mostCurrent._pnlusername.LoadLayout("username",mostCurrent.activityBA);
// in the order of the clsoptions constants, so the selected index is the stored value
mostCurrent._spnwhostarts.Add("Winner starts");
mostCurrent._spnwhostarts.Add("Loser starts");
mostCurrent._spnwhostarts.Add("Turn about");
mostCurrent._spnwhostarts.Add("Random");
mostCurrent._chksound.setChecked(starter._optionsstore._getsound());
mostCurrent._chkshowhints.setChecked(starter._optionsstore._getshowhints());
mostCurrent._chkautosave.setChecked(starter._optionsstore._getautosave());
mostCurrent._chklogin.setChecked(starter._optionsstore._getlogin());
// Must follow the four Add calls, since the index refers to those items.
mostCurrent._spnwhostarts.setSelectedIndex(starter._optionsstore._getwhostarts());
mostCurrent._txtplayername.setText(BA.ObjectToCharSequence(starter._optionsstore._getplayername()));
mostCurrent._lblversion.setText(BA.ObjectToCharSequence("Version "+starter._get_version()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
starter._optionsstore._setsound(mostCurrent._chksound.getChecked());
starter._optionsstore._setshowhints(mostCurrent._chkshowhints.getChecked());
starter._optionsstore._setautosave(mostCurrent._chkautosave.getChecked());
starter._optionsstore._setlogin(mostCurrent._chklogin.getChecked());
starter._optionsstore._setwhostarts(mostCurrent._spnwhostarts.getSelectedIndex());
// The name is stored exactly as typed, with no trimming or check for empty text.
starter._optionsstore._setplayername(mostCurrent._txtplayername.getText());
// The setters above only change the store; this one call writes them all out.
starter._optionsstore._write_options();
return "";
}
}
