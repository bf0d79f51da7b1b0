package app.compose.lambdas;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin property reference that reads the verify intent factory from an IntentFactories receiver;
 * SignInViewModel collects verify intents through this static instance.
 */
public final class VerifyProperty extends PropertyReference1Impl {
    public static final VerifyProperty verify;

    @Override
    public Object get(Object receiver) {
        return ((IntentFactories)receiver).verify;
    }

    static {
        VerifyProperty property = new VerifyProperty(IntentFactories.class, "verify", "getVerify()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        verify = property;
    }

    public VerifyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
