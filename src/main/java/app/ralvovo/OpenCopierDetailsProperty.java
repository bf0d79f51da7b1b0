package app.ralvovo;

/**
 * This is a property reference for openCopierDetailsIntent. get throws ClassCastException for any
 * receiver that is not StatisticsIntentFactories.
 */
public final class OpenCopierDetailsProperty extends f80.a0_2 {
    public static final OpenCopierDetailsProperty instance = new OpenCopierDetailsProperty(StatisticsIntentFactories.class, "openCopierDetails", "getOpenCopierDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((StatisticsIntentFactories) receiver).openCopierDetailsIntent;
    }

    public OpenCopierDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
