/*
 * Two suspend reducers over ViewState for the condition consent check. invoke makes a fresh
 * instance holding the state and runs invokeSuspend immediately, which returns a state without
 * suspending. Index 0 writes the negation of conditionChecked and adjusts the consent error, while
 * index 1 raises the error when submission is blocked.
 */
package app.feature;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class UpdateSubmitEnabledLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public /* synthetic */ ViewState state;
    public final /* synthetic */ int index;

    public /* synthetic */ UpdateSubmitEnabledLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.index = i2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                Unit unit = (Unit) obj2;
                UpdateSubmitEnabledLambda updateSubmitEnabledLambda = new UpdateSubmitEnabledLambda(3, (Continuation) obj3, 0);
                updateSubmitEnabledLambda.state = (ViewState) obj;
                return updateSubmitEnabledLambda.invokeSuspend(Unit.INSTANCE);
            default:
                Unit unit2 = (Unit) obj2;
                UpdateSubmitEnabledLambda updateSubmitEnabledLambda2 = new UpdateSubmitEnabledLambda(3, (Continuation) obj3, 1);
                updateSubmitEnabledLambda2.state = (ViewState) obj;
                return updateSubmitEnabledLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The value of conditionChecked before the copy drives both slots written below.
                boolean z = this.state.conditionChecked;
                // Mask 851967 (0xCFFFF) clears bits 16 and 17. The bit-16 slot becomes
                // !conditionChecked, and the bit-17 slot becomes false if conditionChecked was
                // false, otherwise it keeps conditionConsentError; for example, checked true with
                // error true gives false and true.
                return ViewState.copy$default(this.state, null, null, null, null, null, null, null, false, false, null, null, null, false, null, null, null, !z, !z ? false : this.state.conditionConsentError, null, 851967);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Mask 917503 (0xDFFFF) clears only bit 17, setting that slot true when the state
                // is saved crypto and unchecked, the same case in which StateEffectLambda skips
                // submit; otherwise the same state object is returned unchanged.
                return (this.state.isSavedCrypto() && !this.state.conditionChecked) ? ViewState.copy$default(this.state, null, null, null, null, null, null, null, false, false, null, null, null, false, null, null, null, false, true, null, 917503) : this.state;
        }
    }
}
