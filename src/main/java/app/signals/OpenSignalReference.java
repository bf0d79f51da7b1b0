package app.signals;

import f80.a0_2;

/**
 * Singleton property reference to SignalsIntents.openSignal, a one-argument intent.
 * SignalsTabFeature selects it for its ActionSuspendLambda handler.
 */
public final class OpenSignalReference extends a0_2 {

    public static final OpenSignalReference INSTANCE;

    static {
        INSTANCE = new OpenSignalReference(SignalsIntents.class, "openSignal", "getOpenSignal()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SignalsIntents) obj).openSignal;
    }

    public OpenSignalReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
