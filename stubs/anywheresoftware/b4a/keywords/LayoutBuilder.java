// Stand-in for the runtime's LayoutBuilder: inflates res/layout/NAME.xml, runs its designer script
// and binds each view with an android:tag to the loading module's field _tag.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public class LayoutBuilder {
    private static double rate;
    private static float ratio;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw = new ViewWrapper<>();
    }

    public static void setScaleRate(double value) { rate = value; }

    /** Scales each control by 1 + rate x (size ratio - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> controls) {
        double f = 1 + rate * (ratio - 1);
        // Only each view's position and size are scaled here, while the runtime's AutoScaleAll
        // also scales each view's text size.
        for (ViewWrapperAndAnchor c : controls.values()) {
            c.vw.setLeft((int) (c.vw.getLeft() * f));
            c.vw.setTop((int) (c.vw.getTop() * f));
            c.vw.setWidth((int) (c.vw.getWidth() * f));
            c.vw.setHeight((int) (c.vw.getHeight() * f));
        }
    }

    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        Activity a = ba.activity;
        // The layout is inflated from an Android XML resource here, while the runtime reads the
        // designer's .bal layout file from the app's assets.
        View root = LayoutInflater.from(a).inflate(a.getResources().getIdentifier(name, "layout", a.getPackageName()), parent, false);
        LayoutValues original = new LayoutValues(root.getLayoutParams().width, root.getLayoutParams().height, a.getResources().getDisplayMetrics().density);
        int width = parent.getLayoutParams() instanceof AbsoluteLayout.LayoutParams ? parent.getLayoutParams().width : a.getResources().getDisplayMetrics().widthPixels;
        int height = parent.getLayoutParams() instanceof AbsoluteLayout.LayoutParams ? parent.getLayoutParams().height : contentHeight(a);
        parent.addView(root, new AbsoluteLayout.LayoutParams(width, height, 0, 0));
        LinkedHashMap<String, ViewWrapperAndAnchor> controls = new LinkedHashMap<>();
        collect(root, controls);
        ratio = (width + height) / (float) (original.Width + original.Height);
        Class.forName(BA.packageName + ".designerscripts.LS_" + name).getMethod("LS_general", BA.class, View.class, LayoutValues.class,
                Map.class, Map.class, int.class, int.class, float.class).invoke(null, ba, root, original, new HashMap<>(), controls, width, height, original.Scale);
        Class<?> module = Class.forName(ba.className);
        for (Map.Entry<String, ViewWrapperAndAnchor> e : controls.entrySet()) {
            View v = e.getValue().vw.getObject();
            try {
                Field f = module.getField("_" + e.getKey());
                AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                f.set(ba.eventsTarget != null ? ba.eventsTarget : a, w);
            } catch (NoSuchFieldException ignored) {
                // a view the module does not name stays unbound
            }
            String sub = e.getKey() + "_click";
            if (ba.htSubs.containsKey(sub)) v.setOnClickListener(x -> ba.raiseEvent(v, sub));
        }
    }

    /** The screen's height below the action bar. */
    private static int contentHeight(Activity a) {
        int h = a.getResources().getDisplayMetrics().heightPixels;
        TypedValue tv = new TypedValue();
        if (a.getActionBar() != null && a.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            h -= TypedValue.complexToDimensionPixelSize(tv.data, a.getResources().getDisplayMetrics());
        return h;
    }

    private static void collect(View v, Map<String, ViewWrapperAndAnchor> controls) {
        // Views are keyed here by their android:tag, lowercased, while the runtime takes each
        // view's name from the designer.
        if (v.getTag() instanceof String) {
            ViewWrapperAndAnchor c = new ViewWrapperAndAnchor();
            c.vw.setObject(v);
            controls.put(((String) v.getTag()).toLowerCase(), c);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), controls);
    }
}
