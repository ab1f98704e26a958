// Stand-in for the runtime's RuntimePermissions: the app only creates it.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
