/*
 * Property reference to the openMore intent factory of a ParticipationIntents, which the view
 * model observes to send the open-more effect.
 */
package account2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenMoreProperty extends PropertyReference1Impl {
    public static final OpenMoreProperty instance = new OpenMoreProperty(ParticipationIntents.class, "openMore", "getOpenMore()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ParticipationIntents) obj).openMore;
    }

    public OpenMoreProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
