/*
 * Kotlin property reference to the confirmQuickLimitSet intent of PortfolioIntents; get casts the
 * receiver and returns confirmQuickLimitSetIntent, so any other receiver type throws
 * ClassCastException.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmQuickLimitSetProperty
  extends PropertyReference1Impl
{
  /**
   * One shared instance; the descriptor string gives the getter name and its UiIntentFactory1
   * result.
   */
  public static final ConfirmQuickLimitSetProperty INSTANCE = new ConfirmQuickLimitSetProperty(PortfolioIntents.class, "confirmQuickLimitSet", "getConfirmQuickLimitSet()Lru/evlarex/mvi/UiIntentFactory1;", 0);
  
  public ConfirmQuickLimitSetProperty(Class paramClass, String paramString1, String paramString2, int paramInt) {
    super(paramClass, paramString1, paramString2, paramInt);
  }
  
  @Override
  public final Object get(Object paramObj) {
    return ((PortfolioIntents)paramObj).confirmQuickLimitSetIntent;
  }
}
