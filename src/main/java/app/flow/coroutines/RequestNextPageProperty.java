/*
 * Property reference to TradersIntents.requestNextPage. get casts the receiver to TradersIntents
 * and returns requestNextPageIntent. TradersViewModel.b passes the shared instance to i() for the
 * transition that runs StateActionCoroutine variant 1.
 */
package app.flow.coroutines;

import f80.PropertyReference1Impl;

public final class RequestNextPageProperty extends PropertyReference1Impl {
    public static final RequestNextPageProperty instance = new RequestNextPageProperty(TradersIntents.class, "requestNextPage", "getRequestNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public RequestNextPageProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((TradersIntents) obj).requestNextPageIntent;
    }

    private static final class RequestNextPagePropertyOwner extends TradersIntents {
    }
}
