/*
 * Checks main's games-service connection through the toasts and log lines that its success and
 * error subs produce. The first test runs the full connect, sign-in and sign-out path. The second
 * calls the connection's failure callbacks directly and compares the logged records. The third
 * checks that reconnecting after sign-out opens an alert dialog and logs no error.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Google Play games connection of main, and what reaches its success and error subs. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Keeps only the lines that _gpc_error writes, in order, from the B4A log tag.
     */
    private static List<String> errors() {
        return ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg).filter(s -> s.startsWith("Google Play games error: ")).collect(Collectors.toList());
    }

    @Test
    public void loginAtStartConnectsSignsInAndSignsOut() throws Exception {
        App.start();
        assertTrue(ShadowToast.showedToast("Connected to Google Play games"));
        assertTrue(ShadowToast.showedToast("Signed in to Google Play games"));
        assertTrue(main._gpconnection._isfullyready());
        int shown = ShadowToast.shownToastCount();
        // Ensuring a connection that is already fully ready must show no new toast, so the count
        // stays the same.
        main._gpconnection._ensureconnected();
        App.settle();
        assertEquals(shown, ShadowToast.shownToastCount());
        main._gpconnection._signout();
        App.settle();
        assertTrue(ShadowToast.showedToast("Signed out of Google Play games"));
        assertFalse(main._gpconnection._issignedin());
        assertTrue(errors().isEmpty());
    }

    @Test
    public void failuresReachTheErrorSubAsRecords() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, start-up fails, and _gpc_error toasts the record's message.
        shadowOf(cm).setActiveNetworkInfo(null);
        App.start();
        assertTrue(ShadowToast.showedToast("Network error"));
        assertFalse(main._gpconnection._isconnected());
        main._gpconnection._gpc_onsigninfailed(3, "Cancelled");
        main._gpconnection._gpc_onconnectionsuspended(1, "Service gone");
        main._gpconnection._gpc_onsignoutcomplete(5);
        // The Error field is 0 for the network case, equals the code for the sign-in failure and
        // the suspension, and is 4 for the sign-out failure.
        assertEquals(List.of("Google Play games error: [IsInitialized=true, Code=7, Msg=Network error, Error=0]",
                "Google Play games error: [IsInitialized=true, Code=3, Msg=Cancelled, Error=3]",
                "Google Play games error: [IsInitialized=true, Code=1, Msg=Service gone, Error=1]",
                "Google Play games error: [IsInitialized=true, Code=5, Msg=Error during sign-out, Error=4]"), errors());
    }

    @Test
    public void resolvableFailureShowsTheErrorDialogAndReachesNoErrorSub() throws Exception {
        App.start();
        main._gpconnection._signout();
        App.settle();
        main._gpconnection._ensureconnected();
        App.settle();
        // The dialog handles this failure instead of the error sub, which the empty log confirms.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(errors().isEmpty());
    }
}
