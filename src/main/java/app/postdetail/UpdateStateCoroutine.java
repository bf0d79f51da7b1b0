/*
 * Reducer for two no-argument intents. Variant 0 marks the state as sending when a comment may be
 * sent, and variant 1 resets the sixth field when no comment is sending. Each call creates a fresh
 * instance that holds the state and runs its body at once, so the new state returns without
 * suspending.
 */
package app.postdetail;

import kotlin.Unit;

public final class UpdateStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    /**
     * Set by invoke just before invokeSuspend runs; because each call gets a fresh instance, calls
     * never share this field.
     */
    public PostDetailViewState state;

    public UpdateStateCoroutine(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        this.variant = variant;
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.variant;
        PostDetailViewState viewState = (PostDetailViewState) obj;
        // The payload is cast to Unit, so any other value throws ClassCastException.
        Unit unit = (Unit) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (kind) {
            case 0:
                UpdateStateCoroutine sendReducer = new UpdateStateCoroutine(3, continuation, 0);
                sendReducer.state = viewState;
                return sendReducer.invokeSuspend(Unit.a);
            default:
                UpdateStateCoroutine cancelReducer = new UpdateStateCoroutine(3, continuation, 1);
                cancelReducer.state = viewState;
                return cancelReducer.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.variant) {
            case 0:
                PostDetailViewState it = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke always passes Unit.a, so this does not throw on that path.
                kotlin.ResultKt.throwOnFailure($result);
                // Mask 63 keeps every field except the sending flag
                if (PostDetailViewStates.canSendComment(it)) {
                    // Worked mask: 63 = 0b0111111, so the six low bits keep their fields and the
                    // clear seventh bit lets the passed true through.
                    return PostDetailViewState.copy(it, null, null, null, null, null, null, true, 63);
                }
                return it;
            default:
                PostDetailViewState it2 = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                // While a comment is sending, a cancel is ignored and the same state object is
                // returned.
                if (it2.isSending) {
                    return it2;
                }
                // Mask 95 clears only the sixth field
                return PostDetailViewState.copy(it2, null, null, null, null, null, null, false, 95);
        }
    }
}
