/*
 * Singleton reference to TransferIntents.scanCard, selected for transition 1 so that scan intents
 * reach CardEventHandler 0 and its camera permission check.
 */
package app.card.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScanCardPropertyRef extends PropertyReference1Impl {
    public static final ScanCardPropertyRef SCAN_CARD_PROPERTY;

    static {
        ScanCardPropertyRef scanCardPropertyRef = new ScanCardPropertyRef(TransferIntents.class, "scanCard", "getScanCard()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        SCAN_CARD_PROPERTY = scanCardPropertyRef;
    }

    /**
     * Unchecked cast: any receiver other than a TransferIntents throws.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).scanCard;
    }

    public ScanCardPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
