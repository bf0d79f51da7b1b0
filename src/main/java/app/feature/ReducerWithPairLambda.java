/*
 * Suspend reducers that fold a Pair input into a copy of ViewState. invoke builds a fresh instance
 * per call, stores the state and pair in it, and runs invokeSuspend at once, which returns the new
 * state without suspending. Index 0 writes a Withdrawal and a WalletSourceKind, while index 1
 * writes two Strings.
 */
package app.feature;

import app.payment3.WalletSourceKind;
import app.withdrawal.Withdrawal;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ReducerWithPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public /* synthetic */ ViewState state;
    public /* synthetic */ Pair input;
    /**
     * Chooses the reducer body; invoke passes its own index on to the instance it creates.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ ReducerWithPairLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.index = i2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                // A new instance per call keeps the state and input of overlapping invocations
                // apart.
                ReducerWithPairLambda reducerWithPairLambda = new ReducerWithPairLambda(3, (Continuation) obj3, 0);
                reducerWithPairLambda.state = (ViewState) obj;
                reducerWithPairLambda.input = (Pair) obj2;
                return reducerWithPairLambda.invokeSuspend(Unit.INSTANCE);
            default:
                ReducerWithPairLambda reducerWithPairLambda2 = new ReducerWithPairLambda(3, (Continuation) obj3, 1);
                reducerWithPairLambda2.state = (ViewState) obj;
                reducerWithPairLambda2.input = (Pair) obj2;
                return reducerWithPairLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                Pair pair = this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Mask 589821 (0x8FFFD) clears bit 1 and bits 16 to 18, so the Withdrawal slot,
                // two boolean slots reset to false and the WalletSourceKind slot take these
                // arguments; every set bit keeps the current state's value.
                return ViewState.copy$default(this.state, null, (Withdrawal) pair.getFirst(), null, null, null, null, null, false, false, null, null, null, false, null, null, null, false, false, (WalletSourceKind) pair.getSecond(), 589821);
            default:
                Pair pair2 = this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Mask 1048563 (0xFFFF3) clears only bits 2 and 3, so only the two String slots
                // change, filled from the pair's first and second values.
                return ViewState.copy$default(this.state, null, null, (String) pair2.getFirst(), (String) pair2.getSecond(), null, null, null, false, false, null, null, null, false, null, null, null, false, false, null, 1048563);
        }
    }
}
