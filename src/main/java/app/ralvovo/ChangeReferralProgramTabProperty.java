/*
 * Kotlin property reference singleton that reads `changeReferralProgramTab` from a
 * `StatisticsIntentFactories` receiver. The signature string names the getter and its
 * `UiIntentFactory1` return type.
 */
package app.ralvovo;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeReferralProgramTabProperty extends PropertyReference1Impl {
    /**
     * Shared single instance, created with flags 0; the receiver type and property name it reports
     * come from these arguments.
     */
    public static final ChangeReferralProgramTabProperty INSTANCE = new ChangeReferralProgramTabProperty(StatisticsIntentFactories.class, "changeReferralProgramTab", "getChangeReferralProgramTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Throws `ClassCastException` if the receiver is not a `StatisticsIntentFactories`.
        return ((StatisticsIntentFactories) receiver).changeReferralProgramTab;
    }

    public ChangeReferralProgramTabProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
