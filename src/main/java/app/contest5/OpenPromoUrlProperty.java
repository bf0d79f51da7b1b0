/*
 * Kotlin property reference to the promo URL intent: get casts its receiver to ContestIntents and
 * returns openPromoUrlIntent. The shared instance is what ContestViewModel passes to intentFlow.
 */
package app.contest5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenPromoUrlProperty extends PropertyReference1Impl {
    public static final OpenPromoUrlProperty instance = new OpenPromoUrlProperty(ContestIntents.class, "openPromoUrl", "getOpenPromoUrl()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get(Object obj) {

        return ((ContestIntents) obj).openPromoUrlIntent;
    }

    public OpenPromoUrlProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
