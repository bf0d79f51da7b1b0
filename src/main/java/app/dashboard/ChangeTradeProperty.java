/*
 * Kotlin property reference to the changeTrade intent of PortfolioIntents; get casts its receiver
 * and returns changeTradeIntent, so a receiver of another type throws ClassCastException.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTradeProperty
  extends PropertyReference1Impl
{
  /**
   * One shared instance; the descriptor string names the getter and its UiIntentFactory1 return
   * type.
   */
  public static final ChangeTradeProperty INSTANCE = new ChangeTradeProperty(PortfolioIntents.class, "changeTrade", "getChangeTrade()Lru/evlarex/mvi/UiIntentFactory1;", 0);
  
  public ChangeTradeProperty(Class paramClass, String paramString1, String paramString2, int paramInt) {
    super(paramClass, paramString1, paramString2, paramInt);
  }
  
  @Override
  public final Object get(Object paramObj) {
    return ((PortfolioIntents)paramObj).changeTradeIntent;
  }
}
