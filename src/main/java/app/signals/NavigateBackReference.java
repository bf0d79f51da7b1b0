/*
 * Singleton property reference to SignalsIntents.navigateBack, which SignalsTabFeature passes to
 * select for its first handler. get casts its argument to SignalsIntents.
 */
package app.signals;

import f80.a0_2;

public final class NavigateBackReference extends a0_2 {

    public static final NavigateBackReference INSTANCE;

    static {
        INSTANCE = new NavigateBackReference(SignalsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SignalsIntents) obj).navigateBack;
    }

    public NavigateBackReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
