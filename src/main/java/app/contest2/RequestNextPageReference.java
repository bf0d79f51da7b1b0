package app.contest2;

import references.PropertyAccessor;

public final class RequestNextPageReference extends PropertyAccessor {
    /**
     * Property handle for ContestActions.requestNextPage. The name and getter signature must match
     * the field read in get.
     */
    public static final RequestNextPageReference INSTANCE = new RequestNextPageReference(ContestActions.class, "requestNextPage",
            "getRequestNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public RequestNextPageReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((ContestActions) obj).requestNextPage;
    }
}
