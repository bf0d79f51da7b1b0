package room.creation;

import app.menu.AuthResult;

import continuations.CoroutineContinuation;

import coroutines.SuspendingLambda;

import functions.QuadFunction;

import intrinsics.CoroutineMarkers;

import kotlin.Unit;

import results.ResultUtils;

/**
 * Coroutine lambda invoked when an error is emitted while creating a room.
 * It does not change the state.
 */
public final class UnexpectedErrorLambda extends SuspendingLambda implements QuadFunction {

    /**
     * The arity is 4: two states, the error and the continuation.
     */
    public UnexpectedErrorLambda(int i, CoroutineContinuation continuation) {
        super(i, continuation);
    }

    /**
     * Entry point for lambda invocation, creates new instance
     * of lambda with the provided arguments
     *
     */
    @Override
    public final Object invoke(Object state1, Object state2, Object error, Object continuation) {
        // The states and the error are dropped. The new instance holds none of them, so the result
        // cannot vary with the error received.
        UnexpectedErrorLambda lambda = new UnexpectedErrorLambda(4, (CoroutineContinuation) continuation);

        // Runs to completion without suspending and always returns Unit.
        return lambda.invokeSuspend(Unit.a);
    }

    /**
     * Main function that runs when an error occurs while creating a room.
     * 
     * @param result The original result value passed to the function
     * @return Unit indicating successful completion
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Marker for suspended coroutine state
        CoroutineMarkers marker = CoroutineMarkers.COROUTINE_SUSPENDED;

        // Rethrow if the result is a failure
        ResultUtils.throwOnFailure(result);

        AuthResult authResult = AuthResult.UnexpectedError;

        // Return Unit as signal of task completion
        return Unit.a;
    }
}
