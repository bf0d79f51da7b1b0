package app.copier;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference used for the request of the next copiers history page; it reads
 * {@link CopierIntents#requestNextPage}.
 */
public final class RequestNextCopiersHistoryPageRef extends PropertyReference1Impl {
    /**
     * A shared instance passed to intentFlow for the next-page intent. The value is read through
     * get, which returns the requestNextPage field.
     */
    public static final RequestNextCopiersHistoryPageRef INSTANCE = new RequestNextCopiersHistoryPageRef(
            CopierIntents.class, "requestNextCopiersHistoryPage",
            "getRequestNextCopiersHistoryPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public RequestNextCopiersHistoryPageRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object x1) {
        return ((CopierIntents) x1).requestNextPage;
    }
}
