/*
 * Property reference to the openAccountDetails intent factory of a ParticipationIntents, which the
 * view model observes to send the account-details effect when the state holds an account.
 */
package account2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAccountDetailsProperty extends PropertyReference1Impl {
    public static final OpenAccountDetailsProperty instance = new OpenAccountDetailsProperty(ParticipationIntents.class, "openAccountDetails", "getOpenAccountDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ParticipationIntents) obj).openAccountDetails;
    }

    public OpenAccountDetailsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
