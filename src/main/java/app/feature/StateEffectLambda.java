/*
 * Three suspend effects that read a ViewState and act on the FeatureStore: one submits, one
 * requests card verification, and one emits an action carrying the saved card methods, each only
 * when the state allows it. invoke creates a fresh instance holding the state and continuation and
 * runs invokeSuspend at once. invokeSuspend never suspends and always returns Unit. The third
 * argument is cast to Unit.
 */
package app.feature;

import app.finance.CardMethod;
import app.withdrawal.Withdrawal;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final /* synthetic */ class StateEffectLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public /* synthetic */ ViewState state;
    public final /* synthetic */ int index;
    /**
     * The store that each effect acts on, handed on to every instance that invoke creates.
     */
    public final /* synthetic */ FeatureStore viewModel;

    public /* synthetic */ StateEffectLambda(int i, FeatureStore featureStore, Continuation continuation) {
        super(4, continuation);
        this.index = i;
        this.viewModel = featureStore;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.index) {
            case 0:
                // A non-null third argument of any type other than Unit fails this cast with
                // ClassCastException before the effect runs.
                Unit unit = (Unit) obj3;
                StateEffectLambda stateEffectLambda = new StateEffectLambda(0, this.viewModel, (Continuation) obj4);
                stateEffectLambda.state = (ViewState) obj;
                return stateEffectLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                Unit unit2 = (Unit) obj3;
                StateEffectLambda stateEffectLambda2 = new StateEffectLambda(1, this.viewModel, (Continuation) obj4);
                stateEffectLambda2.state = (ViewState) obj;
                return stateEffectLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                Unit unit3 = (Unit) obj3;
                StateEffectLambda stateEffectLambda3 = new StateEffectLambda(2, this.viewModel, (Continuation) obj4);
                stateEffectLambda3.state = (ViewState) obj;
                return stateEffectLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CardMethod cardMethod;
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Submission is held back only when the state is saved crypto and the condition is
                // unchecked; for example, saved crypto with conditionChecked false skips submit,
                // while any state that is not saved crypto submits.
                if (!this.state.isSavedCrypto() || this.state.conditionChecked) {
                    this.viewModel.submit();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Withdrawal withdrawal = this.state.destination;
                // Needs both a destination and its walletId; if either is null, no
                // VerifyCardAction is dispatched.
                if ((withdrawal != null ? withdrawal.walletId : null) != null) {
                    FeatureStore featureStore = this.viewModel;
                    String str = withdrawal.walletId;
                    featureStore.dispatch(new VerifyCardAction(str));
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List list = this.state.savedCardMethods;
                // Emits only when there is more than one saved card method and one is selected; a
                // single saved card or a null list emits nothing.
                if (list != null && list.size() > 1 && (cardMethod = this.state.selectedCardMethod) != null) {
                    List<CardMethod> list2 = this.state.savedCardMethods;
                    this.viewModel.emitAction(new ItemsActionFactory(list2, cardMethod, 0));
                }
                return Unit.INSTANCE;
        }
    }
}
