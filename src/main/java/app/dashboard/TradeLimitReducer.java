/*
 * Opens the limit calculator for one open trade on the dashboard. invoke creates a fresh reducer
 * of the same type holding the state and the Opened trade, then runs invokeSuspend with Unit. That
 * step builds LimitsConfigParams from the trade, asks the viewModel's dispatcher factory for a
 * CalculatorViewModel, and returns a copy of the state holding the trade and that calculator. The
 * two types differ only in the stop kind and in which existing limit seeds the input field.
 */
package app.dashboard;

import app.chart.model.Opened;
import app.chart.model.StopKind;
import app.chart.model.TradeOrder;

import app.common.util.NumericFieldKt;

import app.compose.util.ComposeUtils;

import app.ralvovo.model.InvestmentPortfolio;

import app.di6.InteractorFactory;

import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class TradeLimitReducer extends SuspendLambda implements Function3<Object, Object, Object, Object>
{
  public ViewState state;
  /**
   * The trade whose limit is edited; set by invoke from the second argument.
   */
  public Opened action;
  public final int type;
  public final DashboardViewModel viewModel;
  
  public TradeLimitReducer(DashboardViewModel paramDashboardViewModel, Continuation paramContinuation, int paramInt)
  {
    super(3, paramContinuation);
    type = paramInt;
    viewModel = paramDashboardViewModel;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    int i0 = type;
    ViewState localViewState = (ViewState)paramObject1;
    Opened localOrder = (Opened)paramObject2;
    Continuation localContinuation = (Continuation)paramObject3;
    TradeLimitReducer localRe;
    switch (i0)
    {
    case 0: 
      // Each call gets its own instance, so state and action are not shared between reductions;
      // the arity 3 matches Function3.
      localRe = new TradeLimitReducer(viewModel, localContinuation, 0);
      localRe.state = localViewState;
      localRe.action = localOrder;
      return localRe.invokeSuspend(Unit.INSTANCE);
    default: 
      localRe = new TradeLimitReducer(viewModel, localContinuation, 1);
      localRe.state = localViewState;
      localRe.action = localOrder;
      return localRe.invokeSuspend(Unit.INSTANCE);
    }
  }
  
  // opens the limit calculator for the order: stop loss for type 0, take profit otherwise
  @Override
  public final Object invokeSuspend(Object obj)
  {
    int i0 = type;
    DashboardViewModel localDashboardViewModel = viewModel;
    ViewState localViewState;
    Opened localOrder;
    InteractorFactory localInteractorFactory;
    BigDecimal localBigDecimal;
    InvestmentPortfolio localInvestmentPortfolio;
    CalculatorViewModel localCalculatorViewModel;
    switch (i0)
    {
    case 0: 
      localViewState = state;
      localOrder = action;
      // Rethrows when a failed Result is passed in; invoke passes Unit.
      ResultKt.throwOnFailure(obj);
      localInteractorFactory = localDashboardViewModel.dispatcher;
      // The current stop loss seeds the calculator field; when none is set the field starts as
      // null.
      localBigDecimal = localOrder.stopLoss;
      localInvestmentPortfolio = localViewState.investmentPortfolio;
      // Volume and open price are turned into text field values, the group is null when the state
      // has no portfolio, and the viewModel's scope is passed in with the params; the result is
      // cast to CalculatorViewModel.
      localCalculatorViewModel = (CalculatorViewModel)localInteractorFactory.invoke(new LimitsConfigParams(StopKind.StopLoss, localBigDecimal != null ? NumericFieldKt.toTextFieldValue(localBigDecimal) : null, localOrder.symbol, true, localOrder.direction, ComposeUtils.toRequestKind(localOrder), NumericFieldKt.toTextFieldValue(localOrder.volume), localOrder.accountId, localInvestmentPortfolio != null ? localInvestmentPortfolio.group : null, new TradeOrder(localOrder.order), NumericFieldKt.toTextFieldValue(localOrder.openPrice), localDashboardViewModel.scope));
      // Mask 10485759 is 0x9FFFFF; its clear bits 21 and 22 are the slots given the trade and the
      // calculator, so only those two values change.
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, localOrder, localCalculatorViewModel, null, 10485759);
    default: 
      localViewState = state;
      localOrder = action;
      ResultKt.throwOnFailure(obj);
      localInteractorFactory = localDashboardViewModel.dispatcher;
      // Same steps as type 0, seeded from the take profit and sent with StopKind.TakeProfit.
      localBigDecimal = localOrder.takeProfit;
      localInvestmentPortfolio = localViewState.investmentPortfolio;
      localCalculatorViewModel = (CalculatorViewModel)localInteractorFactory.invoke(new LimitsConfigParams(StopKind.TakeProfit, localBigDecimal != null ? NumericFieldKt.toTextFieldValue(localBigDecimal) : null, localOrder.symbol, true, localOrder.direction, ComposeUtils.toRequestKind(localOrder), NumericFieldKt.toTextFieldValue(localOrder.volume), localOrder.accountId, localInvestmentPortfolio != null ? localInvestmentPortfolio.group : null, new TradeOrder(localOrder.order), NumericFieldKt.toTextFieldValue(localOrder.openPrice), localDashboardViewModel.scope));
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, localOrder, localCalculatorViewModel, null, 10485759);
    }
  }
}
