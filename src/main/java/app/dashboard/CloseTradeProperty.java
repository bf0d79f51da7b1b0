/*
 * Kotlin property reference to the closeTrade intent of PortfolioIntents; get casts its receiver
 * and returns closeTradeIntent, so a receiver of another type throws ClassCastException.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseTradeProperty
  extends PropertyReference1Impl
{
  /**
   * One shared instance; the descriptor names the getter and its UiIntentFactory1 result.
   */
  public static final CloseTradeProperty INSTANCE = new CloseTradeProperty(PortfolioIntents.class, "closeTrade", "getCloseTrade()Lru/evlarex/mvi/UiIntentFactory1;", 0);
  
  public CloseTradeProperty(Class paramClass, String paramString1, String paramString2, int paramInt) {
    super(paramClass, paramString1, paramString2, paramInt);
  }
  
  @Override
  public final Object get(Object paramObj) {
    return ((PortfolioIntents)paramObj).closeTradeIntent;
  }
}
