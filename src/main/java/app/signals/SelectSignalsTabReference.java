package app.signals;

import f80.a0_2;

/**
 * Singleton property reference to SignalsIntents.selectSignalsTab, a one-argument intent.
 * SignalsTabFeature selects it as the source of its last reducer. get casts its argument to
 * SignalsIntents.
 */
public final class SelectSignalsTabReference extends a0_2 {

    public static final SelectSignalsTabReference INSTANCE;

    static {
        INSTANCE = new SelectSignalsTabReference(SignalsIntents.class, "selectSignalsTab", "getSelectSignalsTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SignalsIntents) obj).selectSignalsTab;
    }

    public SelectSignalsTabReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
