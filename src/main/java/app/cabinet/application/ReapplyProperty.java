/*
 * A property reference whose get returns the reapply intent factory of a DocumentsIntents.
 * DocumentsViewModel passes INSTANCE to intentFlow for its reapply handler.
 */
package app.cabinet.application;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ReapplyProperty extends PropertyReference1Impl {
    public static final ReapplyProperty INSTANCE = new ReapplyProperty(DocumentsIntents.class, "reapply", "getReapply()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ReapplyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DocumentsIntents)receiver).reapply;
    }
}
