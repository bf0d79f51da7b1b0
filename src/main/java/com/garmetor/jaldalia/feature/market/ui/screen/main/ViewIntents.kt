/*
 * Declares the screen's user intents as named factories, each built by the inherited intent
 * helper. UiIntentFactory0 intents carry no value, and UiIntentFactory1 intents carry one typed
 * value, such as a Symbol or a MarketTab. Each string key matches its property name.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.jaldalia.feature.market.ui.entity.StockType

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

public class ViewIntents : BaseViewIntents() {

  public val navigateBack: UiIntentFactory0 = intent("navigateBack")

  public val openAnalyticsDetails: UiIntentFactory1<Analytics> = intent<Analytics>("openAnalyticsDetails")
  public val changeTab: UiIntentFactory1<MarketTab> = intent<MarketTab>("changeTab")

  public val openInstrumentDetails: UiIntentFactory1<Symbol> = intent<Symbol>("openInstrumentDetails")
  public val openAllAnalytics: UiIntentFactory0 = intent("openAllAnalytics")
  public val openAllInstruments: UiIntentFactory1<StockType> = intent<StockType>("openAllInstruments")

  /**
   * showSelector takes a SelectorType, while hideSelector takes no argument, so one hide intent
   * serves both Period and Sort.
   */
  public val showSelector: UiIntentFactory1<SelectorType> = intent<SelectorType>("showSelector")
  public val hideSelector: UiIntentFactory0 = intent("hideSelector")
  /**
   * Period and type changes are separate intents, each typed by its own UI value.
   */
  public val changeSortPeriod: UiIntentFactory1<SortPeriodUI> = intent<SortPeriodUI>("changeSortPeriod")
  public val changeSortType: UiIntentFactory1<SortTypeUI> = intent<SortTypeUI>("changeSortType")
}
