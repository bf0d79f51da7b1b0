/*
 * Four-argument suspend lambda that forwards a chosen value to the FeatureStore. invoke ignores
 * its first two arguments, takes the value from the third and the continuation from the fourth,
 * and runs a fresh instance with the same mode and store. Mode 0 reads an OptionId and dispatches
 * it as the "account" request. Any other mode reads a plain String and sends an AddWalletAction.
 * Neither path suspends, and both return Unit.
 */
package app.feature;

import app.form3.OptionId;

import kotlin.Unit;

public final class SourceSelectionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4
{
    /**
     * Set on the fresh instance created by invoke, then read by invokeSuspend.
     */
    public String value;
    public final int mode;
    public final FeatureStore store;
    
    public SourceSelectionLambda(final int mode, final FeatureStore store, final kotlin.coroutines.Continuation completion) {
        this.mode = mode;
        this.store = store;
        super(4, completion);
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // The OptionId is unwrapped here and rewrapped in invokeSuspend, so the store
                // receives a new OptionId carrying the same value. A third argument of another
                // type throws ClassCastException.
                final String value = ((OptionId)p3).value;
                final kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)p4;
                final SourceSelectionLambda sourceSelectionLambda = new SourceSelectionLambda(0, this.store, completion);
                sourceSelectionLambda.value = value;
                return sourceSelectionLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // In this mode the third argument must be a String, or ClassCastException is
                // thrown.
                final String s = (String)p3;
                final kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)p4;
                final SourceSelectionLambda sourceSelectionLambda = new SourceSelectionLambda(1, this.store, completion);
                sourceSelectionLambda.value = s;
                return sourceSelectionLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final int mode = this.mode;
        final FeatureStore store = this.store;
        switch (mode) {
            case 0: {
                final String value = this.value;
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if o holds a failed Result; invoke always passes Unit, so execution
                // continues.
                kotlin.ResultKt.throwOnFailure(o);
                // The request key is fixed to "account", matching the key FormFieldCheck tests
                // with a SelectorField check.
                store.dispatchRequest("account", new OptionId(value));
                return Unit.INSTANCE;
            }
            default: {
                final String value = this.value;
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                // The value goes into the action unchanged, with no check for null or empty.
                store.sendAction(new AddWalletAction(value));
                return Unit.INSTANCE;
            }
        }
    }
}
