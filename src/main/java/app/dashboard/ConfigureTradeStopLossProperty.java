/*
 * Kotlin property reference to the configureTradeStopLoss intent of PortfolioIntents; get casts
 * the receiver and returns configureTradeStopLossIntent, so any other receiver type throws
 * ClassCastException.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigureTradeStopLossProperty
  extends PropertyReference1Impl
{
  /**
   * One shared instance; the descriptor string gives the getter name and its UiIntentFactory1
   * result.
   */
  public static final ConfigureTradeStopLossProperty INSTANCE = new ConfigureTradeStopLossProperty(PortfolioIntents.class, "configureTradeStopLoss", "getConfigureTradeStopLoss()Lru/evlarex/mvi/UiIntentFactory1;", 0);
  
  public ConfigureTradeStopLossProperty(Class paramClass, String paramString1, String paramString2, int paramInt) {
    super(paramClass, paramString1, paramString2, paramInt);
  }
  
  @Override
  public final Object get(Object paramObj) {
    return ((PortfolioIntents)paramObj).configureTradeStopLossIntent;
  }
}
