// Plain stand-in for Firebase analytics (an outside service, not rebuilt): events are only logged.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    private boolean initialized;

    /**
     * This always gives true, while the real check asks the device.
     */
    public boolean getIsGooglePlayServicesAvailable() { return true; }
    public void Initialize() { initialized = true; }
    public boolean IsInitialized() { return initialized; }

    public void SendEvent(String event, Map parameters) {
        android.util.Log.i("FirebaseAnalytics", event + " " + (parameters.IsInitialized() ? parameters.getObject() : "{}"));
    }
}
