// Stand-in for the JavaObject library: holds the context of a BA.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    public void InitializeContext(BA ba) { setObject(ba.activity != null ? ba.activity : BA.applicationContext); }
}
