/*
 * Builds a fixed table of eight widget entries. Each entry links a string widgetId to a feature
 * flag, a receiver class, a widget factory and an action invoker taken from the constructor. The
 * constructor's providers are used only to fill that table and are not kept as separate
 * properties. Callers then resolve a widget by its id through findWidget.
 */
package app.widget

import com.garmetor.jaldalia.feature.widget.ui.selrelin.SelreLinWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.EconomicCalendarWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.belvara.BelvaRaWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.onepair.OnePairWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.openpositions.OpenPositionsWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.pendingorders.PendingOrdersWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.profitloss.ProfitLossWidgetReceiver
import com.garmetor.jaldalia.feature.widget.ui.quotes.QuotesWidgetReceiver
import featureflags.FeatureFlags
import profitloss.ProfitLossContentProvider
import widget2.WidgetEntry

class WidgetRegistry(
    selreLinProvider: () -> Any?,
    quotesProvider: () -> Any?,
    onePairProvider: () -> Any?,
    belvaRaProvider: () -> Any?,
    openPositionsProvider: () -> Any?,
    pendingOrdersProvider: () -> Any?,
    economicCalendarProvider: () -> Any?,
    profitLossProvider: ProfitLossContentProvider,
) {
    /**
     * The list is built once, when the registry is constructed. Ids are matched as strings and
     * need not resemble the class names: "mini_chart" maps to the BelvaRa classes and
     * "balance_equity" to the SelreLin ones. Profit/loss gets a typed ProfitLossContentProvider as
     * its invoker, while the other seven get plain lambdas.
     */
    val widgets: List<WidgetEntry> = listOf(
        WidgetEntry(
            widgetId = "profit_loss",
            flag = FeatureFlags.ProfitLossWidget,
            receiver = ProfitLossWidgetReceiver::class.java,
            widgetFactory = ProfitLossWidgetFactory.create,
            actionInvoker = profitLossProvider),
        WidgetEntry(
            widgetId = "mini_chart",
            flag = FeatureFlags.BelvaRaWidget,
            receiver = BelvaRaWidgetReceiver::class.java,
            widgetFactory = BelvaRaWidgetFactory.create,
            actionInvoker = belvaRaProvider),
        WidgetEntry(
            widgetId = "pending_orders",
            flag = FeatureFlags.PendingOrdersWidget,
            receiver = PendingOrdersWidgetReceiver::class.java,
            widgetFactory = PendingOrdersWidgetFactory.create,
            actionInvoker = pendingOrdersProvider),
        WidgetEntry(
            widgetId = "open_positions",
            flag = FeatureFlags.OpenPositionsWidget,
            receiver = OpenPositionsWidgetReceiver::class.java,
            widgetFactory = OpenPositionsWidgetFactory.create,
            actionInvoker = openPositionsProvider),
        WidgetEntry(
            widgetId = "balance_equity",
            flag = FeatureFlags.SelreLinWidget,
            receiver = SelreLinWidgetReceiver::class.java,
            widgetFactory = SelreLinWidgetFactory.create,
            actionInvoker = selreLinProvider),
        WidgetEntry(
            widgetId = "quotes",
            flag = FeatureFlags.QuotesWidget,
            receiver = QuotesWidgetReceiver::class.java,
            widgetFactory = QuotesWidgetFactory.create,
            actionInvoker = quotesProvider),
        WidgetEntry(
            widgetId = "one_pair",
            flag = FeatureFlags.OnePairWidget,
            receiver = OnePairWidgetReceiver::class.java,
            widgetFactory = OnePairWidgetFactory.create,
            actionInvoker = onePairProvider),
        WidgetEntry(
            widgetId = "economic_calendar",
            flag = FeatureFlags.EconomicCalendarWidget,
            receiver = EconomicCalendarWidgetReceiver::class.java,
            widgetFactory = EconomicCalendarWidgetFactory.create,
            actionInvoker = economicCalendarProvider
        ),
        )

    /**
     * Scans the entries in list order and returns the first one whose id matches exactly and
     * case-sensitively, or null for any other id; for example, "Quotes" returns null. This lookup
     * does not consult the entry's feature flag.
     */
    fun findWidget(widgetId: String): WidgetEntry? = widgets.firstOrNull {
        it.widgetId == widgetId
    }

}
