/*
 * Keeps a map in memory and mirrors it to one file as a single serialized object written at offset
 * 0. _initialize must come first: it sets up the class context, whose globals sub creates the map,
 * and then loads the file if it exists. Put and Clear save the whole map after each change, while
 * Get, GetDefault and ListKeys only read memory.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A store of keys and values kept in one file: every Put and Clear rewrites the file, and
 * _initialize reads it back.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances, so the sub table is loaded on the first instance only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.sixes.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs _class_globals, which resets the directory, the file name and the map. Any method
        // called before this finds _store null.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _dir = "";
public String _file = "";
public anywheresoftware.b4a.objects.collections.Map _store = null;
public String  _class_globals() throws Exception{
_dir = "";
_file = "";
_store = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir1,String _file1) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
innerInitialize(_ba);
_dir = _dir1;
_file = _file1;
_store.Initialize();
// With no file, the empty map from the line above stays in place; otherwise the map read from the
// file replaces it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_file)) { 
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(_dir,_file,anywheresoftware.b4a.keywords.Common.True);
_store = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_raf.ReadB4XObject((long) (0)))));
_raf.Close();
 };
return "";
}
public String  _writestore() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// Opened writable, and the object always goes to position 0, so each save overwrites the file from
// the start.
_raf.Initialize(_dir,_file,anywheresoftware.b4a.keywords.Common.False);
_raf.WriteB4XObject((Object)(_store.getObject()),(long) (0));
_raf.Close();
return "";
}
public String  Put(String _key,Object _value) throws Exception{
_store.Put((Object)(_key),_value);
// Every Put rewrites the whole map, so the cost of a save grows with the number of keys.
_writestore();
return "";
}
public Object  Get(String _key) throws Exception{
return _store.Get((Object)(_key));
}
public Object  GetDefault(String _key,Object _defaultvalue) throws Exception{
// Tests for the key rather than the value, so a key stored with a null value returns null, not the
// default.
if (_store.getObject().containsKey(_key)) { 
return _store.Get((Object)(_key));};
return _defaultvalue;
}
public anywheresoftware.b4a.objects.collections.List  ListKeys() throws Exception{
anywheresoftware.b4a.objects.collections.List _keys = null;
_keys = new anywheresoftware.b4a.objects.collections.List();
_keys.Initialize();
// The returned list is a copy of the keys, so later Puts do not change it.
for (Object _k : _store.getObject().keySet()) {
_keys.Add(_k);
}
return _keys;
}
public String  Clear() throws Exception{
_store.Initialize();
_writestore();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and always answers SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
