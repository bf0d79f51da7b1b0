/*
 * Handles a trade action as a four-argument suspend lambda. invoke receives two view states, the
 * chosen Position and a continuation, then builds a fresh instance bound to the same view model
 * and variant. It stores the position in trade and runs invokeSuspend at once. Variant 0 changes
 * the trade, asking for confirmation first when it is a pending order; variant 1 opens its
 * details; any other variant opens take-profit setup. No step suspends, so each call finishes
 * synchronously with Unit.
 */
package app.compose4;

import actions.ConfirmActions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dialogs.Snackbar;
import functions.QuadFunction;
import app.chart.model.PendingOrder;
import app.chart.model.Position;
import app.coroutine.ViewModel;
import results.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class LoadTradeCoroutine extends SuspendLambda implements QuadFunction {
  /**
   * Set by invoke on the fresh instance before invokeSuspend reads it.
   */
  public Position trade;
  public final int variant;
  public final PortfolioViewModel viewModel;

  public LoadTradeCoroutine(PortfolioViewModel portfolioViewModel, Continuation continuation, int variant) {
    this.variant = variant;
    this.viewModel = portfolioViewModel;
    super(4, continuation);
  }

  @Override
  public final Object invokeSuspend(Object state) {
    ViewModel portfolioViewModel = this.viewModel;
    switch (this.variant) {
      case 0:
        Position position = this.trade;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any event is sent.
        ResultUtils.throwOnFailure(state);
        // Pending orders ask for confirmation first
        if (position instanceof PendingOrder) {
            // The snackbar's action is built from the view model and the position; no change event
            // is dispatched on this path.
            portfolioViewModel.showSnackbar(Snackbar.withAction(new ConfirmActions(26, portfolioViewModel, position)));
        } else {
            portfolioViewModel.dispatch(new ChangeTradeEvent(position));
        }
        return Unit.INSTANCE;
      case 1:
        Position position2 = this.trade;
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(state);
        portfolioViewModel.dispatch(new TradeDetailsEvent(position2));
        return Unit.INSTANCE;
      default:
        Position position3 = this.trade;
        CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(state);
        portfolioViewModel.dispatch(new TakeProfitEvent(position3));
        return Unit.INSTANCE;
      }
  }

  @Override
  public final Object invoke(Object $dummy0, Object $dummy1, Object obj, Object obj2) {
    // Both view state arguments are unused; only the position and continuation matter.
    ViewState dummy0 = (ViewState) $dummy0;
    ViewState viewState = (ViewState) $dummy1;
    Position position = (Position) obj;
    Continuation continuation = (Continuation) obj2;
    switch (this.variant) {
      case 0:
        // A new instance per call keeps each trade in its own object instead of overwriting the
        // trade field of this one.
        LoadTradeCoroutine continuation2 = new LoadTradeCoroutine(this.viewModel, continuation, 0);
        continuation2.trade = position;
        return continuation2.invokeSuspend(Unit.INSTANCE);
      case 1:
        LoadTradeCoroutine continuation3 = new LoadTradeCoroutine(this.viewModel, continuation, 1);
        continuation3.trade = position;
        return continuation3.invokeSuspend(Unit.INSTANCE);
      default:
        LoadTradeCoroutine continuation4 = new LoadTradeCoroutine(this.viewModel, continuation, 2);
        continuation4.trade = position;
        return continuation4.invokeSuspend(Unit.INSTANCE);
    }
  }
}
