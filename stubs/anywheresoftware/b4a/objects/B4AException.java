// Stand-in for the runtime's exception wrapper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() { return getObject() == null ? "" : getObject().getMessage(); }
}
