package com.garmetor.common.feature.finances

import android.content.Intent
import android.webkit.WebView
import backend.AccountsStore
import backend.MoreStore
import backend.StandInBackend
import backend.sentOtpCode
import com.garmetor.jaldalia.app.SignedInApp
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The finance jobs from the launcher, signed in as the demo user on the stand-in backend: the
 * screens are opened by their deep links, their fields typed and their buttons clicked, and the
 * replies read on screen; the money moved is checked in the stand-in's accounts. (A tall screen,
 * so that each form is drawn whole.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FinanceJobsTest {
    private val demo = StandInBackend.store.findUser("demo")!!

    private fun account(userId: Long, index: Int = 0) = synchronized(AccountsStore) { AccountsStore.of(userId).filter { it.real }[index] }

    private fun assertMoney(expected: BigDecimal, actual: BigDecimal) = assertEquals(expected.setScale(2), actual.setScale(2))

    private fun SignedInApp.open(link: String) = controller.newIntent(Intent().putExtra("deep_link_value", link))

    private fun SignedInApp.await(what: String, done: () -> Boolean) = check(settle(done)) { "$what: ${texts()}" }

    /** Clicks what shows [text], the one drawn last (on top of the screens under it) unless [first]. */
    private fun SignedInApp.tap(text: String, first: Boolean = false) {
        val matches = { screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.filter { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } }
        await(text) { matches().isNotEmpty() }
        matches().let { if (first) it.first() else it.last() }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether [text] is drawn (spaces compared as spaces, the amounts' non-breaking ones too). */
    private fun SignedInApp.shows(text: String) = await(text) { texts().any { it.replace('\u00a0', ' ').replace('\u202f', ' ') == text } }

    /** Runs [job] in the launcher signed in as [login], and signs out afterwards, which closes the app's socket. */
    private fun app(login: String = "demo", job: SignedInApp.() -> Unit) = with(SignedInApp(login = login)) {
        job()
        signOut()
    }

    /** Clicks the icon (a clickable with neither text nor description) drawn next after the text [after]. */
    private fun SignedInApp.tapIcon(after: String) {
        await(after) { after in texts() }
        val nodes = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
        val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == after } }
        nodes.drop(at).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Types into the field under [label] once it is drawn; with [shown], typed again every two seconds
     * until that shows (a form still loading or redrawing drops what is typed). The field is cleared
     * before it is typed again: a text field passes on only a text that differs from the last one it
     * passed, so the same text typed again would not reach the form.
     */
    private fun SignedInApp.fill(label: String, text: String, shown: String? = null) {
        shows(label)
        if (shown == null) return type(label, text)
        var typed = 0L
        await(shown) {
            if (System.currentTimeMillis() - typed > 2000) {
                if (typed != 0L) type(label, "")
                type(label, text)
                typed = System.currentTimeMillis()
            }
            texts().any { it.replace('\u00a0', ' ').replace('\u202f', ' ') == shown }
        }
    }

    /** The browser of the web view on the payment page: it opens the page, sends its form (or follows its cancel link) and goes where the answer leads. */
    private fun SignedInApp.onPaymentPage(pay: Boolean): String {
        await("the payment page") { (0 until screen.childCount).any { screen.getChildAt(it) is WebView } }
        val webView = (0 until screen.childCount).map(screen::getChildAt).filterIsInstance<WebView>().single()
        val page = shadowOf(webView).lastLoadedUrl.toHttpUrl()
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val html = browser.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        val next = if (pay) {
            val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
            browser.newCall(Request.Builder().url(page.resolve(action)!!).post(ByteArray(0).toRequestBody()).build()).execute().use { it.header("Location")!! }
        } else {
            Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        }
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl(next)
        return html
    }

    @Test
    fun depositsByCardAndEWalletAreCreditedOnceAndListedInTheHistory() = app {
        val primary = account(demo.id)
        val start = primary.equity
        open("finance_deposit")
        tap("Bank cards")
        tap("Bank card")
        fill("Number", "4111111111111111")
        fill("Expire", "1230")
        fill("Cvv", "123")
        fill("Holder", "DEMO USER")
        // Below the card's minimum: the server's refusal is shown under the amount.
        fill("Amount", "5", shown = "5.00")
        tap("Continue button")
        shows("The minimum is 10 USD")
        fill("Amount", "137", shown = "137.00")
        val asked = LocalDateTime.now().withSecond(0).withNano(0)
        tap("Continue button")
        check("Pay 137.00 USD" in onPaymentPage(pay = true))
        shows("+$137.00")
        check("Transaction status pending title" !in texts()) { texts() }
        tap("Done")
        // One tap, one request: credited once.
        assertMoney(start + BigDecimal("137"), primary.equity)

        // An e-wallet's page is left by its cancel link first: declined, nothing credited; then repeated and paid.
        tap("Actions all", first = true)
        tap("E-wallets")
        tap("Skrill")
        fill("Amount", "64", shown = "62.72")
        tap("Continue button")
        onPaymentPage(pay = false)
        shows("Declined")
        assertMoney(start + BigDecimal("137"), primary.equity)
        tap("Repeat")
        fill("Amount", "64", shown = "62.72")
        tap("Continue button")
        onPaymentPage(pay = true)
        shows("+$64.00")
        tap("Done")
        // Less the e-wallet's 2% commission.
        assertMoney(start + BigDecimal("137") + BigDecimal("62.72"), primary.equity)

        // The history lists both; its filter keeps the deposits, and one opens in its details.
        tap("Transaction history")
        shows("137 USD")
        shows("64 USD")
        tapIcon(after = "Transaction history")
        tap("Deposit")
        tap("Apply")
        await("the deposits only") { "137 USD" in texts() && "Withdrawal" !in texts() && "Filter" !in texts() }
        tap("137 USD")
        shows("Transaction status success title")
        // Its local time is when it was asked for, on the device's clock.
        val minutes = generateSequence(asked) { it.plusMinutes(1) }.takeWhile { it <= LocalDateTime.now() }.map { it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")) }.toList()
        await("the deposit's local time") { texts().dropWhile { it != "Transaction detail info local time" }.getOrNull(1)?.let { shown -> minutes.any(shown::startsWith) } == true }
        shows("Transaction detail action repeat")
    }

    @Test
    fun aDemoTopUpCreditsTheDemoPrimaryAccount() {
        // A user who trades on a demo account: it is the primary one.
        val user = StandInBackend.store.addUser("trial${System.nanoTime()}", "trial${System.nanoTime()}@example.com", "Secret123")
        val demoAccount = synchronized(AccountsStore) {
            AccountsStore.open(user.id, false, "mt4_classic")!!.also { opened -> AccountsStore.of(user.id).forEach { it.isPrimary = it === opened } }
        }
        app(user.login) {
            open("finance")
            tap("Replenish demo account")
            // The demo account is named with its own balance.
            val target = "To demo account ${demoAccount.label}"
            shows(target)
            shows("10 000.00 $")
            // Above the demo top-up's maximum: the server's refusal is shown.
            fill(target, "200000")
            tap("Replenish")
            shows("The amount must be above 0 and at most 100000")
            fill(target, "2500")
            tap("Replenish")
            shows("Common done")
            assertMoney(BigDecimal("12500"), demoAccount.equity)
        }
    }

    @Test
    fun aWithdrawalIsTakenOnceItsCodeIsEntered() = app {
        val primary = account(demo.id)
        val start = primary.equity
        open("finance_withdraw")
        tap("E-wallets")
        tap("Skrill")
        fill("Debit from account", "3")
        tap("Continue action")
        shows("The minimum is 5 USD")
        fill("Debit from account", "40", shown = "40.00")
        tap("Continue action")
        await("the code") { sentOtpCode(demo.id, "withdrawal-null") != null && "Otp title" in texts() }
        // Requested, not yet confirmed: the money stays.
        assertMoney(start, primary.equity)
        sentOtpCode(demo.id, "withdrawal-null")!!.forEach { tap(it.toString()) }
        shows("-$40.00")
        assertMoney(start - BigDecimal("40"), primary.equity)
    }

    @Test
    fun anInternalTransferMovesMoneyBetweenTheUsersRealAccounts() = app {
        val from = account(demo.id, 0)
        val to = account(demo.id, 1)
        val (fromStart, toStart) = from.equity to to.equity
        open("finance_internal_transfer")
        val destination = "${to.login} ${to.currency}"
        // A tap before the form is ready opens no sheet: it is tried again every two seconds until the accounts show.
        var tapped = 0L
        await("the accounts to pay to") {
            if (destination !in texts() && System.currentTimeMillis() - tapped > 2000) clickable("Payment to")?.let { tapped = System.currentTimeMillis(); click("Payment to") }
            destination in texts()
        }
        tap(destination)
        // More than the account holds: the server's refusal is shown. (The button's text is the screen's own.)
        fill("Transfer amount placeholder", "999999", shown = "999999.00")
        tap("Перевести")
        shows("The transfer is not possible")
        fill(destination, "250", shown = "250.00")
        tap("Перевести")
        shows("+$250.00")
        assertMoney(fromStart - BigDecimal("250"), from.equity)
        assertMoney(toStart + BigDecimal("250"), to.equity)
    }

    @Test
    fun anAffiliateTransferPaysAReferral() {
        val friend = StandInBackend.store.addUser("ann${System.nanoTime()}", "ann${System.nanoTime()}@example.com", "Secret123")
        synchronized(MoreStore) { MoreStore.referralsOf(demo.id) += MoreStore.Referral(friend.login, LocalDateTime.now(), true, true, BigDecimal("25")) }
        try {
            app {
                val from = account(demo.id)
                val start = from.equity
                open("finance_affiliate_transfer")
                // The referral is the recipient; the amount field is drawn under it.
                fill(friend.login, "999999", shown = "999999.00")
                tap("Partner transfer")
                shows("Not enough funds on the account")
                fill(friend.login, "75", shown = "75.00")
                tap("Partner transfer")
                shows("+$75.00")
                assertMoney(start - BigDecimal("75"), from.equity)
                assertMoney(BigDecimal("75"), account(friend.id).equity)
            }
        } finally {
            synchronized(MoreStore) { MoreStore.referralsOf(demo.id).removeIf { it.userName == friend.login } }
        }
    }

    @Test
    fun aWalletIsAddedOpenedAndDeleted() = app {
        open("finance")
        tap("My wallets")
        tap("Payment empty state need add wallet action title")
        tap("E-wallets")
        tap("Skrill")
        fill("Number", "12")
        tap("Save")
        shows("Enter the wallet number")
        fill("Number", "S8123456")
        tap("Save")
        tap("Close")
        tap("My wallets")
        tap("Skrill 3456")
        // The wallet's details: its number, its actions, and its additional info under the icon.
        shows("Wallet detail action withdrawal")
        tapIcon(after = "S812 3456")
        tap("Wallet additional info button remove wallet")
        tap("Delete confirmation")
        shows("Wallets empty state title")
    }
}
