// Stand-in for the runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Transparent = 0;
    public static final int Green = 0xFF00FF00;

    public static int ARGB(int alpha, int red, int green, int blue) { return android.graphics.Color.argb(alpha, red, green, blue); }
    public static int RGB(int red, int green, int blue) { return ARGB(255, red, green, blue); }
}
