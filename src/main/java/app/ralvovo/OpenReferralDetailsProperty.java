package app.ralvovo;

/**
 * This is a property reference for openReferralDetailsIntent. get throws ClassCastException for
 * any receiver that is not StatisticsIntentFactories.
 */
public final class OpenReferralDetailsProperty extends f80.a0_2 {
    public static final OpenReferralDetailsProperty instance = new OpenReferralDetailsProperty(StatisticsIntentFactories.class, "openReferralDetails", "getOpenReferralDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((StatisticsIntentFactories) receiver).openReferralDetailsIntent;
    }

    public OpenReferralDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
