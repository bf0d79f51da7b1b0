/*
 * Exposes the openContests field of an AccessibilityStateHolder as a Kotlin property reference.
 * The singleton's get casts the receiver (ClassCastException otherwise) and reads the field
 * directly.
 */
package app.actions;

public final class OpenContestsProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenContestsProperty reference = new OpenContestsProperty(AccessibilityStateHolder.class, "openContests", "getOpenContests()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((AccessibilityStateHolder) obj).openContests;
    }

    public OpenContestsProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
