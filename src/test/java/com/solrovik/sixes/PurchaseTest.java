/*
 * Checks the remove-ads purchase, its screen and the check of owned purchases at start. Purchases
 * are queued in BillingClientWrapper before App.restart so that the start-up check finds them. The
 * tests expect an unacknowledged purchase to be acknowledged and to set NoAds, and the one with
 * token "pending" to leave ads on. They also expect an already acknowledged purchase to set NoAds,
 * and an empty queue to clear it. The last case drives the purchase flow from the screen and
 * delivers the result through starter's purchases-updated handler.
 */
package com.solrovik.sixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;
import com.android.billingclient.api.Purchase;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The remove-ads purchase, its screen and the restore at start. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Test
    public void unpaidFlowKeepsAdsAndAPurchaseRemovesThem() throws Exception {
        main m = App.start();
        assertFalse(starter._optionsstore._getnoads());
        assertEquals("NOT_REQUIRED", starter._consentmanager.getConsentState());
        purchase p = App.open(m, "Remove Ads", purchase.class).get();
        assertEquals("Ads are shown", p._lblstatus.getText());
        // With nothing queued, the flow is expected to fail with a toast and leave NoAds off.
        p._btnremoveads.getObject().performClick();
        App.settle();
        assertTrue(ShadowToast.showedToast("The purchase did not complete."));
        assertFalse(starter._optionsstore._getnoads());

        Purchase bought = new Purchase("", 1, "token-1", false);
        BillingClientWrapper.AddPurchase(bought);
        m = App.restart();
        // The start-up check is expected to acknowledge the purchase, set NoAds and write
        // NoAds=true into options.dat.
        assertTrue(bought.isAcknowledged());
        assertTrue(starter._optionsstore._getnoads());
        assertTrue(new String(Files.readAllBytes(new File(m.getFilesDir(), "options.dat").toPath())).contains("NoAds=true"));
        App.restart();
        // The consent state leaves UNKNOWN only when an info update runs, so once NoAds is stored
        // the next start is expected to skip the consent request.
        assertEquals("UNKNOWN", starter._consentmanager.getConsentState());
        // main.mostCurrent is used because the activity from this restart was not kept.
        p = App.open(main.mostCurrent, "Remove Ads", purchase.class).get();
        assertEquals("Ads are removed", p._lblstatus.getText());
        assertFalse(p._btnremoveads.getEnabled());
    }

    /**
     * Wraps one purchase in a B4A List, the form in which the purchases-updated handler takes
     * them.
     */
    private static List of(Purchase p) {
        List l = new List();
        l.Initialize();
        l.Add(p);
        return l;
    }

    @Test
    public void acknowledgedPendingAndCompletedPurchasesFollowTheirBranches() throws Exception {
        App.start();
        BillingClientWrapper.AddPurchase(new Purchase("", 2, "pending", false));
        App.restart();
        assertFalse(starter._optionsstore._getnoads());

        // Clearing between cases makes each restart see only the purchase just added.
        BillingClientWrapper.ClearPurchases();
        Purchase acknowledged = new Purchase("", 1, "done", true);
        BillingClientWrapper.AddPurchase(acknowledged);
        App.restart();
        assertTrue(starter._optionsstore._getnoads());

        BillingClientWrapper.ClearPurchases();
        main m = App.restart();
        // An empty queue at start is expected to turn NoAds off again, so the start-up check both
        // sets and clears it.
        assertFalse(starter._optionsstore._getnoads());
        purchase p = App.open(m, "Remove Ads", purchase.class).get();
        p._btnremoveads.getObject().performClick();
        App.settle();
        Purchase bought = new Purchase("", 1, "flow", false);
        BillingClientWrapper.AddPurchase(bought);
        // Calls the handler by hand with an OK result and the bought purchase, after queueing it,
        // the way a finished flow would report it.
        starter._billing_purchasesupdated(new BillingClientWrapper.BillingResultWrapper(BillingClientWrapper.OK), of(bought));
        App.settle();
        assertTrue(bought.isAcknowledged());
        assertTrue(starter._optionsstore._getnoads());
        // The open screen is expected to update its label without being reopened.
        assertEquals("Ads are removed", p._lblstatus.getText());
    }
}
