/*
 * Shared property reference that reads requestNextTransactionsPage from a RemoveWalletIntents. The
 * name and getter signature passed to a0_2 describe that property, and get throws
 * ClassCastException for other receivers.
 */
package app.wallet.intents;

import f80.a0_2;

public final class RequestNextTransactionsPageProperty extends a0_2 {
    public final static RequestNextTransactionsPageProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((RemoveWalletIntents) receiver).requestNextTransactionsPage;
    }

    static {
        INSTANCE = new RequestNextTransactionsPageProperty(RemoveWalletIntents.class, "requestNextTransactionsPage",
                "getRequestNextTransactionsPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public RequestNextTransactionsPageProperty(Class p0, String p1, String p2, int flags) {
        super(p0, p1, p2, flags);
    }
}
