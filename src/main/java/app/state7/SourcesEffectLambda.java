/*
 * Suspend action that posts a ReducerFactory to the view model when a changed SelectorField has
 * options to show. invoke keeps the second of its two TransferViewState arguments and the field in
 * a fresh instance's L$0 and L$1, then runs invokeSuspend at once. Variant 0 looks at customValues
 * and posts ReducerFactory(field, 2), while any other variant looks at referrals and posts
 * ReducerFactory(field, 1). createMachine attaches variant 0 to the changeSource holder and
 * variant 1 to the changeDestination holder.
 */
package app.state7;

import app.coroutine.ViewModel;
import app.feature.ReducerFactory;
import app.form3.SelectorField;
import app.menu.SuccessState;
import java.util.List;
import kotlin.Unit;

public final class SourcesEffectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public TransferViewState L$0;
    public SelectorField L$1;
    public final int $r8$classId;
    public final TransferViewModel viewModel;

    public SourcesEffectLambda(int i, TransferViewModel transferViewModel, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.$r8$classId = i;
        this.viewModel = transferViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.$r8$classId;
        TransferViewState transferViewState = (TransferViewState) obj;
        TransferViewState transferViewState2 = (TransferViewState) obj2;
        SelectorField selectorField = (SelectorField) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        switch (i) {
            case 0:
                SourcesEffectLambda sourcesEffectLambda = new SourcesEffectLambda(0, this.viewModel, continuation);
                // The second state, not the first, is the one whose formState is checked in
                // invokeSuspend.
                sourcesEffectLambda.L$0 = transferViewState2;
                sourcesEffectLambda.L$1 = selectorField;
                return sourcesEffectLambda.invokeSuspend(Unit.INSTANCE);
            default:
                SourcesEffectLambda sourcesEffectLambda2 = new SourcesEffectLambda(1, this.viewModel, continuation);
                sourcesEffectLambda2.L$0 = transferViewState2;
                sourcesEffectLambda2.L$1 = selectorField;
                return sourcesEffectLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        // Typed as the ViewModel supertype; post is the one call made on it.
        ViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                TransferViewState transferViewState = this.L$0;
                SelectorField selectorField = this.L$1;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Nothing is posted unless formState is a SuccessState, the field is present and
                // customValues is non-empty. The initial state from createMachine holds
                // LoadingState, so changes that arrive before a success state post nothing.
                if ((transferViewState.formState instanceof SuccessState) && selectorField != null && !selectorField.customValues.isEmpty()) {
                    viewModel.post(new ReducerFactory(selectorField, 2));
                }
                return Unit.INSTANCE;
            default:
                TransferViewState transferViewState2 = this.L$0;
                SelectorField selectorField2 = this.L$1;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if ((transferViewState2.formState instanceof SuccessState) && selectorField2 != null) {
                    List list = selectorField2.referrals;
                    // A null referrals list is treated like an empty one, and no ReducerFactory is
                    // posted for it.
                    if (list != null && !list.isEmpty()) {
                        viewModel.post(new ReducerFactory(selectorField2, 1));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
