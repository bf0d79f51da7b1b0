/*
 * Property reference registered under the name openConditions whose getter returns the
 * openConditionsFromDetail factory; the view model observes it to emit the conditions content.
 */
package account2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenConditionsProperty extends PropertyReference1Impl {
    public static final OpenConditionsProperty instance = new OpenConditionsProperty(ParticipationIntents.class, "openConditions", "getOpenConditions()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ParticipationIntents) obj).openConditionsFromDetail;
    }

    public OpenConditionsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
