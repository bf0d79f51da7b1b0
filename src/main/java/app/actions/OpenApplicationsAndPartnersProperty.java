/*
 * Exposes the openApplicationsAndPartners field of an AccessibilityStateHolder as a Kotlin
 * property reference. The shared singleton's get casts the receiver, throwing ClassCastException
 * for any other type, and reads the field directly.
 */
package app.actions;

public final class OpenApplicationsAndPartnersProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenApplicationsAndPartnersProperty reference = new OpenApplicationsAndPartnersProperty(AccessibilityStateHolder.class, "openApplicationsAndPartners", "getOpenApplicationsAndPartners()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((AccessibilityStateHolder) obj).openApplicationsAndPartners;
    }

    public OpenApplicationsAndPartnersProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
