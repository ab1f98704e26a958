// Stand-in for the billing library's Purchase: a product, its state (1 purchased, 2 pending) and token.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;
    private final int state;
    private final String token;
    public boolean acknowledged;

    /**
     * The real Purchase is built from the purchase JSON and its signature; this stub takes each
     * field directly.
     */
    public Purchase(String sku, int state, String token, boolean acknowledged) {
        this.sku = sku;
        this.state = state;
        this.token = token;
        this.acknowledged = acknowledged;
    }

    public String getSku() { return sku; }
    public int getPurchaseState() { return state; }
    public String getPurchaseToken() { return token; }
    public boolean isAcknowledged() { return acknowledged; }

    @Override
    public String toString() { return "Purchase(" + sku + ", state " + state + ")"; }
}
