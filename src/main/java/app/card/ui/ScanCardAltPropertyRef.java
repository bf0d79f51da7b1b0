/*
 * Singleton reference to TransferIntents.scanCard, the same property ScanCardPropertyRef reads. It
 * is a separate instance used for transition 2 in createBindings.
 */
package app.card.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScanCardAltPropertyRef extends PropertyReference1Impl {
    public static final ScanCardAltPropertyRef SCAN_CARD_ALT_PROPERTY;

    static {
        ScanCardAltPropertyRef scanCardAltPropertyRef = new ScanCardAltPropertyRef(TransferIntents.class, "scanCard", "getScanCard()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        SCAN_CARD_ALT_PROPERTY = scanCardAltPropertyRef;
    }

    /**
     * A receiver that is not a TransferIntents throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).scanCard;
    }

    public ScanCardAltPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
