/*
 * Declares the UI intents of the portfolio dashboard, each a factory built once by the inherited
 * noArgIntent or argIntent from its name. UiIntentFactory0 fields carry no payload, while
 * UiIntentFactory1 fields take one value, as CopyingActionInvoker shows when it dispatches the
 * trader. The property reference classes of this package read these fields by casting a receiver
 * to this type, and their name strings match the names given here. Callers such as
 * CopyingActionInvoker reach the fields directly.
 */
package app.dashboard;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class PortfolioIntents extends MviIntentHolder
{
  public final UiIntentFactory0 navigateBackIntent = noArgIntent("navigateBack");
  
  public final UiIntentFactory0 expandChartIntent = noArgIntent("expandChart");
  
  public final UiIntentFactory1 selectTabIntent = argIntent("selectTab");
  
  public final UiIntentFactory1 selectStatisticsTabIntent = argIntent("selectStatisticsTab");
  
  public final UiIntentFactory0 openAllStatisticsIntent = noArgIntent("openAllStatistics");
  
  public final UiIntentFactory0 loadHistoryNextPageIntent = noArgIntent("loadHistoryNextPage");
  
  public final UiIntentFactory1 openHistoryDetailsIntent = argIntent("openHistoryDetails");
  
  public final UiIntentFactory1 openTradeDetailsIntent = argIntent("openTradeDetails");
  
  public final UiIntentFactory0 dismissDeferredTradeDetailsIntent = noArgIntent("dismissDeferredTradeDetails");
  
  /**
   * These three copying intents are dispatched by CopyingActionInvoker with state.trader: type 0
   * starts, 1 configures, any other value stops.
   */
  public final UiIntentFactory1 startCopyingIntent = argIntent("startCopying");
  
  public final UiIntentFactory1 configureCopyingIntent = argIntent("configureCopying");
  
  public final UiIntentFactory1 stopCopyingIntent = argIntent("stopCopying");
  
  public final UiIntentFactory0 openChatIntent = noArgIntent("openChat");
  
  public final UiIntentFactory0 switchFavoriteIntent = noArgIntent("switchFavorite");
  
  /**
   * Read through SetCopyingTakeProfitProperty.
   */
  public final UiIntentFactory0 setCopyingTakeProfitIntent = noArgIntent("setCopyingTakeProfit");
  
  public final UiIntentFactory0 setCopyingStopLossIntent = noArgIntent("setCopyingStopLoss");
  
  /**
   * changeTrade and closeTrade are also exposed through ChangeTradeProperty and
   * CloseTradeProperty.
   */
  public final UiIntentFactory1 changeTradeIntent = argIntent("changeTrade");
  
  public final UiIntentFactory1 closeTradeIntent = argIntent("closeTrade");
  
  public final UiIntentFactory1 openTradeIntent = argIntent("openTrade");
  
  public final UiIntentFactory1 configureTradeTakeProfitIntent = argIntent("configureTradeTakeProfit");
  
  /**
   * Read through ConfigureTradeStopLossProperty.
   */
  public final UiIntentFactory1 configureTradeStopLossIntent = argIntent("configureTradeStopLoss");
  
  /**
   * Quick-limit dismiss takes no payload and confirm takes one; both have property references in
   * this package.
   */
  public final UiIntentFactory0 dismissQuickLimitSetIntent = noArgIntent("dismissQuickLimitSet");
  
  public final UiIntentFactory1 confirmQuickLimitSetIntent = argIntent("confirmQuickLimitSet");
  
  public final UiIntentFactory1 clearQuickLimitIntent = argIntent("clearQuickLimit");
  
  public final UiIntentFactory1 configureTrailingStopIntent = argIntent("configureTrailingStop");
  
  public final UiIntentFactory0 dismissTrailingStopIntent = noArgIntent("dismissTrailingStop");
  
  public final UiIntentFactory1 changeTrailingStopIntent = argIntent("changeTrailingStop");
  
  public final UiIntentFactory0 confirmTrailingStopIntent = noArgIntent("confirmTrailingStop");
  
  public final UiIntentFactory0 clearTrailingStopIntent = noArgIntent("clearTrailingStop");
  
  public PortfolioIntents()
  {
    super(1, false);
  }
}
