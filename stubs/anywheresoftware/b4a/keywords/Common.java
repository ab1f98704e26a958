// Stand-in for the runtime's Common keywords, written from the app's calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.lang.reflect.Method;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Stays 1 in this stub whatever the screen, unlike B4A, where Density is the device's scale
     * factor; DipToCurrent here reads the display density instead.
     */
    public static float Density = 1f;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final Colors Colors = new Colors();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void LogImpl(String id, String message, int color) { Log.i("B4A", message); }
    public static boolean Not(boolean value) { return !value; }
    public static double Floor(double value) { return Math.floor(value); }

    /**
     * The format is ignored in this stub, unlike B4A, where a smart string's format (such as a
     * number or date format) is applied to the value.
     */
    public static String SmartStringFormatter(String format, Object value) { return BA.ObjectToString(value); }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.Initialize();
        for (Object o : items) l.Add(o);
        return l;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    /** A percentage of the screen's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.activity.getResources().getDisplayMetrics().widthPixels);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setGroupingUsed(false);
        return f.format(number);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspect) throws Exception {
        Bitmap b;
        try (InputStream in = File.OpenInput(dir, file)) {
            b = BitmapFactory.decodeStream(in);
        }
        if (keepAspect) {
            float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
            width = Math.max(1, Math.round(b.getWidth() * r));
            height = Math.max(1, Math.round(b.getHeight() * r));
        }
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.Initialize3(Bitmap.createScaledBitmap(b, width, height, true));
        return w;
    }

    /** The rest of a Wait For runs when the event is raised on ba (from that sender, if given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) { ba.waitFor(event, rs, sender); }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        main.postDelayed(() -> resume(rs, ba), ms);
    }

    private static void resume(BA.ResumableSub rs, BA ba) {
        try {
            rs.resume(ba, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A module is paused until its activity has resumed; a module never started counts as paused. */
    public static boolean IsPaused(BA ba, Object component) throws Exception {
        BA other = (BA) ((Class<?>) component).getField("processBA").get(null);
        return other == null || other.isActivityPaused();
    }

    public static void StartActivity(BA ba, Object component) {
        ba.activity.startActivity(new android.content.Intent(ba.activity, (Class<?>) component));
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return callSub(component, sub, arg);
    }

    /**
     * The sub is called on the next main-looper turn even if the target activity is paused, unlike
     * B4A, which holds the call until that activity resumes.
     */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        main.post(() -> callLater(component, sub));
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        main.post(() -> callLater(component, sub, arg));
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        main.post(() -> callLater(component, sub, arg1, arg2));
    }

    private static void callLater(Object component, String sub, Object... args) {
        try {
            callSub(component, sub, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the sub _name of a module (a class: its static sub) or of a class instance. */
    static Object callSub(Object component, String sub, Object... args) throws Exception {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterCount() == args.length)
                return m.invoke(component instanceof Class ? null : component, args);
        return null;
    }
}
