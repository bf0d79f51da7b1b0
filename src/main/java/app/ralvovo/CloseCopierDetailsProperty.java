/*
 * Reflective property handle, built once as a shared singleton, that reports the name
 * closeCopierDetails with a no-argument getter descriptor returning UiIntentFactory0, and reads
 * that factory from a StatisticsIntentFactories.
 */
package app.ralvovo;

public final class CloseCopierDetailsProperty extends f80.a0_2 {
    public static final CloseCopierDetailsProperty instance = new CloseCopierDetailsProperty(StatisticsIntentFactories.class, "closeCopierDetails", "getCloseCopierDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((StatisticsIntentFactories) receiver).closeCopierDetailsIntent;
    }

    public CloseCopierDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
