// Stand-in for the runtime's Accessibility library.
package anywheresoftware.b4a.objects;

public class Accessibility {
    public static void SetContentDescription(android.view.View view, CharSequence text) { view.setContentDescription(text); }
}
