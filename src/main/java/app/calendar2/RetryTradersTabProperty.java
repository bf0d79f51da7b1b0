/*
 * Property reference that reads the retryTradersTab intent factory from a TraderScreenIntents
 * receiver through the shared instance built with owner class, name and getter descriptor.
 */
package app.calendar2;

public final class RetryTradersTabProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final RetryTradersTabProperty instance = new RetryTradersTabProperty(TraderScreenIntents.class, "retryTradersTab", "getRetryTradersTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The unchecked cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).retryTradersTab;
    }

    public RetryTradersTabProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
