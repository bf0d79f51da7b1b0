/*
 * Two suspending reducers keyed on the selected InvestmentPortfolio. invoke builds a new reducer
 * carrying the state and the portfolio, then runs invokeSuspend with Unit. Type 0 picks the
 * opening tab from whether a portfolio exists; any other type stores the portfolio, which may be
 * null, in the state. Both return a copy of the state built by ViewState.copy with a mask naming
 * the one slot that changes.
 */
package app.dashboard;

import app.ralvovo.model.InvestmentPortfolio;

import app.portfolio.PortfolioTab;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class TabSelectionReducer extends SuspendLambda implements Function3
{
  public ViewState state;
  /**
   * Set by invoke with the second argument; null means no portfolio.
   */
  public InvestmentPortfolio account;
  public final int type;
  
  public TabSelectionReducer(int paramInt, Continuation paramContinuation, int paramInt2)
  {
    super(paramInt, paramContinuation);
    type = paramInt2;
  }
  
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3)
  {
    int i0 = type;
    ViewState localViewState = (ViewState)obj;
    InvestmentPortfolio localInvestmentPortfolio = (InvestmentPortfolio)obj2;
    Continuation localContinuation = (Continuation)obj3;
    TabSelectionReducer localRe;
    switch (i0)
    {
    case 0: 
      // Each call gets its own instance, so state and account are not shared between reductions.
      localRe = new TabSelectionReducer(3, localContinuation, 0);
      localRe.state = localViewState;
      localRe.account = localInvestmentPortfolio;
      return localRe.invokeSuspend(Unit.INSTANCE);
    default: 
      localRe = new TabSelectionReducer(3, localContinuation, 1);
      localRe.state = localViewState;
      localRe.account = localInvestmentPortfolio;
      return localRe.invokeSuspend(Unit.INSTANCE);
    }
  }
  
  @Override
  public final Object invokeSuspend(Object obj)
  {
    int i0 = type;
    ViewState localViewState = state;
    InvestmentPortfolio localInvestmentPortfolio;
    switch (i0)
    {
    case 0: 
      localInvestmentPortfolio = account;
      // Rethrows when a failed Result is passed in; invoke passes Unit.
      ResultKt.throwOnFailure(obj);
      // an own portfolio opens on its tab, otherwise the overview is shown
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, localInvestmentPortfolio != null ? PortfolioTab.MyPortfolio : PortfolioTab.Overview, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 16777151);
    default: 
      localInvestmentPortfolio = account;
      ResultKt.throwOnFailure(obj);
      // Mask 16646143 is 0xFDFFFF. Only bit 17, the slot holding the portfolio, is clear, so a
      // null portfolio is stored as null.
      return ViewState.copy(localViewState, null, null, null, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, null, localInvestmentPortfolio, null, false, null, null, null, 16646143);
    }
  }
}
