// Stand-in for the runtime's B4AClass: the base of the app's classes, holding their BA.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
        public BA getActivityBA() { return ba; }
        public boolean IsInitialized() { return ba != null; }
    }
}
