/*
 * Two suspend reducers that put a string into a copy of PaymentMethodsViewState. invoke stores the
 * state and text on a new instance of the same variant and runs invokeSuspend at once, never
 * suspending. Both variants build the identical copy, passing the text with mask 12287, so they
 * differ only in the variant number a caller picks.
 */
package app.crypto;

import kotlin.Unit;

public final class StringUpdateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * state and text are filled by invoke just before invokeSuspend runs. A null text passes the
     * cast and goes into the copy as is.
     */
    public PaymentMethodsViewState state;
    public String text;
    public final int variant;

    public StringUpdateLambda(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        PaymentMethodsViewState state = (PaymentMethodsViewState) o;
        String text = (String) o1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        switch (variant) {
            case 0:
                {
                    StringUpdateLambda lambda = new StringUpdateLambda(3, continuation, 0);
                    lambda.state = state;
                    lambda.text = text;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            // Any variant other than 0 is treated as 1.
            default:
                {
                    StringUpdateLambda lambda = new StringUpdateLambda(3, continuation, 1);
                    lambda.state = state;
                    lambda.text = text;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (this.variant) {
            case 0:
                {
                    PaymentMethodsViewState state = this.state;
                    String text = this.text;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // invoke always resumes with Unit, so throwOnFailure does not throw here.
                    kotlin.ResultKt.throwOnFailure(o);
                    // Only the text is a new value. The mask makes copy$default keep every other
                    // field from state.
                    return PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, false, false, false, false, text, 12287);
                }
            default:
                {
                    PaymentMethodsViewState state = this.state;
                    String text = this.text;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(o);
                    return PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, false, false, false, false, text, 12287);
                }
        }
    }
}
