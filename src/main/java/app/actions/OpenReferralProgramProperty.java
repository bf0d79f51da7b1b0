/*
 * Exposes the openReferralProgram field of an AccessibilityStateHolder as a Kotlin property
 * reference. The shared singleton's get casts the receiver (ClassCastException for other types)
 * and reads the field directly.
 */
package app.actions;

public final class OpenReferralProgramProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenReferralProgramProperty reference = new OpenReferralProgramProperty(AccessibilityStateHolder.class, "openReferralProgram", "getOpenReferralProgram()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((AccessibilityStateHolder) obj).openReferralProgram;
    }

    public OpenReferralProgramProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
