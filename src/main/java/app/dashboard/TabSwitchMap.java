/*
 * Lookup table for switching over PortfolioTab by ordinal: each listed tab maps to a case number
 * from 1 to 5, and the table is filled once when the class initializes.
 */
package app.dashboard;

import app.portfolio.PortfolioTab;

public abstract class TabSwitchMap
{
  public static final int[] $SwitchMap$app$portfolio$PortfolioTab;
  
  // maps each tab's ordinal to its case number; a missing constant is skipped
  static
  {
    // Sized from values(), so a tab not listed below keeps 0, which matches no case.
    int[] map = new int[PortfolioTab.values().length];
    try {
      map[PortfolioTab.MyPortfolio.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[PortfolioTab.Overview.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[PortfolioTab.Analytics.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[PortfolioTab.TraderPortfolio.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[PortfolioTab.History.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$portfolio$PortfolioTab = map;
  }
}
