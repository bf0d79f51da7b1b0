/*
 * Kotlin property reference to the toggleBiometry intent factory of SecurityIntents.
 * SecurityViewModel passes the shared toggleBiometryRef to intentFlow, and get reads
 * toggleBiometryIntent from a receiver that must be a SecurityIntents.
 */
package app.profile.biometry;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleBiometryProperty extends PropertyReference1Impl {
    public static final ToggleBiometryProperty toggleBiometryRef = new ToggleBiometryProperty(SecurityIntents.class, "toggleBiometry",
            "getToggleBiometry()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get(Object receiver) {
        return ((SecurityIntents) receiver).toggleBiometryIntent;
    }

    public ToggleBiometryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
