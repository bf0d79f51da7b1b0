/*
 * Runs one of three suspend actions on a PositionViewModel, chosen by an index fixed at
 * construction. invoke takes four arguments and uses the continuation to start a fresh instance
 * with the same index. invokeSuspend then acts on the presenter and returns Unit without
 * suspending.
 */
package app.chart.flow;

import app.chart.model.PendingOrder;
import app.chart.model.Position;
import app.form.ProviderFactory;
import app.trade.close.PartialCloseContent;
import kotlin.Unit;

public final class EffectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final PositionViewModel presenter;
    public final int index;

    public EffectCoroutine(PositionViewModel presenter, kotlin.coroutines.Continuation completion, int i) {
        super(4, completion);
        this.index = i;
        this.presenter = presenter;
    }

    /**
     * Each call builds a new instance with the same presenter and index, bound to the given
     * continuation, and runs it at once.
     */
    @Override
    public final Object invoke(Object object1, Object object2, Object object3, Object object4) {
        int index = this.index;
        ViewState state1 = (ViewState)object1;
        ViewState state2 = (ViewState)object2;
        Unit unit = (Unit)object3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)object4;

        switch (index) {
            case 0:
                return new EffectCoroutine(this.presenter, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new EffectCoroutine(this.presenter, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new EffectCoroutine(this.presenter, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Index 0 calls j on the presenter, index 1 passes CardStatus.INSTANCE to e, and any other
     * index handles the current position.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        int index = this.index;
        PositionViewModel presenter = this.presenter;
        ProviderFactory providerFactory;
        AboutModelCompanion content;
        Unit unit = Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (index) {
            case 0:
                // Rethrows if the value passed in is a failed Result, so no action runs after a
                // failure.
                kotlin.ResultKt.throwOnFailure(object);
                presenter.j();
                return unit;
            case 1:
                kotlin.ResultKt.throwOnFailure(object);
                presenter.e(CardStatus.INSTANCE);
                return unit;
            default:
                kotlin.ResultKt.throwOnFailure(object);
                // The position is read when the coroutine runs, not when it was built, so a
                // position set in between is the one acted on.
                Position position = presenter.position;
                // Pending orders get a close alert; other positions are forwarded as an effect
                if (position instanceof PendingOrder) {
                    providerFactory = new ProviderFactory(4, presenter);
                    presenter.q(PartialCloseContent.buildCloseAlertState(providerFactory));
                } else {
                    content = new AboutModelCompanion(position);
                    presenter.e(content);
                }
                return unit;
        }
    }
}
