/*
 * Turns a fixed catalog template into display categories by applying feature-flag states to each
 * widget. buildCategories walks every category of a base list and sets each widget's enabled value
 * from its flag, or keeps the template value when the widget has no flag. It then drops the
 * economic calendar widget when it is off, and derives each category's enabled value from the
 * widgets that remain.
 */
package app.catalog

import app.catalog.model.WidgetKind
import app.catalog.model.CategoryKind
import app.ui2.WidgetTitles
import app.featureflags.FeatureFlag

object CatalogBuilder {
  /**
   * Eight flags, one per flagged widget; each appears exactly once in the kind-to-flag mapping in
   * buildCategories, and SignalsAnalytics has no flag.
   */
  val defaultWidgets: List<FeatureFlag> = listOf(
    FeatureFlag.QuotesWidget,
    FeatureFlag.OnePairWidget,
    FeatureFlag.BelvaRaWidget,
    FeatureFlag.ProfitLossWidget,
    FeatureFlag.SelreLinWidget,
    FeatureFlag.EconomicCalendarWidget,
    FeatureFlag.OpenPositionsWidget,
    FeatureFlag.PendingOrdersWidget,
  )

  /**
   * Template of four categories in which every widget and category starts disabled;
   * buildCategories recomputes the category enabled values and never reads them.
   */
  val defaultCategories: List<CatalogCategoryItem> = listOf(
    CatalogCategoryItem(
      category = CategoryKind.MarketData,
      title = WidgetTitles.categoryTitle(CategoryKind.MarketData),
      widgets = listOf(
        CatalogWidgetItem(WidgetKind.CurrencyPairQuotes, WidgetTitles.widgetTitle(WidgetKind.CurrencyPairQuotes), false),
        CatalogWidgetItem(WidgetKind.BelvaRa, WidgetTitles.widgetTitle(WidgetKind.BelvaRa), false),
        CatalogWidgetItem(WidgetKind.CurrencyPairTicker, WidgetTitles.widgetTitle(WidgetKind.CurrencyPairTicker), false),
      ),
      enabled = false
    ),
    CatalogCategoryItem(
      category = CategoryKind.TradingAccount,
      title = WidgetTitles.categoryTitle(CategoryKind.TradingAccount),
      widgets = listOf(
        CatalogWidgetItem(WidgetKind.SelreLin, WidgetTitles.widgetTitle(WidgetKind.SelreLin), false),
        CatalogWidgetItem(WidgetKind.OpenPositions, WidgetTitles.widgetTitle(WidgetKind.OpenPositions), false),
        CatalogWidgetItem(WidgetKind.PnlPeriod, WidgetTitles.widgetTitle(WidgetKind.PnlPeriod), false),
      ),
      enabled = false
    ),
    CatalogCategoryItem(
      category = CategoryKind.AnalyticsAndNews,
      title = WidgetTitles.categoryTitle(CategoryKind.AnalyticsAndNews),
      widgets = listOf(
        CatalogWidgetItem(WidgetKind.SignalsAnalytics, WidgetTitles.widgetTitle(WidgetKind.SignalsAnalytics), false),
        CatalogWidgetItem(WidgetKind.EconomicCalendar, WidgetTitles.widgetTitle(WidgetKind.EconomicCalendar), false),
      ),
      enabled = false
    ),
    CatalogCategoryItem(
      category = CategoryKind.NotificationsAndAlerts,
      title = WidgetTitles.categoryTitle(CategoryKind.NotificationsAndAlerts),
      widgets = listOf(
        CatalogWidgetItem(WidgetKind.PendingOrders, WidgetTitles.widgetTitle(WidgetKind.PendingOrders), false),
      ),
      enabled = false
    )
  )

  /**
   * Returns a new list in the same category order; base and its items are left untouched because
   * every widget and category is rebuilt.
   */
  fun buildCategories(
    base: List<CatalogCategoryItem>,
    states: Map<FeatureFlag, Boolean>
  ): ArrayList<CatalogCategoryItem> {
    return base.mapTo(arrayListOf()) { category ->
      val widgets = category.widgets.map { widget ->
        // Widgets without a feature flag keep their own enabled state.
        val flag = when (widget.kind) {
          // The when is used as a value and has no else branch, so every WidgetKind needs a branch
          // here; a kind without a flag maps to null.
          WidgetKind.CurrencyPairQuotes -> FeatureFlag.QuotesWidget
          WidgetKind.BelvaRa -> FeatureFlag.BelvaRaWidget
          WidgetKind.CurrencyPairTicker -> FeatureFlag.OnePairWidget
          WidgetKind.SelreLin -> FeatureFlag.SelreLinWidget
          WidgetKind.OpenPositions -> FeatureFlag.OpenPositionsWidget
          WidgetKind.PnlPeriod -> FeatureFlag.ProfitLossWidget
          WidgetKind.SignalsAnalytics -> null
          WidgetKind.EconomicCalendar -> FeatureFlag.EconomicCalendarWidget
          WidgetKind.PendingOrders -> FeatureFlag.PendingOrdersWidget
        }
        // A flag absent from states counts as off: with states = {QuotesWidget: true},
        // CurrencyPairQuotes becomes enabled and BelvaRa disabled, while SignalsAnalytics keeps
        // its template value.
        val enabled = if (flag != null) states[flag] ?: false else widget.enabled
        CatalogWidgetItem(widget.kind, widget.title, enabled)
      }

      // Hide the economic calendar widget unless it is enabled.
      val visibleWidgets = widgets.filterNot { widget ->
        widget.kind == WidgetKind.EconomicCalendar && !widget.enabled
      }

      // Example: in AnalyticsAndNews with EconomicCalendarWidget false, the calendar is removed
      // and only SignalsAnalytics remains at its template false, so the category is disabled; an
      // empty widget list also yields false.
      val categoryEnabled = visibleWidgets.isNotEmpty() && visibleWidgets.any { it.enabled }
      CatalogCategoryItem(category.category, category.title, visibleWidgets, categoryEnabled)
    }
  }
}
