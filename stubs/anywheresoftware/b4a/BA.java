// Stand-in for the runtime's BA, written from the app's calls: one module's events, raised by sub name.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final BA processBA;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public Service service;
    public Activity activity;
    private boolean paused = true;
    private Exception lastException;
    private final ArrayList<Object[]> waiting = new ArrayList<>();

    public BA(Context context, Object unused1, Object unused2, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        BA.packageName = packageName;
        this.processBA = this;
        this.eventsTarget = null;
        this.className = className;
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.processBA = parent.processBA;
        this.activity = parent.activity;
        this.eventsTarget = target;
        this.htSubs = htSubs;
        this.className = className;
    }

    /** Subs are the methods named _name; their key is the name without the _, in lower case. */
    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A Wait For on the event (and sender, when one was given) takes it; otherwise the sub runs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase();
        for (Object[] w : waiting) {
            if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                waiting.remove(w);
                try {
                    ((ResumableSub) w[1]).resume(this, params);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return null;
            }
        }
        // Neither allowDuringPause nor the paused flag is checked in this stub, so a paused
        // module's sub still runs, unlike B4A, which skips an event raised on a paused activity
        // unless allowDuringPause is true.
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissing) throw new RuntimeException("Sub not found: " + event);
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void waitFor(String event, ResumableSub rs, Object sender) {
        waiting.add(new Object[] {event.toLowerCase(), rs, sender});
    }

    public Object runHook(String hook, Object target, Object[] args) {
        return htSubs != null && htSubs.containsKey(hook) ? raiseEvent(target, hook, args) : null;
    }

    public void setActivityPaused(boolean value) { paused = value; }
    public boolean isActivityPaused() { return paused; }
    public void setLastException(Exception e) { processBA.lastException = e; }
    public Exception getLastException() { return processBA.lastException; }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public static void LogInfo(String msg) { android.util.Log.i("B4A", msg); }

    public static String ObjectToString(Object o) {
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(String.valueOf(o).trim());
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
    }

    /** A record as [field=value, ...], its public fields in declared order. */
    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
