// Stand-in for the runtime's ServiceHelper: starts the starter service and hands on its start intent.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        /**
         * The foreground flag is ignored and startService is always used, which Android 8 and
         * later refuse for an app in the background.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            context.startService(intent);
        }

        /** Runs what waited for the service's creation; the service then keeps running. */
        public static boolean runWaitForLayouts() {
            ArrayList<Runnable> waiting = new ArrayList<>(waitForLayouts);
            waitForLayouts.clear();
            for (Runnable r : waiting) r.run();
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) { waitForLayouts.add(r); }
        public static void removeWaitForLayout() { waitForLayouts.clear(); }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA ba) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent);
            return w;
        }
    }
}
