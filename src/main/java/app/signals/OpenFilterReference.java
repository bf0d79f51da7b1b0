package app.signals;

import f80.a0_2;

/**
 * Singleton property reference to SignalsIntents.openFilter. SignalsTabFeature selects it for the
 * handler that dispatches CardStatus. get casts its argument to SignalsIntents.
 */
public final class OpenFilterReference extends a0_2 {

    public static final OpenFilterReference INSTANCE;

    static {
        INSTANCE = new OpenFilterReference(SignalsIntents.class, "openFilter", "getOpenFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SignalsIntents) obj).openFilter;
    }

    public OpenFilterReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
