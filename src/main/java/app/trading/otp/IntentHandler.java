/*
 * One-method contract that takes an AuthResult and a SuspendLambda; TransactionsViewModel stores
 * an implementation in repository.
 */
package app.trading.otp;

import app.auth.keys.AuthResult;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface IntentHandler {

    Object handleIntent(AuthResult result, SuspendLambda config);
}
