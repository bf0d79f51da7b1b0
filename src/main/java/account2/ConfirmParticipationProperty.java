/*
 * Property reference that reads the confirmParticipation intent factory from a
 * ParticipationIntents, so the view model can observe that intent.
 */
package account2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmParticipationProperty extends PropertyReference1Impl {
    public static final ConfirmParticipationProperty instance = new ConfirmParticipationProperty(ParticipationIntents.class, "confirmParticipation", "getConfirmParticipation()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so an argument that is not a ParticipationIntents throws
        // ClassCastException.
        return ((ParticipationIntents) obj).confirmParticipation;
    }

    public ConfirmParticipationProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
