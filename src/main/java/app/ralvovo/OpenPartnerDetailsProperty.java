package app.ralvovo;

/**
 * This is a property reference for openPartnerDetailsIntent. get throws ClassCastException for any
 * receiver that is not StatisticsIntentFactories.
 */
public final class OpenPartnerDetailsProperty extends f80.a0_2 {
    public static final OpenPartnerDetailsProperty instance = new OpenPartnerDetailsProperty(StatisticsIntentFactories.class, "openPartnerDetails", "getOpenPartnerDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((StatisticsIntentFactories) receiver).openPartnerDetailsIntent;
    }

    public OpenPartnerDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
