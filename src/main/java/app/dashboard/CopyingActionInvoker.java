/*
 * Button callback for the copying actions on a shown trader: it keeps the intents holder and the
 * ViewState it was built with, and on invoke dispatches one copying intent with state.trader as
 * the payload, returning Unit.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyingActionInvoker implements Function0
{
  public final int type;
  public final PortfolioIntents intents;
  public final ViewState state;
  
  public CopyingActionInvoker(PortfolioIntents paramPortfolioIntents, ViewState paramViewState, int paramInt)
  {
    type = paramInt;
    intents = paramPortfolioIntents;
    state = paramViewState;
  }
  
  // type selects which copying intent is sent for the shown trader
  @Override
  public final Object invoke()
  {
    switch (type)
    {
    case 0: 
      intents.startCopyingIntent.dispatch(state.trader);
      return Unit.INSTANCE;
    case 1: 
      intents.configureCopyingIntent.dispatch(state.trader);
      return Unit.INSTANCE;
    // Any type other than 0 or 1 lands here, so an unknown value stops copying.
    default: 
      intents.stopCopyingIntent.dispatch(state.trader);
      return Unit.INSTANCE;
    }
  }
}
