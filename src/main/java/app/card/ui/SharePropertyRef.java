/*
 * Singleton reference to TransferIntents.share, selected in createBindings for transition 15 with
 * CoroutineLambda 19 as its handler.
 */
package app.card.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SharePropertyRef extends PropertyReference1Impl {
    public static final SharePropertyRef SHARE_PROPERTY;

    static {
        SharePropertyRef sharePropertyRef = new SharePropertyRef(TransferIntents.class, "share", "getShare()Lru/evlarex/mvi/UiIntentFactory1;", 0);
        SHARE_PROPERTY = sharePropertyRef;
    }

    /**
     * A receiver that is not a TransferIntents throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).share;
    }

    public SharePropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
