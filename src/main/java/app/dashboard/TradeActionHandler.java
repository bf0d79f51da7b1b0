/*
 * Suspending handlers for trade actions on the dashboard, each bound to a DashboardViewModel.
 * invoke takes the current state, a second ViewState it does not read, the Opened trade and the
 * continuation, then builds a fresh handler of the same type and runs it with Unit. Types 0 and 1
 * turn the trade into a change or close effect for the viewModel, while any other type sends an
 * open-trade event for the trade's symbol. None of them returns a new state; each returns Unit.
 */
package app.dashboard;

import app.chart.model.InstrumentKey;
import app.chart.model.Opened;

import app.ralvovo.model.InvestmentPortfolio;

import app.ui2.CabinetComposables;

import cache.model.Symbol;

import app.state.StateStore;

import app.events.UiEventFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class TradeActionHandler extends SuspendLambda implements Function4<Object, Object, Object, Object, Object>
{
  public ViewState state;
  public Opened action;
  public final int type;
  public final DashboardViewModel viewModel;
  
  public TradeActionHandler(DashboardViewModel paramDashboardViewModel, Continuation paramContinuation, int paramInt)
  {
    super(4, paramContinuation);
    type = paramInt;
    viewModel = paramDashboardViewModel;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
  {
    int i0 = type;
    ViewState localViewState = (ViewState)paramObject1;
    ViewState localRe = (ViewState)paramObject2;
    Opened localOrder = (Opened)paramObject3;
    Continuation localContinuation = (Continuation)paramObject4;
    TradeActionHandler localRe2;
    switch (i0)
    {
    case 0: 
      // Each call gets its own instance, so state and action are not shared between calls; the
      // super arity 4 matches Function4.
      localRe2 = new TradeActionHandler(viewModel, localContinuation, 0);
      localRe2.state = localViewState;
      localRe2.action = localOrder;
      return localRe2.invokeSuspend(Unit.INSTANCE);
    case 1: 
      localRe2 = new TradeActionHandler(viewModel, localContinuation, 1);
      localRe2.state = localViewState;
      localRe2.action = localOrder;
      return localRe2.invokeSuspend(Unit.INSTANCE);
    default: 
      localRe2 = new TradeActionHandler(viewModel, localContinuation, 2);
      localRe2.state = localViewState;
      localRe2.action = localOrder;
      return localRe2.invokeSuspend(Unit.INSTANCE);
    }
  }
  
  @Override
  public final Object invokeSuspend(Object obj)
  {
    int i0 = type;
    DashboardViewModel localDashboardViewModel = viewModel;
    ViewState localViewState;
    Opened localOrder;
    StateStore localStateStore;
    Boolean localBoolean;
    InvestmentPortfolio localInvestmentPortfolio;
    switch (i0)
    {
    case 0: 
      localViewState = state;
      localOrder = action;
      // Rethrows when a failed Result is passed in; invoke passes Unit.
      ResultKt.throwOnFailure(obj);
      // only an own portfolio can act on its trades
      if (localViewState.investmentPortfolio != null)
      {
        // Loading is switched on before the effect goes out; with no portfolio neither step runs
        // and loading keeps its value.
        localStateStore = localDashboardViewModel.loading;
        localBoolean = Boolean.TRUE;
        localStateStore.updateState(null, localBoolean);
        // The effect carries the trade and the group of the portfolio held in the state.
        localDashboardViewModel.sendEffect(new ChangeTradeAction(localOrder, localViewState.investmentPortfolio.group));
      }
      return Unit.INSTANCE;
    case 1: 
      localViewState = state;
      localOrder = action;
      ResultKt.throwOnFailure(obj);
      if (localViewState.investmentPortfolio != null)
      {
        localStateStore = localDashboardViewModel.loading;
        localBoolean = Boolean.TRUE;
        localStateStore.updateState(null, localBoolean);
        // Close follows the change steps one for one; only the effect type differs.
        localDashboardViewModel.sendEffect(new CloseTradeAction(localOrder, localViewState.investmentPortfolio.group));
      }
      return Unit.INSTANCE;
    default: 
      localViewState = state;
      localOrder = action;
      ResultKt.throwOnFailure(obj);
      // This path sends a UI event through tradeComposable.openTrade instead of sendEffect, and
      // leaves loading untouched.
      UiEventFlow localUiEventFlow = localDashboardViewModel.tradeComposable.openTrade;
      Symbol localSymbol = new Symbol(localOrder.symbol);
      localInvestmentPortfolio = localViewState.investmentPortfolio;
      // The account id text is parsed to int for InstrumentKey, so "12345" becomes 12345 while a
      // non-numeric id throws NumberFormatException; without a portfolio the key is null and only
      // the symbol is sent.
      CabinetComposables.dispatchAction(localUiEventFlow, localSymbol, localInvestmentPortfolio != null ? new InstrumentKey(Integer.parseInt(localInvestmentPortfolio.accountId.value), localInvestmentPortfolio.group) : null, null, 12);
      return Unit.INSTANCE;
    }
  }
}
