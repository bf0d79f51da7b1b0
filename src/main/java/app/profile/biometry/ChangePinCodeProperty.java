/*
 * Kotlin property reference to the changePinCode intent factory of SecurityIntents.
 * SecurityViewModel passes the one shared changePinCodeRef to intentFlow, and get reads
 * changePinCodeIntent from a receiver that must be a SecurityIntents.
 */
package app.profile.biometry;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangePinCodeProperty extends PropertyReference1Impl {
    public static final ChangePinCodeProperty changePinCodeRef = new ChangePinCodeProperty(SecurityIntents.class, "changePinCode", "getChangePinCode()Lru/evlarex/mvi/UiIntentFactory0;",
            0);

    @Override
    public Object get(Object receiver) {
        return ((SecurityIntents) receiver).changePinCodeIntent;
    }

    public ChangePinCodeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
