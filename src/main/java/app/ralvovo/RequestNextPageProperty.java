/*
 * Kotlin property reference singleton that reads `requestNextPage` from a
 * `StatisticsIntentFactories` receiver, whose getter returns a `UiIntentFactory0`.
 */
package app.ralvovo;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestNextPageProperty extends PropertyReference1Impl {
    public static final RequestNextPageProperty INSTANCE = new RequestNextPageProperty(StatisticsIntentFactories.class, "requestNextPage", "getRequestNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a `StatisticsIntentFactories`, or the cast throws.
        return ((StatisticsIntentFactories) receiver).requestNextPage;
    }

    public RequestNextPageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
