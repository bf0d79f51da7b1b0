/*
 * Reducer that places a SelectorField into a TransferViewState, or returns the state as it was
 * when the field is null. invoke stores the state and field in a fresh instance's L$0 and L$1 and
 * runs invokeSuspend at once with Unit. Variant 0 passes the field to TransferViewState.copy as
 * its second value with 125, and any other variant passes it as the third value with 123.
 * createMachine uses variant 0 for the holder built with SuspendLookup 25 and variant 1 for the
 * one built with 26.
 */
package app.state7;

import app.form3.SelectorField;
import kotlin.Unit;

public final class UpdateSelectionEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Carries the state and field from invoke into invokeSuspend.
     */
    public TransferViewState L$0;
    public SelectorField L$1;
    public final int $r8$classId;

    public UpdateSelectionEffectLambda(int i, kotlin.coroutines.Continuation continuation, int i2) {
        // The arity goes to SuspendLambda; invoke and createMachine both pass 3.
        super(i, continuation);
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$r8$classId;
        TransferViewState transferViewState = (TransferViewState) obj;
        SelectorField selectorField = (SelectorField) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (i) {
            case 0:
                UpdateSelectionEffectLambda updateSelectionEffectLambda = new UpdateSelectionEffectLambda(3, continuation, 0);
                updateSelectionEffectLambda.L$0 = transferViewState;
                updateSelectionEffectLambda.L$1 = selectorField;
                return updateSelectionEffectLambda.invokeSuspend(Unit.INSTANCE);
            default:
                UpdateSelectionEffectLambda updateSelectionEffectLambda2 = new UpdateSelectionEffectLambda(3, continuation, 1);
                updateSelectionEffectLambda2.L$0 = transferViewState;
                updateSelectionEffectLambda2.L$1 = selectorField;
                return updateSelectionEffectLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                TransferViewState transferViewState = this.L$0;
                SelectorField selectorField = this.L$1;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Example: a null field returns the very same TransferViewState object, so the
                // state is unchanged, while a non-null field yields a new copy.
                return selectorField != null ? TransferViewState.copy(transferViewState, null, selectorField, null, null, null, null, false, 125) : transferViewState;
            default:
                TransferViewState transferViewState2 = this.L$0;
                SelectorField selectorField2 = this.L$1;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return selectorField2 != null ? TransferViewState.copy(transferViewState2, null, null, selectorField2, null, null, null, false, 123) : transferViewState2;
        }
    }
}
