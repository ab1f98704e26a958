// Plain stand-in for the ads consent service (not rebuilt): an info update succeeds at once and
// reports that no consent form is needed.
package anywheresoftware.b4a.admobwrapper;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
    private BA ba;
    private String eventName;
    private String state = "UNKNOWN";

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }

    public void RequestInfoUpdate(List testDevices) {
        new Handler(Looper.getMainLooper()).post(() -> {
            state = "NOT_REQUIRED";
            ba.raiseEvent(this, eventName + "_infoupdated", true);
        });
    }

    public String getConsentState() { return state; }
    /**
     * Here this follows the state, not the user's location.
     */
    public boolean getIsRequestLocationInEeaOrUnknown() { return state.equals("UNKNOWN"); }
}
