/*
 * Kotlin property reference that reads the resend intent factory from an IntentFactories receiver;
 * SignInViewModel collects resend intents through this static instance.
 */
package app.compose.lambdas;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResendProperty extends PropertyReference1Impl {
    public static final ResendProperty resend;

    @Override
    public Object get(Object receiver) {
        return ((IntentFactories)receiver).resend;
    }

    static {
        ResendProperty property = new ResendProperty(IntentFactories.class, "resend", "getResend()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        resend = property;
    }

    public ResendProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
