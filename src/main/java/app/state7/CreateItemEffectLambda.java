/*
 * Suspend combiner that turns an optional InputField and a String into a TransferAmountField, or
 * into null when there is no field. invoke copies its two arguments into a fresh instance's L$0
 * and L$1 and at once runs invokeSuspend on it with Unit. Both $r8$classId variants compute the
 * same result. TransferViewModel.createMachine uses variant 0 as the combining function of a
 * FlowCombiner.
 */
package app.state7;

import app.form3.InputField;
import kotlin.Unit;
import transfer.TransferAmountField;

public final class CreateItemEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public InputField L$0;
    public String L$1;
    public final int $r8$classId;

    /**
     * The first argument goes to SuspendLambda as its arity; invoke passes 3 and createMachine
     * passes 3.
     */
    public CreateItemEffectLambda(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$r8$classId;
        InputField inputField = (InputField) obj;
        String str = (String) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (i) {
            case 0:
                // A fresh instance holds the arguments, so this lambda's own L$0 and L$1 are left
                // untouched across calls.
                CreateItemEffectLambda createItemEffectLambda = new CreateItemEffectLambda(3, continuation, 0);
                createItemEffectLambda.L$0 = inputField;
                createItemEffectLambda.L$1 = str;
                return createItemEffectLambda.invokeSuspend(Unit.INSTANCE);
            default:
                CreateItemEffectLambda createItemEffectLambda2 = new CreateItemEffectLambda(3, continuation, 1);
                createItemEffectLambda2.L$0 = inputField;
                createItemEffectLambda2.L$1 = str;
                return createItemEffectLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                InputField inputField = this.L$0;
                String str = this.L$1;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke passes Unit.INSTANCE here, which is not a failed Result, so no exception
                // is thrown on that path.
                kotlin.ResultKt.throwOnFailure(obj);
                return inputField != null ? new TransferAmountField(inputField, str) : null;
            default:
                InputField inputField2 = this.L$0;
                String str2 = this.L$1;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return inputField2 != null ? new TransferAmountField(inputField2, str2) : null;
        }
    }
}
