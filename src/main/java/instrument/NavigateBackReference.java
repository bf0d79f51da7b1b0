/*
 * A property reference to InstrumentDetailsIntents.navigateBack, shared through the static
 * instance, which intentFlow uses to pick the back intent stream. get reads the field directly
 * rather than going through reflection.
 */
package instrument;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackReference extends PropertyReference1Impl {
    public static final NavigateBackReference instance = new NavigateBackReference(InstrumentDetailsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InstrumentDetailsIntents) receiver).navigateBack;
    }
}
