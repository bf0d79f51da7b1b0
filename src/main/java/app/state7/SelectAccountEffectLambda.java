/*
 * Suspend action that turns a chosen OptionId into a form request on TransferViewModel: variant 0
 * dispatches it under the key "account", any other variant under "referral". invoke reads the
 * option's string value and stores it in L$0 of a fresh instance bound to the same view model and
 * continuation. It then runs invokeSuspend at once, which wraps the string back into a new
 * OptionId. createMachine attaches variant 0 to the selectSource holder and variant 1 to the
 * selectDestination holder.
 */
package app.state7;

import app.form3.OptionId;
import kotlin.Unit;

public final class SelectAccountEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Carries the option's raw string from invoke to invokeSuspend.
     */
    public String L$0;
    public final int $r8$classId;
    public final TransferViewModel viewModel;

    public SelectAccountEffectLambda(int i, TransferViewModel transferViewModel, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.$r8$classId = i;
        this.viewModel = transferViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.$r8$classId;
        TransferViewState transferViewState = (TransferViewState) obj;
        TransferViewState transferViewState2 = (TransferViewState) obj2;
        OptionId optionId = (OptionId) obj3;
        switch (i) {
            case 0:
                // obj3 must be a non-null OptionId; a null value throws NullPointerException here,
                // before any request is made.
                String str = optionId.value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
                SelectAccountEffectLambda selectAccountEffectLambda = new SelectAccountEffectLambda(0, this.viewModel, continuation);
                selectAccountEffectLambda.L$0 = str;
                return selectAccountEffectLambda.invokeSuspend(Unit.INSTANCE);
            default:
                String str2 = optionId.value;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj4;
                SelectAccountEffectLambda selectAccountEffectLambda2 = new SelectAccountEffectLambda(1, this.viewModel, continuation2);
                selectAccountEffectLambda2.L$0 = str2;
                return selectAccountEffectLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        TransferViewModel transferViewModel = this.viewModel;
        switch (i) {
            case 0:
                String str = this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // TransferViewModel.dispatchRequest calls its super first, then tests this key
                // with ReferralViewModel.isTrackedKey before launching SubmitDebounceLambda.
                transferViewModel.dispatchRequest("account", new OptionId(str));
                return Unit.INSTANCE;
            default:
                String str2 = this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                transferViewModel.dispatchRequest("referral", new OptionId(str2));
                return Unit.INSTANCE;
        }
    }
}
