/*
 * Stateless IntentHandler whose handleIntent ignores both the AuthResult and the suspend lambda
 * and returns Unit straight away, so it never suspends.
 */
package app.payment3;

import app.auth.keys.AuthResult;

import app.trading.otp.IntentHandler;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

/* Collector that discards every value it receives. */
public final class NoOpCollector implements IntentHandler {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override // app.trading.otp.IntentHandler
    public final Object handleIntent(AuthResult authResult, SuspendLambda suspendLambda) {
        return Unit.INSTANCE;
    }
}
