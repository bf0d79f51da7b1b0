package app.ralvovo;

/**
 * This is a property reference for openCopyingPartnersIntent. get throws ClassCastException for
 * any receiver that is not StatisticsIntentFactories.
 */
public final class OpenCopyingPartnersProperty extends f80.a0_2 {
    public static final OpenCopyingPartnersProperty instance = new OpenCopyingPartnersProperty(StatisticsIntentFactories.class, "openCopyingPartners", "getOpenCopyingPartners()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((StatisticsIntentFactories) receiver).openCopyingPartnersIntent;
    }

    public OpenCopyingPartnersProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
