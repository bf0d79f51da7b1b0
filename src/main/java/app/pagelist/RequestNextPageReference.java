/*
 * Exposes the requestNextPage field of PageIntents as a Kotlin property reference: the shared
 * REQUEST_NEXT_PAGE instance carries the owner class, name and getter signature, and get reads
 * that field from the PageIntents it is given.
 */
package app.pagelist;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestNextPageReference extends PropertyReference1Impl {
    public static final RequestNextPageReference REQUEST_NEXT_PAGE = new RequestNextPageReference(PageIntents.class, "requestNextPage", "getRequestNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object o) {
        return ((PageIntents) o).requestNextPage;
    }

    public RequestNextPageReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
