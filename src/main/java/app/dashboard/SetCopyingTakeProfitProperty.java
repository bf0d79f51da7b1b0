/*
 * Kotlin property reference to the setCopyingTakeProfit intent of PortfolioIntents; get casts the
 * receiver and returns setCopyingTakeProfitIntent, a factory that takes no payload.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SetCopyingTakeProfitProperty
  extends PropertyReference1Impl
{
  /**
   * One shared instance; its descriptor names the getter and its UiIntentFactory0 result.
   */
  public static final SetCopyingTakeProfitProperty INSTANCE = new SetCopyingTakeProfitProperty(PortfolioIntents.class, "setCopyingTakeProfit", "getSetCopyingTakeProfit()Lru/evlarex/mvi/UiIntentFactory0;", 0);
  
  public SetCopyingTakeProfitProperty(Class paramClass, String paramString1, String paramString2, int paramInt) {
    super(paramClass, paramString1, paramString2, paramInt);
  }
  
  @Override
  public final Object get(Object paramObj) {
    return ((PortfolioIntents)paramObj).setCopyingTakeProfitIntent;
  }
}
