package com.garmetor.jaldalia.app

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.AccountsStore
import backend.ClosedTrades
import backend.MarketStore
import backend.StandInBackend
import backend.TradesStore
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryViewModel
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The trade job from the launcher, signed in as the demo user on the stand-in backend: the Market
 * tab's USDJPY shows its prices and one-point cost, a purchase of it closed from the Portfolio tab
 * takes its result in dollars from the dashboard's funds, US500's order screen an index's margin, EURUSD
 * its details (prices, chart, favourite star), a typed volume is sold (its margin and point price
 * shown) and another bought, the trades show in the Portfolio tab with their profit as the price
 * moves, the sale's take profit is changed, it is closed and found in the trading history; a
 * pending order's empty price is marked wrong and not sent, a typed one is placed, shown in the
 * portfolio and cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class TradeJobTest {
    @Test
    fun tradesAreOpenedChangedClosedAndAPendingOrderIsPlacedAndCancelled() = with(SignedInApp()) {
        val demo = StandInBackend.store.findUser("demo")!!
        val account = AccountsStore.of(demo.id).single { it.isPrimary }
        MarketStore.setBid("EURUSD", BigDecimal("1.08450"))
        val funds = shown("$")
        click("Market")
        shows("the market's instruments") { clickable("USDJPY") != null }
        click("USDJPY")
        shows("USDJPY's details with the prices") { "151.2" in texts() && "151.212" in texts() }
        // Bought at the ask, it would close at the bid 0.012 lower: 0.03 x 100000 x -0.012 = -36 yen, -$0.24 on the USD account.
        trade("Buy button", "0.03")
        shows("the purchase's result in dollars") { "Purchase 0.03 Lots" in texts() && "-$0.24" in texts() }
        click("Additionally")
        // A JPY point on a USD account, converted through the inverted pair (100000 x 0.001 / 151.212).
        shows("its one-point cost") { texts().any { it.startsWith("0.66") } }
        clickDescribed("Back")
        shows("the market again") { clickable("Portfolio") != null }
        click("Portfolio")
        shows("the purchase in the portfolio") { "Purchase 0.03 Lots" in texts() && clickables("Close").isNotEmpty() }
        cardButton("Purchase 0.03 Lots", "Close").click()
        shows("the closing") { clickable("Trade close button completely") != null }
        click("Trade close button completely")
        shows("the portfolio without the purchase") { "Purchase 0.03 Lots" !in texts() }
        openLink("dashboard")
        shows("the funds less the purchase's result") { "$%,.2f".format(Locale.US, funds - BigDecimal("0.24")) in texts() }
        click("Market")
        shows("the market again") { clickable("US500") != null }
        click("US500")
        shows("US500's details") { clickable("Sell button") != null }
        click("Sell button")
        shows("the order screen") { clickable("Pending order") != null }
        type(0, "0.02")
        // An index's margin is its contract's worth at leverage: 1 x 5210 / 500 $ a lot.
        shows("the index's margin") { "$0.21" in texts() }
        clickables(null, "Back").last().click()
        shows("the details again") { clickable("Pending order") == null }
        clickDescribed("Back")
        shows("the market again") { clickable("EURUSD") != null }
        click("EURUSD")
        shows("the details with the prices") { "Sell button" in texts() && "1.0845" in texts() && "1.0846" in texts() }
        shows("the instrument's chart") { charts().any { shadowOf(it).lastLoadedUrl.orEmpty().contains("symbol=EURUSD") } }
        clickDescribed("favorite stat icon")
        shows("the favourite at the backend") { "EURUSD" in MarketStore.favorites(demo.id) }

        // The sale's margin, 100000 x 0.02 / 500 EUR at the bid 1.0845, and its point price, 100000 x 0.00001 x 0.02 $.
        trade("Sell button", "0.02", "$4.34", "$0.02")
        trade("Buy button", "0.05")
        shows("both trades in the instrument's portfolio") { "Sale 0.02 Lots" in texts() && "Purchase 0.05 Lots" in texts() }
        clickDescribed("Back")
        shows("the favourite counted among the market's") { clickables("Favorites").any { "1" in it.texts() } }
        click("Portfolio")
        shows("the trades with their profit") { listOf("Sale 0.02 Lots", "-$0.20", "Purchase 0.05 Lots", "-$0.50").all { it in texts() } }
        MarketStore.setBid("EURUSD", BigDecimal("1.08550"))
        shows("their profit at the new price") { "-$2.20" in texts() && texts().any { it.endsWith("$4.50") } }

        cardButton("Sale 0.02 Lots", "Change").click()
        shows("the trade's changes") { clickable("Apply") != null }
        clickables("Take profit").first().click()
        shows("the take profit's prices") { "Stop price" in texts() }
        type(fields().lastIndex, "1.08000")
        click("Apply")
        shows("the portfolio again") { clickable("Apply") == null && "Sale 0.02 Lots" in texts() }
        // The portfolio's cards leave the limits out; the card opens the instrument's details, whose cards show them.
        clickables("Sale 0.02 Lots").first().click()
        shows("the take profit on the sale in the details") { "1.08" in texts() && clickable("Buy button") != null }
        clickDescribed("Back")
        shows("the portfolio") { clickable("Buy button") == null && "Sale 0.02 Lots" in texts() }

        cardButton("Sale 0.02 Lots", "Close").click()
        shows("the closing") { clickable("Trade close button completely") != null }
        click("Trade close button completely")
        shows("the portfolio without the sale") { "Sale 0.02 Lots" !in texts() && "Purchase 0.05 Lots" in texts() }
        // The account's fifth action (information, top-up, transfer, wallets, history) opens its trading history.
        clickables(null, "option icon")[4].click()
        // Its close time on the device's clock, as the history's card shows it.
        val closedAt = Instant.ofEpochSecond(ClosedTrades.history(account).first().closeTime).atZone(ZoneId.systemDefault())
        shows("the closed sale in the history at its close time") {
            models().any { it is PortfolioHistoryViewModel } && "Sell 0.02 Lots" in texts() &&
                texts().any { it.startsWith(closedAt.format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm"))) }
        }
        clickDescribed("Back")
        shows("the tabs again") { clickable("Market") != null }
        click("Market")
        shows("the market") { clickable("EURUSD") != null }
        click("EURUSD")
        shows("the details") { clickable("Buy button") != null }
        click("Buy button")
        shows("the order screen") { clickable("Pending order") != null }
        click("Pending order")
        shows("the pending order's price") { "Opening price" in texts() }
        type(0, "")
        shows("an empty price marked wrong, the order not sent") {
            clickables(null, "error icon").isNotEmpty() && clickables("Buy button").last().config.contains(SemanticsProperties.Disabled)
        }
        type(0, "1.08000")
        type(1, "0.03")
        clickables("Buy button").last().click()
        shows("the order sent") { clickable("Pending order") == null && clickables(null, "Back").size == 1 }
        clickDescribed("Back")
        shows("the market again") { clickable("Portfolio") != null }
        click("Portfolio")
        shows("the pending order in the portfolio at its price") {
            clickable("Cancel verb") != null && "Purchase 0.03 Lots" in texts() && texts().any { it.startsWith("Pending order max limit 1.08") }
        }
        click("Cancel verb")
        shows("the cancel's question") { clickable("Order close alert action button") != null }
        cardButton("Order close alert title", "Close").click()
        shows("the order cancelled") { clickable("Cancel verb") == null && TradesStore.of(account).none { it.isPending } }
        signOut()
        // The stand-in's store is the process's: later launcher tests find the demo user's portfolio and price as seeded.
        TradesStore.of(account).forEach(TradesStore::remove)
        MarketStore.setBid("EURUSD", BigDecimal("1.08450"))
    }

    /**
     * Waits until [done] has held for half a second of the app's clock (a screen that has just come
     * in takes its clicks once its transition has run), the app's feedback prompt put off when it
     * shows; fails with what the screen shows.
     */
    private fun SignedInApp.shows(what: String, done: () -> Boolean) {
        var frames = 0
        val held = settle {
            clickable("Later button")?.let { click("Later button") }
            frames = if (done()) frames + 1 else 0
            frames == 5
        }
        assertTrue("$what; the screen shows ${texts()}", held)
    }

    /** The dashboard's total funds, once it shows them in [currency]. */
    private fun SignedInApp.shown(currency: String): BigDecimal {
        shows("the dashboard's funds") { texts().dropWhile { it != "Total funds" }.getOrNull(1).orEmpty().startsWith(currency) }
        return BigDecimal(texts().dropWhile { it != "Total funds" }[1].filter { it.isDigit() || it == '.' })
    }

    /**
     * Opens the order screen with the details' [side] button, types [volume], waits for the texts
     * [shown] with it and sends it with the order screen's button.
     */
    private fun SignedInApp.trade(side: String, volume: String, vararg shown: String) {
        click(side)
        shows("the order screen") { clickable("Pending order") != null }
        type(0, volume)
        shows("the typed volume") { (listOf(volume) + shown).all { it in texts() } }
        clickables(side).last().click()
        shows("the order screen closed") { clickable("Pending order") == null && clickables(null, "Back").size == 1 }
    }

    /** The drawn clickables with [text] among their texts (or, without one, with [description]), in the screen's order. */
    private fun SignedInApp.clickables(text: String?, description: String? = null) =
        screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.filter { node ->
            SemanticsActions.OnClick in node.config && when (text) {
                null -> description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                else -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }

    /** The [button] of the trade card that shows [card]: the first such button after the card. */
    private fun SignedInApp.cardButton(card: String, button: String): SemanticsNode {
        val nodes = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
        val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == card } }
        val buttons = clickables(button).map { it.id }
        return nodes.drop(at).first { it.id in buttons }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The chart views that the screen hosts. */
    private fun SignedInApp.charts() = (0 until screen.childCount).map(screen::getChildAt).filterIsInstance<WebView>()
}
