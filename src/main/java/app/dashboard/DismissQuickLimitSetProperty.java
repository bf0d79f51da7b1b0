/*
 * Kotlin property reference to the dismissQuickLimitSet intent of PortfolioIntents; get casts the
 * receiver and returns dismissQuickLimitSetIntent, a factory that takes no payload.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissQuickLimitSetProperty
  extends PropertyReference1Impl
{
  /**
   * One shared instance; unlike the trade references its descriptor names a UiIntentFactory0
   * result.
   */
  public static final DismissQuickLimitSetProperty INSTANCE = new DismissQuickLimitSetProperty(PortfolioIntents.class, "dismissQuickLimitSet", "getDismissQuickLimitSet()Lru/evlarex/mvi/UiIntentFactory0;", 0);
  
  public DismissQuickLimitSetProperty(Class paramClass, String paramString1, String paramString2, int paramInt) {
    super(paramClass, paramString1, paramString2, paramInt);
  }
  
  @Override
  public final Object get(Object paramObj) {
    return ((PortfolioIntents)paramObj).dismissQuickLimitSetIntent;
  }
}
