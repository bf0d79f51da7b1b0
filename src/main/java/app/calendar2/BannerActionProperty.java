/*
 * Property reference that reads the bannerAction intent factory from a TraderScreenIntents
 * receiver, using the shared instance built with owner class, name and getter descriptor.
 */
package app.calendar2;

public final class BannerActionProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final BannerActionProperty instance = new BannerActionProperty(TraderScreenIntents.class, "bannerAction", "getBannerAction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast without a check, so any other type throws ClassCastException.
        return ((TraderScreenIntents) receiver).bannerAction;
    }

    public BannerActionProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
