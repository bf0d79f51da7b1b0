package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to PortfolioIntents.stopCopyingIntent. Its get casts the receiver, so any
 * other receiver type throws ClassCastException.
 */
public final class StopCopyingProperty
  extends PropertyReference1Impl
{
  public static final StopCopyingProperty INSTANCE = new StopCopyingProperty(PortfolioIntents.class, "stopCopying", "getStopCopying()Lru/evlarex/mvi/UiIntentFactory1;", 0);
  
  public StopCopyingProperty(Class paramClass, String paramString1, String paramString2, int paramInt) {
    super(paramClass, paramString1, paramString2, paramInt);
  }
  
  @Override
  public final Object get(Object paramObj) {
    return ((PortfolioIntents)paramObj).stopCopyingIntent;
  }
}
