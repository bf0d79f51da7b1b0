/*
 * Reflective property reference to the navigateBack field of PostIntents through the shared
 * instance; get casts its receiver, so other receiver types throw ClassCastException.
 */
package app.postdetail;

public final class NavigateBackProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(PostIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
