/*
 * Runs one of two effect bodies, chosen by mode, against the screen's ViewState. Mode 0 handles a
 * copying-status change: if the state has a selected copier, it sends to the repository's
 * updatesState when that copier is open and to subscriptionState otherwise. Mode 1 sets
 * copyingEnabled to TRUE only if it holds null, then emits a StatisticsTab for the current
 * statistic tab. invoke builds a fresh instance holding the given state and runs its body at once,
 * so the instance registered in CopyingViewModel serves only as a template.
 */
package app.ralvovo;

import app.ralvovo.model.TradeRecord;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.functions.QuadFunction;
import app.result.ResultUtils;
import app.traders.TradersViewModel;
import app.ui2.ActionSender;

import kotlin.Unit;

public final class CopyingSuspendAction extends SuspendLambda implements QuadFunction {

    /**
     * Null on the registered template; invoke sets it on each fresh copy before invokeSuspend
     * reads it.
     */
    public ViewState state;
    public final int mode;
    public final CopyingViewModel viewModel;

    public CopyingSuspendAction(CopyingViewModel copyingViewModel, Continuation continuation, int mode) {
        // Arity 4 matches the four arguments that invoke receives.
        super(4, continuation);
        this.mode = mode;
        this.viewModel = copyingViewModel;
    }

    @Override
    public final Object invoke(Object state, Object newState, Object unit, Object continuation) {
        switch (this.mode) {
            case 0:
                CopyingSuspendAction action = new CopyingSuspendAction(this.viewModel, (Continuation) continuation, 0);
                action.state = (ViewState) state;
                return action.invokeSuspend(Unit.INSTANCE);
            default:
                CopyingSuspendAction action2 = new CopyingSuspendAction(this.viewModel, (Continuation) continuation, 1);
                action2.state = (ViewState) state;
                return action2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure result.
                ResultUtils.throwOnFailure(result);
                TradersViewModel repository = this.viewModel.repository;
                TradeRecord closeItemUiModel = this.state.selectedCopier;
                // With no selected copier, nothing is sent.
                if (closeItemUiModel != null) {
                    if (closeItemUiModel.isOpen()) {
                        ActionSender.send(repository.updatesState, null, 3);
                    } else {
                        ActionSender.send(repository.subscriptionState, null, 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                CopyingViewModel copyingViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = copyingViewModel.copyingEnabled;
                Boolean bool = Boolean.TRUE;
                // Changes the value only when it is currently null; a held true or false stays as
                // it is.
                mutableStateFlow.compareAndSet(null, bool);
                copyingViewModel.emit(new StatisticsTab(this.state.statisticCurrentTab));
                return Unit.INSTANCE;
        }
    }
}
