// Plain stand-in for the Google Play games connection (a sign-in service, not rebuilt). It keeps its
// own state and raises the PREFIX_on... events on the BA it was given, after the call that causes
// them: no network fails unresolvably; Connect(true) connects and signs in; Connect(false) while
// not signed in fails resolvably (sign-in required) while in state 1, connecting.
package flm.b4a.googleplay;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class GooglePlayConnection {
    public static boolean DEBUG;
    public static final int STATE_DISCONNECTED = 0, STATE_CONNECTING = 1, STATE_CONNECTED = 2;
    public static final int SIGN_IN_REQUIRED = 4, NETWORK_ERROR = 7;
    private BA ba;
    private String prefix;
    private Options options;
    private int state;
    private boolean signedIn;

    public static class Options {
        public boolean GamesAPI, SavedGamesAPI, NearbyConnectionsAPI, ShowConnectionPopup;
    }

    public void Initialize(BA ba, Options options, String eventPrefix) {
        this.ba = ba;
        this.options = options;
        this.prefix = eventPrefix.toLowerCase() + "_";
    }

    private void later(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private boolean network() {
        NetworkInfo n = ((ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }

    /**
     * This stub only checks for an active network and its own sign-in flag, then posts the outcome
     * to the main looper; the real library contacts Google Play services instead.
     */
    public void Connect(boolean signIn) {
        state = STATE_CONNECTING;
        later(() -> {
            if (!network()) {
                state = STATE_DISCONNECTED;
                ba.raiseEvent(this, prefix + "onconnectionfailed", NETWORK_ERROR, "Network error", false);
            } else if (signIn || signedIn) {
                state = STATE_CONNECTED;
                ba.raiseEvent(this, prefix + "onclientconnected");
                if (!signedIn) {
                    signedIn = true;
                    ba.raiseEvent(this, prefix + "onsigninsucceeded");
                }
            } else {
                ba.raiseEvent(this, prefix + "onconnectionfailed", SIGN_IN_REQUIRED, "Sign in required", true);
                state = STATE_DISCONNECTED;
            }
        });
    }

    public void Reconnect() {
        Disconnect(signedIn);
        Connect(false);
    }

    public void Disconnect(boolean keepSignedIn) {
        state = STATE_DISCONNECTED;
        signedIn = keepSignedIn && signedIn;
    }

    public void SignOut() {
        signedIn = false;
        later(() -> ba.raiseEvent(this, prefix + "onsignoutcomplete", 0));
    }

    public boolean IsConnected() { return state == STATE_CONNECTED; }
    public boolean IsSignedIn() { return signedIn; }
    public boolean RequiresAuthentication() { return options.GamesAPI; }
    public int getConnectionState() { return state; }

    public void ShowErrorDialog(int errorCode) {
        new AlertDialog.Builder(ba.activity).setMessage("Google Play games error " + errorCode).setPositiveButton(android.R.string.ok, null).show();
    }
}
