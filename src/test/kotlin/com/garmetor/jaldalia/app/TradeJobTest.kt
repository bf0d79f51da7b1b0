package com.garmetor.jaldalia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TradeJobTest {
    private fun SignedInApp.dump(tag: String) {
        log("== $tag models " + models().map { it::class.simpleName })
        nodes().forEach { n ->
            val c = n.config
            val t = c.getOrNull(SemanticsProperties.Text)?.map { it.text }; val cd = c.getOrNull(SemanticsProperties.ContentDescription)
            if (t != null || cd != null || SemanticsActions.SetText in c)
                log("  #${n.id} text=$t cd=$cd click=${SemanticsActions.OnClick in c} set=${SemanticsActions.SetText in c} edit=${c.getOrNull(SemanticsProperties.EditableText)}")
        }
        screen.writePng(File("target/trade-$tag.png"))
    }

    private fun log(line: String) = File("target/trade-dump.txt").appendText(line + "\n")
    private fun SignedInApp.nodes() = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
    private fun SignedInApp.fields() = nodes().filter { SemanticsActions.SetText in it.config }
    private fun type(node: SemanticsNode, text: String) { node.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke() }
    private fun SignedInApp.byText(text: String) = nodes().filter { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    private fun SignedInApp.byDesc(desc: String) = nodes().filter { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == desc } }
    private fun SignedInApp.step(tag: String, seconds: Int = 60, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        val seen = linkedSetOf<String>()
        val ok = settle { seen += texts(); clickable("Later button")?.let { click("Later button") }; done() || System.currentTimeMillis() > end } && done()
        log("SEEN $tag $seen")
        dump(tag + if (ok) "" else "-FAILED")
        return ok
    }

    @Test
    fun change() = with(run {
        backend.StandInBackend.start()
        val user = backend.StandInBackend.store.findUser("demo")!!
        val account = backend.AccountsStore.of(user.id).first { it.isPrimary }
        backend.TradesStore.open(account, "EURUSD", 1, java.math.BigDecimal("0.02"), java.math.BigDecimal("1.08450"), java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO)
        SignedInApp()
    }) {
        val account = backend.AccountsStore.of(backend.StandInBackend.store.findUser("demo")!!.id).first { it.isPrimary }
        click("Portfolio")
        step("c-portfolio", 20) { texts().any { it.startsWith("Sale 0.02") } }
        byText("Change").first().click()
        step("c-change", 20) { "Apply" in texts() }
        byText("Take profit").firstOrNull()?.click()
        step("c-tp-on", 10) { "Stop price" in texts() }
        fields().lastOrNull()?.let { type(it, "1.0800") }
        step("c-tp-typed", 5)
        byText("Apply").firstOrNull()?.click()
        step("c-applied", 20) { "Apply" !in texts() }
        log("TRADES " + backend.TradesStore.of(account).map { "${it.order} ${it.symbol} ${it.volume} sl=${it.sl} tp=${it.tp}" })
        Unit
    }

    @Test
    fun explore() = with(SignedInApp()) {
        click("Market")
        step("market") { clickable("EURUSD") != null }
        click("EURUSD")
        step("details") { "Buy button" in texts() && "1.0846" in texts() }
        byDesc("favorite stat icon").first().click()
        step("favourite") { backend.MarketStore.favorites(backend.StandInBackend.store.findUser("demo")!!.id).contains("EURUSD") }
        click("Sell button")
        step("sell") { fields().isNotEmpty() }
        type(fields().first(), "0.02")
        step("sell-typed") { "0.02" in texts() }
        byText("Sell button").last().click()
        step("sold") { texts().any { it.startsWith("Sale 0.02") } && "Deal" !in texts() }
        byDesc("Back").single().click()
        step("back") { clickable("Portfolio") != null && "Sell button" !in texts() }
        byText("Favorites, 1").firstOrNull()?.click()
        step("favourites", 5)
        click("Portfolio")
        step("portfolio", 20) { texts().any { it.startsWith("Sale 0.02") } }
        byText("Change").first().click()
        step("change", 20) { "Apply" in texts() }
        byText("Take profit").firstOrNull()?.click()
        step("tp-on", 10) { "Stop price" in texts() }
        log("FIELDS " + fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        fields().lastOrNull()?.let { type(it, "1.0800") }
        step("tp-typed", 5)
        byText("Apply").firstOrNull()?.click()
        step("applied", 20) { "Apply" !in texts() }
        byText("Close").firstOrNull()?.click()
        step("close", 10)
        byText("Trade close button completely").firstOrNull()?.click()
        step("closed", 20) { texts().none { it.startsWith("Sale 0.02") } }
        byDesc("option icon").getOrNull(4)?.click()
        step("history", 20) { models().any { it::class.simpleName == "PortfolioHistoryViewModel" } }
        byDesc("Back").firstOrNull()?.click()
        click("Market")
        step("market2", 20) { clickable("GBPUSD") != null }
        byText("GBPUSD").firstOrNull()?.click()
        step("details2", 20) { "Buy button" in texts() && "1.2632" in texts() }
        click("Buy button")
        step("buy2", 20) { clickable("Pending order") != null }
        click("Pending order")
        step("pending", 10)
        log("FIELDS " + fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        fields().firstOrNull()?.let { type(it, "") }
        step("empty-price", 5)
        fields().firstOrNull()?.let { type(it, "1.20000") }
        fields().getOrNull(1)?.let { type(it, "0.03") }
        step("pending-typed", 5)
        byText("Buy button").lastOrNull()?.click()
        step("pending-placed", 20) { "Pending order" !in texts() }
        byDesc("Back").firstOrNull()?.click()
        step("market3", 10) { "Sell button" !in texts() }
        click("Portfolio")
        step("portfolio2", 20)
        Unit
    }
}
