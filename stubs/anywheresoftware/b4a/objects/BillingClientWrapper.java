// Plain stand-in for the Google Play billing service (not rebuilt). It answers unpaid: it connects,
// finds no purchase, and a purchase flow ends with no success and no purchase. Only a test's own
// call to AddPurchase puts a purchase in it. Each answer is an event raised on the BA it was given.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;

public class BillingClientWrapper {
    public static final int OK = 0, USER_CANCELED = 1;
    private static final ArrayList<Purchase> owned = new ArrayList<>();
    private String eventName;

    /** For tests only: the store now holds this purchase. */
    public static void AddPurchase(Purchase p) { owned.add(p); }
    public static void ClearPurchases() { owned.clear(); }

    public void Initialize(BA ba, String eventName) { this.eventName = eventName.toLowerCase(); }

    private Object answer(BA ba, String event, Object... params) {
        Object sender = new Object();
        new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(sender, eventName + "_" + event, params));
        return sender;
    }

    public Object ConnectIfNeeded(BA ba) { return answer(ba, "connected", new BillingResultWrapper(OK)); }

    /**
     * The type is ignored: every owned purchase is returned, while Play answers only purchases of
     * the requested type.
     */
    public Object QueryPurchases(BA ba, String type) {
        List l = new List();
        l.Initialize();
        for (Purchase p : owned) l.Add(p);
        return answer(ba, "purchasesquerycompleted", new BillingResultWrapper(OK), l);
    }

    public Object AcknowledgePurchase(BA ba, String token, String payload) {
        for (Purchase p : owned) if (p.getPurchaseToken().equals(token)) p.acknowledged = true;
        return answer(ba, "acknowledgecompleted", new BillingResultWrapper(OK));
    }

    /** The flow ends unpaid: purchasesupdated with a cancelled result and no purchase. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, String sku) {
        List none = new List();
        none.Initialize();
        answer(ba, "purchasesupdated", new BillingResultWrapper(USER_CANCELED), none);
        return new BillingResultWrapper(OK);
    }

    public static class BillingResultWrapper {
        private final int code;

        public BillingResultWrapper(int code) { this.code = code; }
        public boolean getIsSuccess() { return code == OK; }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() { return getObject().getSku(); }
        public int getPurchaseState() { return getObject().getPurchaseState(); }
        public boolean getIsAcknowledged() { return getObject().isAcknowledged(); }
        public String getPurchaseToken() { return getObject().getPurchaseToken(); }
    }
}
