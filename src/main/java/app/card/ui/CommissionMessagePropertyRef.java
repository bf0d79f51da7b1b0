/*
 * Singleton reference to TransferIntents.showCommissionCoveredByCompanyMessage. createBindings
 * selects it for transition 21, whose handler, CardEventHandler 1, shows a DialogFactory dialog.
 */
package app.card.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CommissionMessagePropertyRef extends PropertyReference1Impl {
    public static final CommissionMessagePropertyRef COMMISSION_MESSAGE_PROPERTY;

    static {
        CommissionMessagePropertyRef commissionMessagePropertyRef = new CommissionMessagePropertyRef(TransferIntents.class, "showCommissionCoveredByCompanyMessage", "getShowCommissionCoveredByCompanyMessage()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        COMMISSION_MESSAGE_PROPERTY = commissionMessagePropertyRef;
    }

    /**
     * Reads the field directly; the receiver must be a TransferIntents, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).showCommissionCoveredByCompanyMessage;
    }

    public CommissionMessagePropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
