/*
 * Property reference that reads the navigateBack intent factory from a TraderScreenIntents
 * receiver through the shared instance built with owner class, name and getter descriptor.
 */
package app.calendar2;

public final class NavigateBackProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(TraderScreenIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // The unchecked cast throws ClassCastException for any other receiver type.
        return ((TraderScreenIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
